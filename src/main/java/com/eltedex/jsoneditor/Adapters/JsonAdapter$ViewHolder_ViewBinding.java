/*
 * Connects a JsonAdapter.ViewHolder to its row view. The constructor looks up the three text views
 * and the overflow image by id and casts each to its type. It then routes overflow clicks through
 * a debouncing listener to the holder's onOverflowClicked. unbind reverses this: it clears the
 * holder's fields and removes the listener, so the row no longer calls into the holder.
 */
package com.eltedex.jsoneditor.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltedex.jsoneditor.R;

public class JsonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JsonAdapter.ViewHolder target;

  private View overflowView;

  public JsonAdapter$ViewHolder_ViewBinding(final JsonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    View view;
    // The overflow view is also kept in its own field so unbind can still detach its listener
    // after the holder's field is nulled.
    view = Utils.findRequiredView(source, R.id.image_overflow, "field 'image_overflow' and method 'onOverflowClicked'");
    target.image_overflow = Utils.castView(view, R.id.image_overflow, "field 'image_overflow'", ImageView.class);
    overflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOverflowClicked(Utils.castParam(clicked, "doClick", 0, "onOverflowClicked", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    JsonAdapter.ViewHolder target = this.target;
    // Nulling target on the first call makes any second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.image_overflow = null;

    overflowView.setOnClickListener(null);
    overflowView = null;
  }
}

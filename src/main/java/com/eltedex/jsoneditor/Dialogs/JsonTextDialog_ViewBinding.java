/*
 * Fills JsonTextDialog.edit from the inflated layout and clears it again on unbind, which may run
 * only once.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltedex.jsoneditor.R;

public class JsonTextDialog_ViewBinding implements Unbinder {
  private JsonTextDialog target;

  public JsonTextDialog_ViewBinding(JsonTextDialog target, View source) {
    this.target = target;

    // A required lookup: a missing view or one of another type fails here.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  public void unbind() {
    JsonTextDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
  }
}

/*
 * Connects JValueDialog to its inflated layout. The constructor looks up each view by id, stores
 * it in the dialog's public fields, and attaches click listeners that forward radio clicks to
 * onTypeClicked or onBooleanClicked. The five clickable views are also kept here so that unbind
 * can detach their listeners. unbind clears every dialog field and listener and can run only once;
 * a second call throws.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltedex.jsoneditor.R;

public class JValueDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private JValueDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four fields
   * below.
   */
  private View rdoBooleanTrueView;

  private View rdoBooleanFalseView;

  private View rdoTypeBooleanView;

  private View rdoTypeTextView;

  private View rdoTypeNumberView;

  public JValueDialog_ViewBinding(JValueDialog target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another class fails here, and the quoted text
    // names the field in that error.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_value_text = Utils.findRequiredViewAsType(source, R.id.edit_value_text, "field 'edit_value_text'", EditText.class);
    target.edit_value_number = Utils.findRequiredViewAsType(source, R.id.edit_value_number, "field 'edit_value_number'", EditText.class);
    View view;
    // This view backs both a field and a click method, so it is found once, cast separately and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.rdo_boolean_true, "field 'rdo_value_true' and method 'onBooleanClicked'");
    target.rdo_value_true = Utils.castView(view, R.id.rdo_boolean_true, "field 'rdo_value_true'", RadioButton.class);
    rdoBooleanTrueView = view;
    // Butterknife's debouncing listener ignores a click that follows another too quickly, so fast
    // double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Casts the clicked view to RadioButton, as the handler's parameter requires; the numbers
        // identify the parameter positions for the error message.
        target.onBooleanClicked(Utils.castParam(clicked, "doClick", 0, "onBooleanClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_boolean_false, "field 'rdo_value_false' and method 'onBooleanClicked'");
    target.rdo_value_false = Utils.castView(view, R.id.rdo_boolean_false, "field 'rdo_value_false'", RadioButton.class);
    rdoBooleanFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBooleanClicked(Utils.castParam(clicked, "doClick", 0, "onBooleanClicked", 0, RadioButton.class));
      }
    });
    // A plain field with no handler, so it needs no listener and no stored view.
    target.layout_value_boolean = Utils.findRequiredViewAsType(source, R.id.layout_value_boolean, "field 'layout_value_boolean'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rdo_type_boolean, "field 'rdo_type_boolean' and method 'onTypeClicked'");
    target.rdo_type_boolean = Utils.castView(view, R.id.rdo_type_boolean, "field 'rdo_type_boolean'", RadioButton.class);
    rdoTypeBooleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTypeClicked(Utils.castParam(clicked, "doClick", 0, "onTypeClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_type_text, "field 'rdo_type_text' and method 'onTypeClicked'");
    target.rdo_type_text = Utils.castView(view, R.id.rdo_type_text, "field 'rdo_type_text'", RadioButton.class);
    rdoTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTypeClicked(Utils.castParam(clicked, "doClick", 0, "onTypeClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_type_number, "field 'rdo_type_number' and method 'onTypeClicked'");
    target.rdo_type_number = Utils.castView(view, R.id.rdo_type_number, "field 'rdo_type_number'", RadioButton.class);
    rdoTypeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTypeClicked(Utils.castParam(clicked, "doClick", 0, "onTypeClicked", 0, RadioButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    JValueDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so the dialog no longer holds the layout after unbind.
    target.edit_name = null;
    target.edit_value_text = null;
    target.edit_value_number = null;
    target.rdo_value_true = null;
    target.rdo_value_false = null;
    target.layout_value_boolean = null;
    target.rdo_type_boolean = null;
    target.rdo_type_text = null;
    target.rdo_type_number = null;

    // Removing the listeners needs the stored views, so each reference is cleared only after its
    // listener is removed.
    rdoBooleanTrueView.setOnClickListener(null);
    rdoBooleanTrueView = null;
    rdoBooleanFalseView.setOnClickListener(null);
    rdoBooleanFalseView = null;
    rdoTypeBooleanView.setOnClickListener(null);
    rdoTypeBooleanView = null;
    rdoTypeTextView.setOnClickListener(null);
    rdoTypeTextView = null;
    rdoTypeNumberView.setOnClickListener(null);
    rdoTypeNumberView = null;
  }
}

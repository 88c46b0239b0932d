/*
 * Lets the user edit one JSON value in a dialog built from the dialog_jvalue layout: its name, its
 * type (boolean, number or string) and the value itself. onCreateDialog binds the views, copies
 * the given JValue into them and shows only the editor for the current type. The type and boolean
 * radio handlers keep a single choice checked, and the type handler re-runs setValueVisibility. On
 * Save the views are written back into the same JValue instance, which is handed to
 * OnAction.onSave, and an interstitial ad runs before the dialog is dismissed.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.JsonToken;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltedex.jsoneditor.AdHelper;
import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Objects.JValue;
import com.eltedex.jsoneditor.R;

public class JValueDialog extends DialogFragment {
    /**
     * Callback for the edited value; it receives the same object that was passed to the
     * constructor, already updated.
     */
    public interface OnAction {
        void onSave(JValue jValue);
    }

    @BindView(R.id.edit_name)
    public EditText edit_name;

    @BindView(R.id.edit_value_text)
    public EditText edit_value_text;

    @BindView(R.id.edit_value_number)
    public EditText edit_value_number;

    @BindView(R.id.rdo_boolean_true)
    public RadioButton rdo_value_true;

    @BindView(R.id.rdo_boolean_false)
    public RadioButton rdo_value_false;

    @BindView(R.id.layout_value_boolean)
    public LinearLayout layout_value_boolean;


    @BindView(R.id.rdo_type_boolean)
    public RadioButton rdo_type_boolean;

    @BindView(R.id.rdo_type_text)
    public RadioButton rdo_type_text;

    @BindView(R.id.rdo_type_number)
    public RadioButton rdo_type_number;

    /**
     * Edited in place; when null the form starts empty and Save changes nothing but still shows
     * the ad.
     */
    private JValue jValue;
    /**
     * Only passed on to the ad helper on Save.
     */
    private Context context = null;
    private OnAction onAction;

    public JValueDialog() {

    }

    /**
     * The constructor used for showing the dialog; the no-argument constructor leaves jValue,
     * context and onAction null.
     */
    public JValueDialog(Context context, JValue jValue, OnAction onAction) {
        this.context = context;
        this.onAction = onAction;
        this.jValue = jValue;
    }

    @OnClick({R.id.rdo_type_boolean, R.id.rdo_type_number, R.id.rdo_type_text})
    protected void onTypeClicked(RadioButton radio) {
        // When the clicked button ends up checked, the other two type buttons are unchecked, so
        // only the clicked type stays selected; e.g. clicking Number clears Boolean and Text.
        if (radio != rdo_type_boolean && radio.isChecked())
            rdo_type_boolean.setChecked(false);
        if (radio != rdo_type_number && radio.isChecked())
            rdo_type_number.setChecked(false);
        if (radio != rdo_type_text && radio.isChecked())
            rdo_type_text.setChecked(false);

        // Must follow the unchecking, since visibility is read from the radio states.
        setValueVisibility();
    }

    @OnClick({R.id.rdo_boolean_false, R.id.rdo_boolean_true})
    protected void onBooleanClicked(RadioButton radio) {
        // Same exclusion for the true/false pair.
        if (radio != rdo_value_false && radio.isChecked())
            rdo_value_false.setChecked(false);
        if (radio != rdo_value_true && radio.isChecked())
            rdo_value_true.setChecked(false);
    }

    /**
     * Shows the editor matching the checked type and hides the others with GONE so they take no
     * space.
     */
    private void setValueVisibility() {
        layout_value_boolean.setVisibility(rdo_type_boolean.isChecked() ? View.VISIBLE : View.GONE);
        edit_value_number.setVisibility(rdo_type_number.isChecked() ? View.VISIBLE : View.GONE);
        edit_value_text.setVisibility(rdo_type_text.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_jvalue, null);

        // Binding must happen before any field below is touched; until then they are null.
        ButterKnife.bind(this, view);

        if (jValue != null) {
            // Array items have no key, so the name field is hidden for them and their name is left
            // unchanged on save.
            if (!jValue.isArrayItem) {
                edit_name.setText(jValue.name);
                edit_name.setVisibility(View.VISIBLE);
            } else
                edit_name.setVisibility(View.GONE);

            switch (jValue.type) {
                case BOOLEAN:
                    rdo_type_boolean.setChecked(true);

                    // The value is cast to Boolean here, and both buttons are set so the pair
                    // reflects it.
                    rdo_value_false.setChecked(!(Boolean) jValue.value);
                    rdo_value_true.setChecked((Boolean) jValue.value);
                    break;

                case NUMBER:
                    rdo_type_number.setChecked(true);
                    // Integral numbers are shown without a decimal part: 3.0 becomes "3", while
                    // 2.5 goes through %s and shows as "2.5".
                    double value = (double) jValue.value;
                    long integerValue = (long) value;
                    if (value == integerValue)
                        edit_value_number.setText(String.format("%d", integerValue));
                    else
                        edit_value_number.setText(String.format("%s", value));
                    break;

                case STRING:
                    rdo_type_text.setChecked(true);
                    edit_value_text.setText((String) jValue.value);
                    break;

            }
        }
        // Also runs when jValue is null; then no type is checked and all three editors end up
        // hidden.
        setValueVisibility();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AppHelper.getDialogTheme(getActivity()));
        builder.setView(view);

        builder.setPositiveButton("Save", (DialogInterface dialogInterface, int i) -> {
            if (jValue != null) {
                if (!jValue.isArrayItem) {
                    // An empty name shows a toast and closes the dialog with the value untouched,
                    // skipping onSave and the ad.
                    if (AppHelper.isNullOrEmpty(edit_name.getText())) {
                        Toast.makeText(getActivity(), "Name can't be empty", Toast.LENGTH_LONG).show();
                        dialogInterface.dismiss();
                        return;
                    }
                    jValue.name = edit_name.getText().toString();
                }

                // The type comes from whichever radio is checked; if neither boolean nor number is
                // checked, the value is saved as a string.
                if (rdo_type_boolean.isChecked()) {
                    jValue.value = rdo_value_true.isChecked();
                    jValue.type = JsonToken.BOOLEAN;
                } else if (rdo_type_number.isChecked()) {
                    jValue.type = JsonToken.NUMBER;
                    // Text that does not convert falls back to the 0.0 passed here.
                    jValue.value = AppHelper.convertToDouble(edit_value_number.getText(), 0.0);
                } else {
                    jValue.type = JsonToken.STRING;
                    // String values are trimmed, so "  abc " is stored as "abc".
                    jValue.value = edit_value_text.getText().toString().trim();
                }
                onAction.onSave(jValue);
            }

            // Dismissal waits until the ad helper runs this callback.
            AdHelper.showInterstitialAd(context, AdHelper.AdTypes.PropertyManipulations, ()->{
                dialogInterface.dismiss();
            });
        });

        builder.setNegativeButton("Cancel", (DialogInterface dialogInterface, int i) -> {
            dialogInterface.dismiss();
        });

        Dialog dialog = builder.create();
        // Requested on the built dialog so its window shows no title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

}

/*
 * Prompts for a text value in an AlertDialog, using a URL-specific layout when type is URL and a
 * general layout otherwise. The constructor stores the initial text, hint, button label and
 * callback. onCreateDialog inflates the layout, binds the edit field through ButterKnife and fills
 * it in. The apply button passes the current text to OnAction.onSave, while Cancel only dismisses.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.R;

public class EditTextDialog extends DialogFragment {
    /**
     * Assigned by ButterKnife.bind in onCreateDialog; it is public so the generated binding class
     * can set it.
     */
    @BindView(R.id.edit)
    public EditText edit;
    private OnAction onAction;
    private Type type;
    private String text;
    private String text_hint;
    private String text_apply_button;

    public EditTextDialog() {

    }

    public EditTextDialog(Context context, Type type, String text, String text_hint, String text_apply_button, OnAction onAction) {
        this.type = type;
        this.onAction = onAction;
        this.text = text;
        this.text_hint = text_hint;
        this.text_apply_button = text_apply_button;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int view_id;

        // Any type other than URL, including Text, falls to the default layout.
        switch (type) {
            case URL:
                view_id = R.layout.dialog_edittext_url;
                break;
            default:
                view_id = R.layout.dialog_edittext;
                break;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(view_id, null);
        // Must run before edit is used; until then edit is null.
        ButterKnife.bind(this, dialogView);
        edit.setText(text);
        edit.setHint(text_hint);

        // Themed through AppHelper.getDialogTheme using the hosting activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AppHelper.getDialogTheme(getActivity()));
        builder.setView(dialogView);

        builder.setPositiveButton(text_apply_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the text exactly as typed, including an empty string; there is no trimming
                // or validation here.
                onAction.onSave(edit.getText().toString());
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * Selects only the layout; both types behave the same otherwise.
     */
    public enum Type {
        Text, URL
    }

    public interface OnAction {
        void onSave(String text);
    }
}

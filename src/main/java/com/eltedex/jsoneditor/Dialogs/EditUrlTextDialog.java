/*
 * Prompts for a URL in a dialog whose field offers earlier entries as suggestions the moment it
 * gains focus. The constructor keeps the callback, initial text, hint, button label and list of
 * earlier entries, replacing a null list with an empty one. onCreateDialog binds the field and
 * attaches the suggestions. It also wires two ways to submit: the keyboard action and the apply
 * button both pass the current text to OnAction.onSave and dismiss the dialog.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Controls.InstantAutoComplete;
import com.eltedex.jsoneditor.R;

import java.util.ArrayList;
import java.util.List;

public class EditUrlTextDialog extends DialogFragment {
    @BindView(R.id.edit)
    public InstantAutoComplete edit;
    private OnAction onAction;
    /**
     * A raw List whose elements the ArrayAdapter displays through toString(); the argument
     * constructor turns null into an empty list.
     */
    private List previous;
    private String text;
    private String text_hint;
    private String text_apply_button;

    public EditUrlTextDialog() {

    }

    public EditUrlTextDialog(Context context, String text, String text_hint, String text_apply_button, List previous, OnAction onAction) {
        this.onAction = onAction;
        this.text = text;
        this.text_hint = text_hint;
        this.text_apply_button = text_apply_button;
        this.previous = previous;
        if (previous == null) {
            this.previous = new ArrayList();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_edittext_url2, null);
        ButterKnife.bind(this, dialogView);
        edit.setText(text);
        edit.setHint(text_hint);
        edit.setThreshold(0);
        // The adapter gets a fresh array from toArray(), so later changes to previous do not show
        // up in the suggestions.
        edit.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.list_item_simple_1, previous.toArray()));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AppHelper.getDialogTheme(getActivity()));
        builder.setView(dialogView);

        // KEYCODE_ENTER is passed as the action id for the custom "Load" label.
        edit.setImeActionLabel("Load", KeyEvent.KEYCODE_ENTER);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // By precedence this is event == null || (ACTION_DOWN && ENTER): a null event
                // comes from an IME action, and a hardware Enter submits only on key down, so the
                // key-up does not submit a second time.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    onAction.onSave(edit.getText().toString());
                    // This is the fragment's dismiss(), since no dialog reference is in scope
                    // inside the listener.
                    dismiss();

                    // Returning true consumes the action, so the field does not handle it as well.
                    return true;
                }
                return false;
            }
        });
        builder.setPositiveButton(text_apply_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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

    public interface OnAction {
        void onSave(String text);
    }
}

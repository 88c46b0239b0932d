/*
 * Shows a single text box for typing or pasting JSON. On Load it passes the raw text unchanged to
 * OnAction.onSave and dismisses; Cancel only dismisses. No parsing or checks happen here.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.R;

public class JsonTextDialog extends DialogFragment {
    public interface OnAction {
        void onSave(String text);
    }

    @BindView(R.id.edit)
    public EditText edit;

    private OnAction onAction;

    public JsonTextDialog() {
    }

    public JsonTextDialog(Context context, OnAction onAction) {
        this.onAction = onAction;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_json_text, null);

        // Binds edit before the hint is set on it.
        ButterKnife.bind(this, view);

        edit.setHint("Type (or paste) json text");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AppHelper.getDialogTheme(getActivity()));
        builder.setView(view);

        builder.setPositiveButton("Load", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The text is passed exactly as typed, including empty text; parsing is left to
                // the callback.
                onAction.onSave(edit.getText().toString());
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        Dialog dialog = builder.create();
        // Removes the title bar from the built dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

}

/*
 * A modal welcome dialog that asks the user to agree before using the app. Agreeing stores
 * CONSENT_GIVEN through AppSettings and calls OnAction.onAgree. Choosing Quit or pressing Back
 * finishes the hosting activity. Cancellation is turned off both on the builder and on the
 * fragment, so the user has to choose a button or press Back.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.eltedex.jsoneditor.AppSettings;
import com.eltedex.jsoneditor.R;

public class ConsentDialog extends DialogFragment {
    private OnAction onAction;

    /**
     * A no-argument constructor lets the framework re-create the fragment; such an instance has a
     * null onAction.
     */
    public ConsentDialog() {

    }

    public ConsentDialog(OnAction onAction) {
        this.onAction = onAction;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_consent, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Welcome");
        builder.setCancelable(false);
        builder.setView(dialogView);

        builder.setPositiveButton("I agree", (dialog, which) ->
        {
            // The preference is saved before the callback, so it is set even when onAction is
            // missing.
            AppSettings.savePref(getActivity(), AppSettings.CONSENT_GIVEN, true);
            if (onAction != null) {
                onAction.onAgree();
            }
            else {
                // When onAction is null, the dialog stays open with only a toast on API 23 and
                // later, and is dismissed on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(getContext(), "Couldn't find my wallet. Please allow me to search by restarting the app.", Toast.LENGTH_LONG).show();
                }
                else {
                    this.dismissAllowingStateLoss();
                }
            }
        });
        builder.setNegativeButton("Quit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        // Back finishes the activity; returning false leaves the key event unconsumed.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                }
                return false;
            }
        });

        // DialogFragment applies its own cancelable flag to the dialog, overriding the builder's
        // setting, so it is turned off here too.
        setCancelable(false);
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    public interface OnAction {
        void onAgree();
    }
}

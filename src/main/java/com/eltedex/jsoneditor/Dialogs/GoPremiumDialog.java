/*
 * An informational dialog built from R.layout.dialog_go_premium. Its positive button passes the
 * activity and a fixed package id to AppHelper.openGooglePlay, and Close only dismisses.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.R;

public class GoPremiumDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_go_premium, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Why Premium?");
        builder.setView(dialogView);

        // The listener does not dismiss; AlertDialog buttons dismiss the dialog by default after
        // their listener runs.
        builder.setPositiveButton("GO PREMIUM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppHelper.openGooglePlay(getActivity(), "com.eltedex.jsongenie.premium");
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        // Window features have to be requested before the dialog is shown, so this happens right
        // after create().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}

/*
 * Shows the given items as a plain list and reports the tapped row's index through
 * OnAction.onSelected, then closes itself. The dialog has no buttons, so a tap is the only way to
 * choose.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewDialog extends DialogFragment {
    public interface OnAction {
        void onSelected(int position);
    }

    private Context context;

    @BindView(R.id.list_view)
    public ListView list_view;

    /**
     * A raw list; ArrayAdapter displays each item through its toString().
     */
    private List items;
    private OnAction onAction;

    public ListViewDialog() {

    }

    /**
     * A null list is replaced with an empty one, so the dialog opens with no rows instead of
     * handing null to the adapter.
     */
    public ListViewDialog(Context context, List items, OnAction onAction) {
        this.onAction = onAction;
        this.items = items;
        this.context = context;
        if (items == null)
            this.items = new ArrayList();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates through the stored context rather than the activity, which relies on the
        // constructor that takes a context.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_list, null);

        ButterKnife.bind(this, view);

        list_view.setAdapter(new ArrayAdapter(context, R.layout.list_item_simple_1, this.items));

        // handle list view item click events
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                // The position is the index into items, e.g. 0 for the first row; the callback
                // runs before the dialog is dismissed.
                onAction.onSelected(position);
                ListViewDialog.this.dismiss();
            }
        });

        // The title bar is removed below, and no buttons are added.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AppHelper.getDialogTheme(getActivity()));
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

}

/*
 * Shows a titleless list of theme choices, reports the tapped row's position to a caller-supplied
 * callback, then closes. onCreateDialog inflates the list layout and binds the ListView. It fills
 * the list with a ThemeAdapter over the items passed to the constructor and wraps it in an
 * AlertDialog styled by the app's dialog theme.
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
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltedex.jsoneditor.Adapters.ThemeAdapter;
import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Objects.ThemeItem;
import com.eltedex.jsoneditor.R;

import java.util.List;

public class ThemeDialog extends DialogFragment {

    /**
     * Receives the index of the tapped row, which points into the same list given to the
     * constructor.
     */
    public interface OnAction {
        void onSelected(int position);
    }

    @BindView(R.id.list_view)
    public ListView list_view;

    private OnAction onAction;
    private Context context;
    private List items;

    /**
     * Leaves the callback, context and items unset, yet onCreateDialog uses all three, so a shown
     * instance needs the three-argument constructor.
     */
    public ThemeDialog() {
        super();
    }

    public ThemeDialog(Context context, List<ThemeItem> items, OnAction onAction) {
        super();

        this.onAction = onAction;
        this.items = items;
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_list, null);
        // Binding must run before list_view is touched, because it is what fills that field.
        ButterKnife.bind(this, view);

        list_view.setAdapter(new ThemeAdapter(context, items));
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onAction.onSelected(position);
                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AppHelper.getDialogTheme(getActivity()));
        builder.setView(view);

        Dialog dlg = builder.create();
        // Requesting no title on the built dialog leaves only the inflated list in the window.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dlg;
    }
}

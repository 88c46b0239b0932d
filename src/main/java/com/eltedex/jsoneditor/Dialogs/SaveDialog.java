/*
 * Collects the options for saving or sharing the current JSON into a SaveOptions object:
 * indentation, number of spaces, key sorting, file name and folder location. onCreateDialog fills
 * the form from the stored options and from the last loaded URI kept in AppSettings, and shows the
 * file options only for Save. The positive button reads the form back, clamps the space count,
 * calls saveOptions.save() and then passes the object to OnAction.onSave. Share uses a generated
 * file name instead of the typed one.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.AppSettings;
import com.eltedex.jsoneditor.Objects.SaveOptions;
import com.eltedex.jsoneditor.R;

import java.util.ArrayList;

public class SaveDialog extends DialogFragment {
    /**
     * Bounds applied to the space count on confirm; a value outside them is pulled to the nearest
     * bound.
     */
    public static int NUMBER_OF_SPACES_MIN = 1;
    public static int NUMBER_OF_SPACES_MAX = 20;

    /**
     * Chooses the title, the button label, whether the file options show and where the file name
     * comes from.
     */
    public enum Type {
        Save, Share
    }

    public interface OnAction {
        void onSave(SaveOptions saveOptions);
    }

    @BindView(R.id.layout_number_of_spaces)
    public View layout_number_of_spaces;

    @BindView(R.id.edit_number_of_spaces)
    public EditText edit_number_of_spaces;

    @BindView(R.id.layout_filename)
    public View layout_filename;

    @BindView(R.id.layout_save_to_file_options)
    public View layout_save_to_file_options;

    @BindView(R.id.edit_filename)
    public EditText edit_filename;

    @BindView(R.id.check_indent)
    public CheckBox check_indent;

    @BindView(R.id.check_sort)
    public CheckBox check_sort;

    @BindView(R.id.spinner_folder_location)
    public Spinner spinner_folder_location;

    @BindView(R.id.text_location_info)
    public TextView text_location_info;

    private SaveOptions saveOptions = null;
    private Type type = Type.Save;
    private Context context;

    private OnAction onAction;

    public SaveDialog() {
    }

    public SaveDialog(Context context, Type type, OnAction onAction) {
        this.onAction = onAction;
        // Options are created from the context and type, then overwritten by the form on confirm.
        this.saveOptions = new SaveOptions(context, type);
        this.context = context;
        this.type = type;
    }

    @OnCheckedChanged(R.id.check_indent)
    public void onIndentCheckChanged(boolean isChecked) {
        // Hides the space count when indentation is off; the count is still read on confirm.
        layout_number_of_spaces.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * The position matches the two spinner entries: 0 only shows the file name, and 1 also shows a
     * note that a share dialog follows. Other positions leave the views as they are.
     */
    public void onFolderLocationChanged(int position) {
        switch (position) {
            case 0:
                layout_filename.setVisibility(View.VISIBLE);
                text_location_info.setVisibility(View.GONE);
                text_location_info.setText("");
                break;

            case 1:
                layout_filename.setVisibility(View.VISIBLE);
                text_location_info.setVisibility(View.VISIBLE);
                text_location_info.setText("Clicking save you will see the 'Share' dialog that will allow you to choose where you want the file (Filemanager, Drive, ...)");
                break;

        }
    }

    /**
     * Returns the path's last segment, e.g. "/docs/data.json" gives "data.json"; a path without
     * '/' comes back whole.
     */
    public String getFileName(Uri uri) {
        String result = uri.getPath();
        int cut = result.lastIndexOf('/');
        if (cut != -1) {
            result = result.substring(cut + 1);
        }
        return result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-argument constructor leaves saveOptions unset, so a Save-type default is built
        // here.
        if (saveOptions == null)
            this.saveOptions = new SaveOptions(context, Type.Save);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_save, null);

        ButterKnife.bind(this, view);

        String lastLoadedUri = AppSettings.getPref(context, AppSettings.URI_LAST_LOADED, (String) null);
        // With no remembered URI the file counts as new and gets a generated name.
        boolean isNewFile = AppHelper.isNullOrEmpty(lastLoadedUri);

        check_indent.setChecked(saveOptions.should_indent);
        layout_number_of_spaces.setVisibility(saveOptions.should_indent ? View.VISIBLE : View.GONE);
        edit_number_of_spaces.setText(String.valueOf(saveOptions.numberOfSpaces));
        check_sort.setChecked(saveOptions.should_sort);

        // The order matters: these indexes are the positions used by onFolderLocationChanged and
        // stored as save_location_type.
        ArrayList<String> locations = new ArrayList<String>() {
            {
                add("\\Downloads\\JsonGenie");
                add("\\Downloads\\JsonGenie, then 'Share dialog'");
            }
        };

        spinner_folder_location.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, locations));
        spinner_folder_location.setSelection(0);

        if (isNewFile) {
            edit_filename.setText(AppHelper.generateFilename());
        }
        else{
            if (lastLoadedUri.startsWith("content://")){
                edit_filename.setText(AppHelper.generateFilename());
            }

            if (AppHelper.isNullOrEmpty(edit_filename.getText())) {
                // Takes the text after whichever of "%3A", "%2F", "/" or "\" ends latest; a
                // missing marker adds its length to -1. E.g. for "x%3Afolder%2Fdata.json" the
                // steps give 4, then 13, then 0 twice, so the name is "data.json".
                int start = lastLoadedUri.lastIndexOf("%3A");
                start = Math.max(start + 3, lastLoadedUri.lastIndexOf("%2F") + 3);
                start = Math.max(start, lastLoadedUri.lastIndexOf("/") + 1);
                start = Math.max(start, lastLoadedUri.lastIndexOf("\\") + 1);

                edit_filename.setText(lastLoadedUri.substring(start));
            }
        }

        // The folder and file name section is shown only for Save.
        layout_save_to_file_options.setVisibility(type == Type.Save ? View.VISIBLE : View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AppHelper.getDialogTheme(getActivity()));

        if (type == Type.Share)
            builder.setTitle("Share");
        else
            builder.setTitle("Save as");

        builder.setView(view);

        builder.setPositiveButton(type == Type.Share ? "Share" : "Save", (DialogInterface dialogInterface, int i) -> {
            if (type == Type.Save) {
                // Save needs a file name; an empty one shows a toast and returns without touching
                // saveOptions or calling onSave.
                if (AppHelper.isNullOrEmpty(edit_filename.getText())){
                    Toast.makeText(getActivity(), "Filename is required.", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            saveOptions.should_indent = check_indent.isChecked();
            // Text that does not convert gives the 3 passed as fallback, which is then clamped.
            saveOptions.numberOfSpaces = AppHelper.convertToInt(edit_number_of_spaces.getText(), 3);
            saveOptions.should_sort = check_sort.isChecked();

            if (type == Type.Save)
                saveOptions.save_file = edit_filename.getText().toString();
            else
                saveOptions.save_file = AppHelper.generateFilename();

            // Stores the spinner index, 0 or 1, in the order of locations.
            saveOptions.save_location_type = spinner_folder_location.getSelectedItemPosition();

            // Clamps the count to the bounds: 0 becomes 1 and 35 becomes 20.
            if (saveOptions.numberOfSpaces < NUMBER_OF_SPACES_MIN)
                saveOptions.numberOfSpaces = NUMBER_OF_SPACES_MIN;

            if (saveOptions.numberOfSpaces > NUMBER_OF_SPACES_MAX)
                saveOptions.numberOfSpaces = NUMBER_OF_SPACES_MAX;

            // The options are saved before the callback receives them.
            saveOptions.save();

            onAction.onSave(saveOptions);

            dialogInterface.dismiss();

        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

}

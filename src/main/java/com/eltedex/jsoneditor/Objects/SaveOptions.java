/*
 * Holds the output settings for sharing or saving JSON: indentation, number of spaces, sorting
 * and, for saving, a location type. The constructor loads each setting from AppSettings under a
 * key set chosen by the dialog type. save writes the same fields back under the same keys, so
 * edits to the public fields persist only after save is called. save_file and is_temp are neither
 * loaded nor stored here.
 */
package com.eltedex.jsoneditor.Objects;

import android.content.Context;

import com.eltedex.jsoneditor.AppSettings;
import com.eltedex.jsoneditor.Dialogs.SaveDialog;

public class SaveOptions {

    private Context context;

    /**
     * Read and written only for non-Share types; for Share it stays 0.
     */
    public int save_location_type;
    public boolean should_indent;
    public boolean should_sort;
    public SaveDialog.Type type;
    public int numberOfSpaces;
    public String save_file;
    public boolean is_temp;

    public SaveOptions(Context context, SaveDialog.Type type) {
        this.type = type;
        this.context = context;

        // Share keeps its own preferences, so changing share settings leaves save settings
        // untouched and the other way round.
        if (type == SaveDialog.Type.Share) {
            this.should_indent = AppSettings.getPref(context,AppSettings.SHARE_SHOULD_INDENT, AppSettings.SHARE_SHOULD_INDENT_DEFAULT);
            this.numberOfSpaces = AppSettings.getPref(context,AppSettings.SHARE_NUMBER_OF_SPACES, AppSettings.SHARE_NUMBER_OF_SPACES_DEFAULT);
            this.should_sort = AppSettings.getPref(context,AppSettings.SHARE_SHOULD_SORT, AppSettings.SHARE_SHOULD_SORT_DEFAULT);
        } else {
            this.should_indent = AppSettings.getPref(context,AppSettings.SAVE_SHOULD_INDENT, AppSettings.SAVE_SHOULD_INDENT_DEFAULT);
            this.numberOfSpaces = AppSettings.getPref(context,AppSettings.SAVE_NUMBER_OF_SPACES, AppSettings.SAVE_NUMBER_OF_SPACES_DEFAULT);
            this.should_sort = AppSettings.getPref(context,AppSettings.SAVE_SHOULD_SORT, AppSettings.SAVE_SHOULD_SORT_DEFAULT);
            // Defaults to 0 when no location type has been stored.
            this.save_location_type = AppSettings.getPref(context,AppSettings.SAVE_LOCATION_TYPE, 0);
        }
    }

    /**
     * Every type other than Share uses the save keys.
     */
    public void save() {
        if (type == SaveDialog.Type.Share) {
            AppSettings.savePref(context,AppSettings.SHARE_SHOULD_INDENT, this.should_indent);
            AppSettings.savePref(context,AppSettings.SHARE_NUMBER_OF_SPACES, this.numberOfSpaces);
            AppSettings.savePref(context,AppSettings.SHARE_SHOULD_SORT, this.should_sort);
        } else {
            AppSettings.savePref(context,AppSettings.SAVE_SHOULD_INDENT, this.should_indent);
            AppSettings.savePref(context,AppSettings.SAVE_NUMBER_OF_SPACES, this.numberOfSpaces);
            AppSettings.savePref(context,AppSettings.SAVE_SHOULD_SORT, this.should_sort);
            AppSettings.savePref(context,AppSettings.SAVE_LOCATION_TYPE, this.save_location_type);
        }
    }
}

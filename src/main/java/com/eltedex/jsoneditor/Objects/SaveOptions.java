package com.eltedex.jsoneditor.Objects;

import android.content.Context;

import com.eltedex.jsoneditor.AppSettings;
import com.eltedex.jsoneditor.Dialogs.SaveDialog;

/**
 * Save or share settings read from and written to preferences. Each type uses its own keys.
 */
public class SaveOptions {

    private Context context;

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

        // Share defaults to indented output; saving defaults to compact output.
        if (type == SaveDialog.Type.Share) {
            this.should_indent = AppSettings.getPref(context,"SHARE_SHOULD_INDENT", true);
            this.numberOfSpaces = AppSettings.getPref(context,"SHARE_NUMBER_OF_SPACES", 3);
            this.should_sort = AppSettings.getPref(context,"SHARE_SHOULD_SORT", false);
        } else {
            this.should_indent = AppSettings.getPref(context,"SAVE_SHOULD_INDENT", false);
            this.numberOfSpaces = AppSettings.getPref(context,"SAVE_NUMBER_OF_SPACES", 3);
            this.should_sort = AppSettings.getPref(context,"SAVE_SHOULD_SORT", false);
            // The location type exists only for saving; for Share it stays 0 and is never stored.
            this.save_location_type = AppSettings.getPref(context,"SAVE_LOCATION_TYPE", 0);
        }
    }

    /**
     * Writes back under the same keys the constructor read, so the next dialog sees these choices.
     */
    public void save() {
        if (type == SaveDialog.Type.Share) {
            AppSettings.savePref(context,"SHARE_SHOULD_INDENT", this.should_indent);
            AppSettings.savePref(context,"SHARE_NUMBER_OF_SPACES", this.numberOfSpaces);
            AppSettings.savePref(context,"SHARE_SHOULD_SORT", this.should_sort);
        } else {
            AppSettings.savePref(context,"SAVE_SHOULD_INDENT", this.should_indent);
            AppSettings.savePref(context,"SAVE_NUMBER_OF_SPACES", this.numberOfSpaces);
            AppSettings.savePref(context,"SAVE_SHOULD_SORT", this.should_sort);
            AppSettings.savePref(context,"SAVE_LOCATION_TYPE", this.save_location_type);
        }
    }
}

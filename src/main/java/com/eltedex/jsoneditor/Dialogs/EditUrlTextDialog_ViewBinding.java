/*
 * View binding for EditUrlTextDialog: the constructor assigns edit from the inflated view, and
 * unbind clears it.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltedex.jsoneditor.Controls.InstantAutoComplete;
import com.eltedex.jsoneditor.R;

public class EditUrlTextDialog_ViewBinding implements Unbinder {
    private EditUrlTextDialog target;

    public EditUrlTextDialog_ViewBinding(EditUrlTextDialog target, View source) {
        this.target = target;

        // Requires R.id.edit in the layout to be an InstantAutoComplete; a missing view or a
        // different type throws.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", InstantAutoComplete.class);
    }

    @Override
    public void unbind() {
        EditUrlTextDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field means any later unbind call throws.
        this.target = null;

        target.edit = null;
    }
}

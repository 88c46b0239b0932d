/*
 * View binding for EditTextDialog: the constructor assigns edit from the inflated view, and unbind
 * clears it again.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltedex.jsoneditor.R;

public class EditTextDialog_ViewBinding implements Unbinder {
    private EditTextDialog target;

    public EditTextDialog_ViewBinding(EditTextDialog target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.edit view of type EditText, naming the field in the
        // message.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    }

    @Override
    public void unbind() {
        EditTextDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edit = null;
    }
}

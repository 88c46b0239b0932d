/*
 * An auto-complete text field that opens its suggestion list as soon as it gains focus, even when
 * nothing has been typed.
 */
package com.eltedex.jsoneditor.Controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

// Implementing our own class to show dropdown options on focus
public class InstantAutoComplete extends AutoCompleteTextView {
    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // No dropdown is opened while the window is GONE.
        if (getWindowVisibility() == View.GONE) {
            return;
        }
        if (focused) {
            // Filters on the current text first, so the shown list matches what is already in the
            // field.
            performFiltering(getText(), 0);
            showDropDown();
        }
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }
}

/*
 * Exercises editing through the main screen's dialogs and overflow menus. Each test opens a small
 * document, changes it by typing into dialog fields and pressing buttons, then reads the rows back
 * to check both the edited element and the summaries shown for its parents. The choose helper taps
 * an entry in the list dialog that the add button opens, so it must follow a click on that button.
 */
package com.eltedex.jsoneditor;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditTest extends AppTest {

    private void choose(int position) {
        ListView list = dialog().findViewById(R.id.list_view);
        // No view is passed, and the position doubles as the item id.
        list.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void editsAValueAndTheSummariesAbove() {
        open("{\"o\":{\"v\":\"x\",\"w\":2}}");
        row(0).performClick();
        idle();
        // The first click steps into o, and the second opens the edit dialog for its first
        // property, v.
        row(0).performClick();
        idle();
        assertEquals("v", ((EditText) dialog().findViewById(R.id.edit_name)).getText().toString());
        type(R.id.edit_name, "count");
        dialog().findViewById(R.id.rdo_type_number).performClick();
        type(R.id.edit_value_number, "7.5");
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog().isShowing());
        assertEquals("count|7.5|", rowText(0));

        // Back at root, o's summary and preview show the renamed, retyped property, so the parent
        // rows were rebuilt.
        activity.onBackPressed();
        assertEquals("o|2 properties|count: 7.5, w: 2", rowText(0));
    }

    @Test
    public void anEmptyNameChangesNothing() {
        open("{\"v\":\"x\"}");
        row(0).performClick();
        idle();
        type(R.id.edit_name, "");
        type(R.id.edit_value_text, "y");
        // An empty name is refused with a toast, and the value typed alongside it is not applied
        // either.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Name can't be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("v|x|", rowText(0));
    }

    @Test
    public void renamesAnObject() {
        open("{\"o\":{}}");
        overflow(0, R.id.menu_change_name);
        type(R.id.edit, "");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Name can't be empty", ShadowToast.getTextOfLatestToast());
        // After the refusal the dialog opens again still holding the old name.
        overflow(0, R.id.menu_change_name);
        assertEquals("o", ((EditText) dialog().findViewById(R.id.edit)).getText().toString());
        type(R.id.edit, "renamed");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("renamed|0 properties|", rowText(0));
    }

    @Test
    public void deletesClonesAndMovesArrayItems() {
        open("[{\"a\":1},{\"b\":2},{\"c\":3}]");
        // Deleting #1 renumbers the former #2 as #1.
        overflow(1, R.id.menu_delete);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("#1|1 property|c: 3", rowText(1));

        // The clone is inserted right after its original, which pushes c to #2.
        overflow(0, R.id.menu_clone);
        assertEquals("#1|1 property|a: 1", rowText(1));
        assertEquals("#2|1 property|c: 3", rowText(2));

        // Trace: [a,a,c] becomes [a,c,a] after moving c up, then [c,a,a] after moving the new #0
        // down.
        overflow(2, R.id.menu_move_up);
        assertEquals("#1|1 property|c: 3", rowText(1));
        overflow(0, R.id.menu_move_down);
        assertEquals("#0|1 property|c: 3", rowText(0));
        assertEquals("#1|1 property|a: 1", rowText(1));

        // Moving the first item up or the last item down leaves the order unchanged.
        overflow(0, R.id.menu_move_up);
        overflow(2, R.id.menu_move_down);
        assertEquals("#0|1 property|c: 3", rowText(0));
        assertEquals("#2|1 property|a: 1", rowText(2));
    }

    @Test
    public void copiesAndPastesIntoAnArrayAndAnObject() {
        open("{\"list\":[{\"v\":1}]}");
        row(0).performClick();
        idle();
        overflow(0, R.id.menu_copy);
        View clipboard = activity.findViewById(R.id.layout_clipboard);
        assertEquals(View.VISIBLE, clipboard.getVisibility());
        // Inside an array, paste appends the copy without asking for a name.
        activity.findViewById(R.id.action_clipboard_paste).performClick();
        idle();
        assertEquals("#1|1 property|v: 1", rowText(1));

        activity.onBackPressed();
        // Pasting into an object needs a name, so a dialog asks for one first.
        activity.findViewById(R.id.action_clipboard_paste).performClick();
        idle();
        type(R.id.edit, "copy");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("copy|1 property|v: 1", rowText(1));

        activity.findViewById(R.id.action_clipboard_clear).performClick();
        assertEquals(View.GONE, clipboard.getVisibility());
    }

    @Test
    public void addsValuesObjectsAndArrays() {
        open("{\"list\":[]}");
        activity.findViewById(R.id.fab_add).performClick();
        idle();
        choose(0);
        type(R.id.edit_name, "title");
        // The surrounding spaces are trimmed, as the row shows plain hello.
        type(R.id.edit_value_text, " hello ");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("title|hello|", rowText(1));

        activity.findViewById(R.id.fab_add).performClick();
        idle();
        choose(1);
        type(R.id.edit, "inner");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("inner|0 properties|", rowText(2));

        row(0).performClick();
        idle();
        activity.findViewById(R.id.fab_add).performClick();
        idle();
        // Entry 2 adds an array. Inside an array the new row carries only its index and an empty
        // summary, and list at root also shows an empty summary.
        choose(2);
        assertEquals("#0||", rowText(0));
        activity.onBackPressed();
        assertEquals("list||", rowText(0));
    }
}

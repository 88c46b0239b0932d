/*
 * Drives the main screen through a sample document. One test opens a JSON text, clicks rows to
 * step into containers, goes back up, and checks the path, the type label and the row texts at
 * each level. The other scrolls a long array to check that the add button hides and comes back.
 */
package com.eltedex.jsoneditor;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;

public class BrowseTest extends AppTest {
    private static final String JSON = "{\"name\":\"shop\",\"open\":true,\"items\":[{\"id\":1},{\"id\":2.5}],\"tags\":[\"a\",\"b\"],\"empty\":{}}";

    @Test
    public void browsesTheTree() {
        open(JSON);
        assertEquals("", text(R.id.text_info));
        // There are five rows, one per top-level property, in the document's own order, so items
        // is row 2.
        assertEquals("5", String.valueOf(list().getAdapter().getItemCount()));
        assertEquals("name|shop|", rowText(0));
        assertEquals("items|2 objects|", rowText(2));

        row(2).performClick();
        idle();
        assertEquals("root / items", text(R.id.text_element_path));
        assertEquals("Array", text(R.id.text_json_type));
        // Row texts join name, summary and preview with '|'. The second array item shows its index
        // #1 and its single property.
        assertEquals("#1|1 property|id: 2.5", rowText(1));

        row(1).performClick();
        idle();
        assertEquals("#1", text(R.id.text_element_active));
        activity.findViewById(R.id.image_level_up).performClick();
        // One level-up click and then one back press lead from item #1 through items to root,
        // where the level-up arrow is hidden.
        activity.onBackPressed();
        assertEquals("root", text(R.id.text_element_path));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.image_level_up).getVisibility());

        row(4).performClick();
        idle();
        assertEquals("This element is empty.", text(R.id.text_no_results));
    }

    @Test
    public void hidesTheAddButtonWhileScrollingDown() {
        // Sixty numbers give the list enough rows to scroll down 1200 and then back up.
        open("[" + "1,".repeat(59) + "1]");
        View fab = activity.findViewById(R.id.fab_add);
        scroll(1200);
        assertNotEquals(View.VISIBLE, fab.getVisibility());
        scroll(-2400);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }
}

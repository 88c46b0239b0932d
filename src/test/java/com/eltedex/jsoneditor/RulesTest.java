/*
 * Checks JSON loading, writing and the file helpers without an activity. load parses text through
 * AppHelper.loadJson, and write serializes a tree with its save method into a string, so a test
 * can round-trip text. Loading rejects a scalar root, empty text and truncated text. The other
 * tests cover the JSON extension, generated names, the save folder and number parsing with
 * fallbacks.
 */
package com.eltedex.jsoneditor;

import static org.junit.Assert.*;

import android.util.JsonWriter;

import com.eltedex.jsoneditor.Objects.Base.JBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static String write(JBase json) throws Exception {
        StringWriter text = new StringWriter();
        JsonWriter writer = new JsonWriter(text);
        json.save(writer);
        writer.close();
        return text.toString();
    }

    private static JBase load(String text) {
        return AppHelper.loadJson(null, new StringReader(text));
    }

    @Test
    public void parsesOnlyObjectsAndArrays() throws Exception {
        assertNull(load("5"));
        assertNull(load(""));
        assertNull(load("{\"a\":"));
        // The round trip trims string values, writes 3.0 as 3, and keeps nulls and booleans.
        assertEquals("{\"a\":[\"x\",2.5,true,null],\"o\":{\"n\":3,\"z\":null}}", write(load("{\"a\":[\" x \",2.5,true,null],\"o\":{\"n\":3.0,\"z\":null}}")));
    }

    @Test
    public void arrayItemsWriteNoNameAndSortPutsUnnamedFirst() throws Exception {
        JBase array = load("[{}]");
        JBase value = load("{\"v\":1}").items.get(0);
        JBase list = load("{\"l\":[2]}").items.get(0);
        value.isArrayItem = true;
        list.isArrayItem = true;
        array.items.add(0, value);
        array.items.add(0, list);
        // Before sorting the order is [l, v, {}]. The unnamed {} moves first, then l before v, and
        // the array writes none of the names.
        array.sort();
        assertEquals("[{},[2],1]", write(array));
    }

    @Test
    public void fileNamesGetTheJsonExtensionAndTheSaveFolder() {
        assertEquals("a.json", AppHelper.addJsonExtension("a"));
        assertEquals("b.JSON", AppHelper.addJsonExtension("b.JSON"));
        // A generated name is json_ followed by eight digits, an underscore and six digits.
        assertTrue(AppHelper.generateFilename().matches("json_\\d{8}_\\d{6}"));
        File saved = new File(AppHelper.getSaveLocation("c.json"));
        assertEquals("JsonGenie", saved.getParentFile().getName());
        assertTrue(saved.getParentFile().isDirectory());
    }

    @Test
    public void numbersFallBackWhenTheTextHoldsNone() {
        // Surrounding spaces are accepted, and text that holds no number gives the fallback.
        assertEquals(2.5, AppHelper.convertToDouble(" 2.5 ", 0.0), 0);
        assertEquals(0.0, AppHelper.convertToDouble("abc", 0.0), 0);
        assertEquals(3, AppHelper.convertToInt("", 3));
    }
}

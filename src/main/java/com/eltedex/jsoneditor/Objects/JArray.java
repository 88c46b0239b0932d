/*
 * Represents a JSON array node in the editor's tree. The constructor reads one array from a
 * JsonReader into child JObject, JArray and JValue nodes, all flagged as array items, and save
 * writes the tree back through a JsonWriter. sort orders children by name and recurses, and
 * cloneObject copies each child through its own cloneObject. processChanges builds a cached HTML
 * summary of the scalar children, rebuilt only after clearCache marks the node changed.
 */
package com.eltedex.jsoneditor.Objects;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Objects.Base.JBase;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

public class JArray extends JBase {

    // region Cache
    public boolean has_changes = true;
    /**
     * HTML summary built by processChanges; it is null before the first build and after
     * clearCache, and has_changes starts true so that first build happens.
     */
    public Spanned cache_list_item_values_html = null;
    // endregion

    public JArray() {
    }

    /**
     * Expects the reader at the array's opening bracket and leaves it just past the closing one;
     * name is this array's key in its parent, or null.
     */
    public JArray(String name, JsonReader reader) throws IOException {
        this.name = name;

        reader.beginArray();

        // Inside an array JsonReader reports no NAME tokens, so children read here keep a null
        // name.
        String propertyName = null;

        loop:
        while (true) {
            JsonToken next = reader.peek();
            switch (next) {
                case END_ARRAY:
                    break loop;
                case BEGIN_OBJECT:
                    JObject jsonObject = new JObject(propertyName, reader);
                    // Marking each child as an array item stops its save from writing a name.
                    jsonObject.isArrayItem = true;
                    this.items.add(jsonObject);
                    propertyName = null;
                    break;
                case BEGIN_ARRAY:
                    JArray jsonArray = new JArray(propertyName, reader);
                    jsonArray.isArrayItem = true;
                    this.items.add(jsonArray);
                    propertyName = null;
                    break;
                case NAME:
                    propertyName = reader.nextName();
                    break;
                case STRING:
                    String s = reader.nextString();
                    // String items are trimmed, so " a " is stored as "a".
                    this.items.add(new JValue(propertyName, s.trim(), JsonToken.STRING, true));
                    propertyName = null;
                    break;
                case NUMBER:
                    // Every number is kept as a double; JValue later prints whole values such as
                    // 2.0 as 2.
                    double d = reader.nextDouble();
                    this.items.add(new JValue(propertyName, d, JsonToken.NUMBER, true));
                    propertyName = null;
                    break;
                case BOOLEAN:
                    boolean b = reader.nextBoolean();
                    this.items.add(new JValue(propertyName, b, JsonToken.BOOLEAN, true));
                    propertyName = null;
                    break;
                case NULL:
                    reader.nextNull();
                    this.items.add(new JValue(propertyName, null, JsonToken.NULL, true));
                    propertyName = null;
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        // The END_ARRAY case only breaks the loop, so the closing bracket is consumed here.
        reader.endArray();
    }

    public void save(JsonWriter writer) throws IOException {
        // The name is written only when present and not an array element, so unnamed arrays emit
        // just the brackets.
        if (!AppHelper.isNullOrEmpty(name) && !isArrayItem) {
            writer.name(name);
        }
        writer.beginArray();

        for(JBase item : this.items) {
            item.save(writer);
        }

        writer.endArray();
    }

    @Override
    public void sort() {
        // Collections.sort is stable, so children with equal names keep their order.
        Collections.sort(this.items, new Comparator<JBase>() {
            @Override
            public int compare(JBase v1, JBase v2) {
                return AppHelper.compareTo(v1.name, v2.name);
            }
        });

        for(JBase item : this.items) {
            item.sort();
        }
    }

    @Override
    public JArray cloneObject() {
        JArray j = new JArray();
        j.name = this.name;
        j.isArrayItem = this.isArrayItem;
        // The copy starts marked changed with no cached summary, so it builds its own on first
        // use.
        j.has_changes = true;

        for(JBase item : this.items) {
            j.items.add(item.cloneObject());
        }

        return j;
    }

    @Override
    public JBase.Type getJType() {
        return JBase.Type.Array;
    }

    @Override
    public void clearCache() {
        has_changes = true;
        cache_list_item_values_html = null;
    }

    public void processChanges() {
        // Returns at once while the cache is current; clearCache is what makes the next call
        // rebuild.
        if (!has_changes) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for(int i=0; i<this.items.size(); i++) {
            // Only scalar children are listed, HTML-escaped before Html.fromHtml parses the
            // string; values 1 and true give "1, true", and a named value a=2 gives "<u>a</u>: 2".
            if (this.items.get(i) instanceof JValue) {
                JValue jproperty = (JValue)this.items.get(i);
                if (sb.length() > 0) sb.append(", ");

                if (AppHelper.isNullOrEmpty(jproperty.name)) {
                    sb.append(String.format("%s", TextUtils.htmlEncode(String.valueOf(jproperty.getValue()))));
                } else {
                    sb.append(String.format("<u>%s</u>: %s", TextUtils.htmlEncode(jproperty.name), TextUtils.htmlEncode(String.valueOf(jproperty.getValue()))));
                }
            } else if (this.items.get(i) instanceof JArray) {

            } else if (this.items.get(i) instanceof JObject) {

            }
        }

        cache_list_item_values_html = Html.fromHtml(sb.toString());
        has_changes = false;
    }
}

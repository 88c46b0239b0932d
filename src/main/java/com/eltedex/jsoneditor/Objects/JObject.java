/*
 * Represents a JSON object node. The constructor reads an object's members from a JsonReader into
 * child JObject, JArray and JValue nodes named by their keys, and save writes them back through a
 * JsonWriter. sort, cloneObject and clearCache work as they do for the array node. processChanges
 * builds two cached strings for list display: an HTML preview of the scalar members capped at 250
 * characters, and a count line such as "2 properties, 1 array". It rebuilds them only while
 * has_changes is set.
 */
package com.eltedex.jsoneditor.Objects;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;
import android.util.Log;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Objects.Base.JBase;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

public class JObject extends JBase {

    /**
     * Log tag for the debug traces in processChanges.
     */
    private static final String TAG = "DEBUG. Json Genie. ";

    /**
     * Starts true so the first processChanges fills both caches.
     */
    public boolean has_changes = true;
    public Spanned cache_list_item_values_html = null;
    public String cache_list_item_sizes_string = null;

    public JObject() {

    }

    /**
     * Expects the reader at the opening brace and leaves it just past the closing brace.
     */
    public JObject(String name, JsonReader reader) throws IOException {

        this.name = name;

        reader.beginObject();

        // Holds the key from a NAME token until the next value uses it; each value case resets it
        // to null.
        String propertyName = null;

        loop:
        while (true) {
            JsonToken next = reader.peek();
            switch (next) {
                case END_OBJECT:
                    break loop;
                case BEGIN_OBJECT:
                    this.items.add(new JObject(propertyName, reader));
                    propertyName = null;
                    break;
                case BEGIN_ARRAY:
                    this.items.add(new JArray(propertyName, reader));
                    propertyName = null;
                    break;
                case NAME:
                    propertyName = reader.nextName();
                    break;
                case STRING:
                    String s = reader.nextString();
                    // Unlike array items, object string values are kept untrimmed.
                    this.items.add(new JValue(propertyName, s, JsonToken.STRING));
                    propertyName = null;
                    break;
                case NUMBER:
                    double d;
                    // A number nextDouble cannot parse is skipped: the member is dropped, its key
                    // is reset, and reading goes on.
                    try {
                        d = reader.nextDouble();
                        this.items.add(new JValue(propertyName, d, JsonToken.NUMBER));
                    }catch (Exception e) {
                        //skip the number
                        reader.skipValue();
                    }
                    propertyName = null;
                    break;
                case BOOLEAN:
                    boolean b = reader.nextBoolean();
                    this.items.add(new JValue(propertyName, b, JsonToken.BOOLEAN));
                    propertyName = null;
                    break;
                case NULL:
                    reader.nextNull();
                    this.items.add(new JValue(propertyName, null, JsonToken.NULL));
                    propertyName = null;
                    break;
                default:
                    reader.skipValue();
                    break;
            }

        }

        reader.endObject();
    }

    public void save(JsonWriter writer) throws IOException {
        // A name is written only for a named member that is not an array element, so a root object
        // or an object inside an array emits just braces.
        if (!AppHelper.isNullOrEmpty(name) && !isArrayItem) {
            writer.name(name);
        }
        writer.beginObject();

        for(JBase item : this.items) {
            item.save(writer);
        }

        writer.endObject();
    }

    public void processChanges() {
        if (!has_changes) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        int propertiesCount = 0, arraysCount = 0, objectsCount = 0;
        for(int i=0; i<this.items.size(); i++) {
            Log.d(TAG, "processChanges: "+i);
            // Each scalar adds a preview entry and bumps the property count; nested arrays and
            // objects are only counted.
            if (this.items.get(i) instanceof JValue) {
                propertiesCount++;

                JValue jproperty = (JValue)this.items.get(i);
                if (sb.length() > 0) sb.append(", ");

                if (AppHelper.isNullOrEmpty(jproperty.name)) {
                    sb.append(String.format("%s", TextUtils.htmlEncode(String.valueOf(jproperty.getValue()))));
                } else {
                    sb.append(String.format("<u>%s</u>: %s", TextUtils.htmlEncode(jproperty.name), TextUtils.htmlEncode(String.valueOf(jproperty.getValue()))));
                }
            } else if (this.items.get(i) instanceof JArray) {
                arraysCount++;
            } else if (this.items.get(i) instanceof JObject) {
                objectsCount++;
            }
            Log.d(TAG, "processChanges: "+i+". done.");
        }

        Log.d(TAG, "convert html");
        // The cut is made on the HTML text before parsing, so a 300-character preview becomes its
        // first 250 characters followed by "...".
        int MAX_LENGTH = 250;
        String finalText = sb.length() > MAX_LENGTH ? sb.substring(0, MAX_LENGTH) + "..." : sb.toString();
        cache_list_item_values_html = Html.fromHtml(finalText);
        Log.d(TAG, "convert html. done.");

        // sizes
        sb = new StringBuilder();
        // Properties are always listed, even at zero, while arrays and objects appear only when
        // present; 0 values, 2 arrays and 1 object give "0 properties, 2 arrays, 1 object".
        if (propertiesCount == 1)
            sb.append(String.format("1 property"));
        else
            sb.append(String.format("%s properties",propertiesCount));

        if (arraysCount > 0) {
            if (sb.length() > 0)
                sb.append(", ");

            if (arraysCount == 1)
                sb.append(String.format("1 array"));
            else
                sb.append(String.format("%s arrays",arraysCount));
        }

        if (objectsCount > 0) {
            if (sb.length() > 0)
                sb.append(", ");

            if (objectsCount == 1)
                sb.append(String.format("1 object"));
            else
                sb.append(String.format("%s objects",objectsCount));
        }

        cache_list_item_sizes_string = sb.toString();
        has_changes = false;
    }

    @Override
    public void sort() {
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
    public JObject cloneObject() {
        JObject j = new JObject();
        j.name = this.name;
        j.isArrayItem = this.isArrayItem;
        // The copy is marked changed so its caches are built fresh.
        j.has_changes = true;

        for(JBase item : this.items) {
            j.items.add(item.cloneObject());
        }

        return j;
    }

    @Override
    public Type getJType() {
        return Type.Object;
    }

    @Override
    public void clearCache() {
        has_changes = true;
        cache_list_item_sizes_string = null;
        cache_list_item_values_html = null;
    }
}

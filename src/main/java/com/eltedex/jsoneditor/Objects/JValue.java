/*
 * Holds one scalar JSON value, a Boolean, String, Double or null, together with its key and the
 * token type it was read as. getValue gives a display form and save writes the value back, and
 * both print whole doubles without a decimal part. The node has no children, so sort and
 * clearCache do nothing.
 */
package com.eltedex.jsoneditor.Objects;

import android.util.JsonToken;
import android.util.JsonWriter;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Objects.Base.JBase;

import java.io.IOException;

public class JValue extends JBase {

    /**
     * Parsing stores a Double, Boolean, String or null here.
     */
    public Object value;
    public JsonToken type = JsonToken.STRING;

    public JValue() {
        super();
    }

    /**
     * Defaults to not being an array item, so save writes the name whenever one is set.
     */
    public JValue(String name, Object value, JsonToken type) {
        this(name, value, type, false);
    }

    public JValue(String name, Object value, JsonToken type, boolean isArrayItem) {
        super();

        this.name = name;
        this.value = value;
        this.type = type;
        this.isArrayItem = isArrayItem;
    }

    public Object getValue() {
        // Null shows as an empty string.
        if (value == null)
            return "";

        if (value instanceof Double) {
            double d = (Double)value;
            // Casting to long and comparing detects whole numbers: 3.0 gives Long 3, 3.5 stays
            // Double 3.5, and NaN fails the comparison and stays Double.
            long l = (long)d;
            if (d == l) {
                return l; //show as a whole number if the value has no decimal part
            }
        }

        return this.value;
    }

    public void save(JsonWriter writer) throws IOException {
        if (!AppHelper.isNullOrEmpty(name) && !isArrayItem) {
            writer.name(name);
        }

        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Double) {
            double d = (Double)value;
            long l = (long)d;
            // Same whole-number test as getValue, so 3.0 is written as 3 and 3.5 as 3.5.
            if (d == l) {
                writer.value(l);
            } else {
                writer.value(d);
            }
        }
    }

    @Override
    public void sort() {

    }

    @Override
    public JValue cloneObject() {
        JValue j = new JValue();
        j.name = this.name;
        j.isArrayItem = this.isArrayItem;
        // The value is copied by reference, not duplicated.
        j.value = this.value;
        j.type = this.type;

        return j;
    }

    @Override
    public Type getJType() {
        return Type.Value;
    }

    @Override
    public void clearCache() {

    }
}

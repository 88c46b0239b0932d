/*
 * Abstract node of a JSON tree: each node has a name and its child nodes in items, and each
 * subclass reports its kind, sorts, writes itself through a JsonWriter and clones itself. The
 * three count methods check only direct children, by runtime class.
 */
package com.eltedex.jsoneditor.Objects.Base;

import android.util.JsonWriter;

import com.eltedex.jsoneditor.Objects.JArray;
import com.eltedex.jsoneditor.Objects.JObject;
import com.eltedex.jsoneditor.Objects.JValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class JBase {

    public enum Type {
        Object,
        Array,
        Value
    }

    public String name;
    /**
     * Starts as an empty list rather than null, so the count loops need no null check and return
     * 0.
     */
    public List<JBase> items = new ArrayList<>();
    public boolean isArrayItem = false;
    public int array_index;

    public int getItemValueCount() {
        int count = 0;
        for(JBase j : items)
            if(j instanceof JValue)
                count++;

        return count;
    }

    public int getItemArrayCount() {
        int count = 0;
        for(JBase j : items)
            if(j instanceof JArray)
                count++;

        return count;
    }

    public int getItemObjectCount() {
        int count = 0;
        for(JBase j : items)
            if(j instanceof JObject)
                count++;

        return count;
    }

    public abstract Type getJType();

    public abstract void clearCache();

    public abstract void sort();

    public abstract void save(final JsonWriter writer) throws IOException;

    public abstract JBase cloneObject();
}

/*
 * Base list adapter that shows one item per row from a single item layout. It reuses a recycled
 * row view when one is given and otherwise inflates a new one. It then hands the row's item and
 * view to the subclass's refreshView to fill in. It also keeps the backing list and a
 * selected-items list for subclasses.
 */
package com.eltedex.jsoneditor.Adapters.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class ListAdapter<T> extends ArrayAdapter<T> {
    protected final List<T> items;
    protected final List selectedItems;
    protected LayoutInflater inflater;
    private final int itemLayout;

    public ListAdapter(Context context, int itemLayout, List<T> list, List selectedObjects) {
        super(context, itemLayout, list);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemLayout = itemLayout;
        this.items = list;
        this.selectedItems = selectedObjects;
        initialize(list);
    }

    /**
     * Called at the end of the base constructor, so a subclass override runs before that
     * subclass's own field initializers and constructor body.
     */
    protected void initialize(List<T> list) {

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = inflater.inflate(itemLayout, null, false);
        }

        refreshView(items.get(i), view);
        return view;
    }

    protected abstract void refreshView(T object, View view);
}

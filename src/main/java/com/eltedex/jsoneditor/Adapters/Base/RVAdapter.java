/*
 * Base RecyclerView adapter. onCreateViewHolder inflates the subclass's layout for the view type
 * and lets the subclass build a holder, and onBindViewHolder passes the item at that position to
 * the holder's bind. Holders are inner classes, so they share the adapter's OnAction callback. Row
 * clicks and item actions go back to the list's owner through that callback.
 */
package com.eltedex.jsoneditor.Adapters.Base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RVAdapter<T> extends RecyclerView.Adapter {
    protected final OnAction onAction;
    private final List<T> items;
    private final Activity activity;

    public List<T> getItems() {
        return items;
    }

    public RVAdapter(Activity activity, List<T> items, OnAction onAction) {
        this.onAction = onAction;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(this.activity, itemView);
    }

    protected abstract RecyclerView.ViewHolder createViewHolder(Activity activity, View view);

    /**
     * Every holder is cast to BaseViewHolder here, so createViewHolder must return a
     * BaseViewHolder or a subclass, or binding throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position), position);
    }

    protected abstract int getLayoutId(int viewType);

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each callback receives the item acted on. The row click listener ignores the boolean result,
     * while JsonAdapter's popup returns it as its menu-click result.
     */
    public interface OnAction<T> {
        boolean onRowClicked(T object);

        boolean onDeleteClicked(T object);

        boolean onCopyClicked(T object);

        boolean onEditClicked(T object);

        boolean onCloneClicked(T object);

        boolean onMoveUpClicked(T object);

        boolean onMoveDownClicked(T object);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        protected final Activity activity;
        protected final View view;

        public BaseViewHolder(Activity activity, View view) {
            super(view);
            this.activity = activity;
            this.view = view;
        }

        public void bind(final T object, int index) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAction.onRowClicked(object);
                }
            });
        }

    }
}

/*
 * Shows a list of JSON nodes in one row layout, filling three text lines by the node's kind. A
 * value shows its name and value. An object shows its name or array position plus cached size and
 * value summaries. An array shows its name or position plus object and value counts. Each row's
 * overflow image carries its node in its tag, and the popup it opens hands that node to OnAction
 * for copy, rename, delete, clone and moves.
 */
package com.eltedex.jsoneditor.Adapters;

import android.app.Activity;
import android.util.JsonToken;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltedex.jsoneditor.Adapters.Base.RVAdapter;
import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Objects.Base.JBase;
import com.eltedex.jsoneditor.Objects.JArray;
import com.eltedex.jsoneditor.Objects.JObject;
import com.eltedex.jsoneditor.Objects.JValue;
import com.eltedex.jsoneditor.R;

import java.util.List;

public class JsonAdapter extends RVAdapter<JBase> {

    public JsonAdapter(Activity activity, List<JBase> items, OnAction action) {
        super(activity, items, action);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(Activity activity, View view) {
        return new ViewHolder(activity, view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type gets the same row layout, so the view type argument is not consulted.
        return R.layout.list_item_value;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.text1)
        public TextView text1 = null;
        @BindView(R.id.text2)
        public TextView text2 = null;
        @BindView(R.id.text3)
        public TextView text3 = null;
        @BindView(R.id.image_overflow)
        public ImageView image_overflow;

        public ViewHolder(Activity activity, View view) {
            super(activity, view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(final JBase json_item, int index) {
            super.bind(json_item, index);
            // The tag is reset on every bind because holders are recycled; the popup menu reads it
            // later to know which node it acts on.
            this.image_overflow.setTag(json_item);

            // A node of none of these three kinds gets only the click listener and tag.
            if (json_item instanceof JValue) {
                bind((JValue) json_item);
            } else if (json_item instanceof JArray) {
                bind((JArray) json_item);
            } else if (json_item instanceof JObject) {
                bind((JObject) json_item);
            }
        }

        private void bind(JValue json_item) {
            // The name line is shown only for named values outside arrays; array elements and
            // unnamed values hide it.
            if (!json_item.isArrayItem && !AppHelper.isNullOrEmpty(json_item.name)) {
                text1.setText(json_item.name);
                text1.setVisibility(View.VISIBLE);
            } else {
                text1.setVisibility(View.GONE);
            }

            // NUMBER values must be held as a Double here. 3.0 casts to 3, compares equal and
            // shows "3", while 2.5 casts to 2, differs and shows "2.5". 1e20 saturates on the long
            // cast, compares unequal and shows "1.0E20".
            if (json_item.type == JsonToken.NUMBER) {
                double dvalue = (double) json_item.value;
                long lvalue = (long) dvalue;
                if (dvalue == lvalue) {
                    text2.setText(String.format("%d", lvalue));
                } else {
                    text2.setText(String.format("%s", dvalue));
                }
            } else {
                text2.setText(json_item != null && json_item.value != null ? json_item.value.toString() : null);
            }

            // Visibility is set on every path because a recycled view may have hidden these lines
            // for an earlier node.
            text2.setVisibility(View.VISIBLE);
            text3.setVisibility(View.GONE);
        }

        private void bind(JObject json_item) {
            // processChanges runs before the cache_ fields below are read; keep any new reads of
            // those fields after it.
            json_item.processChanges();

            if (!json_item.isArrayItem && !AppHelper.isNullOrEmpty(json_item.name)) {
                text1.setText(json_item.name);
                text1.setVisibility(View.VISIBLE);
            } else if (json_item.isArrayItem) {
                text1.setText(String.format("#%s", json_item.array_index));
                text1.setVisibility(View.VISIBLE);
            } else {
                text1.setVisibility(View.GONE);
            }

            text2.setText(json_item.cache_list_item_sizes_string);
            text2.setVisibility(View.VISIBLE);

            text3.setText(json_item.cache_list_item_values_html);
            text3.setVisibility(View.VISIBLE);
        }

        private void bind(JArray json_item) {
            json_item.processChanges();

            if (!json_item.isArrayItem && !AppHelper.isNullOrEmpty(json_item.name)) {
                text1.setText(json_item.name);
                text1.setVisibility(View.VISIBLE);
            } else if (json_item.isArrayItem) {
                text1.setText(String.format("#%s", json_item.array_index));
                text1.setVisibility(View.VISIBLE);
            } else {
                text1.setVisibility(View.GONE);
            }

            // Each count line is hidden when its count is zero, so an empty array shows at most
            // its label.
            if (json_item.getItemObjectCount() > 0) {
                text2.setText(String.format("%s objects", json_item.getItemObjectCount()));
                text2.setVisibility(View.VISIBLE);
            } else {
                text2.setVisibility(View.GONE);
            }

            if (json_item.getItemValueCount() > 0) {
                text3.setText(json_item.cache_list_item_values_html);
                text3.setVisibility(View.VISIBLE);
            } else {
                text3.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.image_overflow)
        public void onOverflowClicked(final ImageView imageView) {
            // The popup anchors on the overflow image and is built anew on each click.
            PopupMenu popup = new PopupMenu(imageView.getContext(), imageView);
            popup.inflate(R.menu.popup_item);
            popup.setOnMenuItemClickListener(
                    new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each action hands the tagged node to OnAction and returns its result
                            // as whether the click was handled; unknown ids return false.
                            switch (item.getItemId()) {
                                case R.id.menu_copy:
                                    return onAction.onCopyClicked(imageView.getTag());
                                case R.id.menu_change_name:
                                    return onAction.onEditClicked(imageView.getTag());
                                case R.id.menu_delete:
                                    return onAction.onDeleteClicked(imageView.getTag());
                                case R.id.menu_clone:
                                    return onAction.onCloneClicked(imageView.getTag());
                                case R.id.menu_move_up:
                                    return onAction.onMoveUpClicked(imageView.getTag());
                                case R.id.menu_move_down:
                                    return onAction.onMoveDownClicked(imageView.getTag());
                            }
                            return false;
                        }
                    });
            // Delete is always offered. Renaming is hidden for values and for array elements,
            // leaving it to objects and arrays that are not array elements.
            popup.getMenu().findItem(R.id.menu_delete).setVisible(true);
            popup.getMenu().findItem(R.id.menu_change_name).setVisible(
                    !((JBase) imageView.getTag()).isArrayItem
                            && !(imageView.getTag() instanceof JValue)
            );
            popup.show();
        }
    }
}

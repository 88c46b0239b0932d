/*
 * Lists themes, showing each one's name, whether it is light or dark, and its example drawable as
 * a background. The base ListAdapter supplies row views, and a row's view lookups are done once
 * and cached in the row's tag.
 */
package com.eltedex.jsoneditor.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltedex.jsoneditor.Adapters.Base.ListAdapter;
import com.eltedex.jsoneditor.Objects.ThemeItem;
import com.eltedex.jsoneditor.R;

import java.util.List;

public class ThemeAdapter extends ListAdapter<ThemeItem> {

    public ThemeAdapter(Context context, List<ThemeItem> items) {
        super(context, R.layout.list_item_theme, items, null);
    }

    @Override
    protected void refreshView(ThemeItem item, View convertView) {
        // A recycled row already carries its holder in the tag, so only a fresh row pays for the
        // ButterKnife lookup.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.text1.setText(item.name);
        // isLight picks the label: true shows "light", false shows "dark".
        holder.text2.setText(item.isLight ? "light" : "dark");
        holder.image_example.setBackgroundResource(item.exampleDrawable);
    }

    protected class ViewHolder {
        @BindView(R.id.text1)
        public TextView text1;
        @BindView(R.id.text2)
        public TextView text2;
        @BindView(R.id.image_example)
        public ImageView image_example;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

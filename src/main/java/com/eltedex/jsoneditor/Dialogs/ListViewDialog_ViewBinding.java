/*
 * Looks up list_view for ListViewDialog and sets it to null on unbind; a second unbind throws.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltedex.jsoneditor.R;

public class ListViewDialog_ViewBinding implements Unbinder {
  private ListViewDialog target;

  public ListViewDialog_ViewBinding(ListViewDialog target, View source) {
    this.target = target;

    // Fails if the layout has no ListView with this id.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  public void unbind() {
    ListViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
  }
}

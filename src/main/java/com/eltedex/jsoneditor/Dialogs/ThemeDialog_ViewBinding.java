/*
 * Binds the theme dialog's single ListView by id and clears it on unbind, throwing if unbind is
 * called a second time.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltedex.jsoneditor.R;

public class ThemeDialog_ViewBinding implements Unbinder {
  private ThemeDialog target;

  public ThemeDialog_ViewBinding(ThemeDialog target, View source) {
    this.target = target;

    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  public void unbind() {
    ThemeDialog target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
  }
}

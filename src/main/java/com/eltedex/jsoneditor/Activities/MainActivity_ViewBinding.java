/*
 * Fills a MainActivity's view fields by looking each one up by resource id under a root view, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so it must run after the activity's content view is set, or the lookups fail. Every lookup
 * is required: a missing id makes the ButterKnife utility throw, with the quoted field description
 * in its message, and the typed variant also checks the view's class. unbind may be called at most
 * once per instance, after which the activity holds none of these views.
 */
package com.eltedex.jsoneditor.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.eltedex.jsoneditor.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to mark that the bindings were already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Delegates with the decor view, the root of the whole window, so ids anywhere in the
    // activity's hierarchy are found, including those inside the drawer and toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress_bar'", ProgressBar.class);
    target.text_element_active = Utils.findRequiredViewAsType(source, R.id.text_element_active, "field 'text_element_active'", TextView.class);
    target.text_element_path = Utils.findRequiredViewAsType(source, R.id.text_element_path, "field 'text_element_path'", TextView.class);
    target.text_filename = Utils.findRequiredViewAsType(source, R.id.text_filename, "field 'text_filename'", TextView.class);
    target.text_json_type = Utils.findRequiredViewAsType(source, R.id.text_json_type, "field 'text_json_type'", TextView.class);
    target.image_level_up = Utils.findRequiredViewAsType(source, R.id.image_level_up, "field 'image_level_up'", ImageView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    // These three are bound as plain View without a class check, so any view type in the layout is
    // accepted for these ids.
    target.action_clipboard_clear = Utils.findRequiredView(source, R.id.action_clipboard_clear, "field 'action_clipboard_clear'");
    target.action_clipboard_paste = Utils.findRequiredView(source, R.id.action_clipboard_paste, "field 'action_clipboard_paste'");
    target.layout_clipboard = Utils.findRequiredView(source, R.id.layout_clipboard, "field 'layout_clipboard'");
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.text_no_results = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'text_no_results'", TextView.class);
    target.text_user_message = Utils.findRequiredViewAsType(source, R.id.text_user_message, "field 'text_user_message'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call lands here because the first one nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so this binding object cannot clear the same activity
    // twice.
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.recycler_view = null;
    target.progress_bar = null;
    target.text_element_active = null;
    target.text_element_path = null;
    target.text_filename = null;
    target.text_json_type = null;
    target.image_level_up = null;
    target.fab_add = null;
    target.action_clipboard_clear = null;
    target.action_clipboard_paste = null;
    target.layout_clipboard = null;
    target.text_info = null;
    target.text_no_results = null;
    target.text_user_message = null;
    target.adContainer = null;
  }
}

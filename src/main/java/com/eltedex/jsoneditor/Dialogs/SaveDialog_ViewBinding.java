/*
 * Connects a SaveDialog to the views of its inflated layout. The constructor looks up each view by
 * id and stores it in the dialog's public fields. It also hooks the indent checkbox and the folder
 * spinner to the dialog's handler methods. unbind reverses this by clearing the fields and
 * detaching both listeners, and may run only once per binding.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltedex.jsoneditor.R;

/**
 * Returned as an Unbinder so the holder can later call unbind and drop every view reference this
 * binding set.
 */
public class SaveDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SaveDialog target;

  /**
   * Kept apart from target.check_indent because unbind nulls that field before it needs the view
   * again to remove the listener.
   */
  private View checkIndentView;

  private View spinnerFolderLocationView;

  public SaveDialog_ViewBinding(SaveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description names both the
    // field and the handler method, so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.check_indent, "field 'check_indent' and method 'onIndentCheckChanged'");
    target.check_indent = Utils.castView(view, R.id.check_indent, "field 'check_indent'", CheckBox.class);
    checkIndentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new checked state is forwarded; the button argument is dropped.
        target.onIndentCheckChanged(isChecked);
      }
    });
    target.edit_number_of_spaces = Utils.findRequiredViewAsType(source, R.id.edit_number_of_spaces, "field 'edit_number_of_spaces'", EditText.class);
    target.layout_number_of_spaces = Utils.findRequiredView(source, R.id.layout_number_of_spaces, "field 'layout_number_of_spaces'");
    target.check_sort = Utils.findRequiredViewAsType(source, R.id.check_sort, "field 'check_sort'", CheckBox.class);
    target.edit_filename = Utils.findRequiredViewAsType(source, R.id.edit_filename, "field 'edit_filename'", EditText.class);
    target.layout_save_to_file_options = Utils.findRequiredView(source, R.id.layout_save_to_file_options, "field 'layout_save_to_file_options'");
    view = Utils.findRequiredView(source, R.id.spinner_folder_location, "field 'spinner_folder_location' and method 'onFolderLocationChanged'");
    target.spinner_folder_location = Utils.castView(view, R.id.spinner_folder_location, "field 'spinner_folder_location'", Spinner.class);
    spinnerFolderLocationView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        // Only the selected position reaches the dialog, not the item view or row id.
        target.onFolderLocationChanged(position);
      }

      // Left empty, so a spinner losing its selection never calls the dialog.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.text_location_info = Utils.findRequiredViewAsType(source, R.id.text_location_info, "field 'text_location_info'", TextView.class);
    target.layout_filename = Utils.findRequiredView(source, R.id.layout_filename, "field 'layout_filename'");
  }

  @Override
  public void unbind() {
    SaveDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners are then detached through the views kept in this
    // binding, so those views no longer reference the dialog.
    target.check_indent = null;
    target.edit_number_of_spaces = null;
    target.layout_number_of_spaces = null;
    target.check_sort = null;
    target.edit_filename = null;
    target.layout_save_to_file_options = null;
    target.spinner_folder_location = null;
    target.text_location_info = null;
    target.layout_filename = null;

    ((CompoundButton) checkIndentView).setOnCheckedChangeListener(null);
    checkIndentView = null;
    ((AdapterView<?>) spinnerFolderLocationView).setOnItemSelectedListener(null);
    spinnerFolderLocationView = null;
  }
}

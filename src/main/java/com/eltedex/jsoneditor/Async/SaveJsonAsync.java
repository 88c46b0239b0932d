/*
 * Serialises a JBase tree to a JSON file on a background thread while a non-cancelable progress
 * dialog is shown. doInBackground builds the target File from SaveOptions.save_file and can sort
 * the tree in place. It then writes the tree through a JsonWriter opened on the file's Uri via the
 * ContentResolver. The file, uri and failureMessage fields are filled on the worker thread and
 * handed to OnAction.onPost afterwards; the Boolean result is not passed on.
 */
package com.eltedex.jsoneditor.Async;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.JsonWriter;
import android.util.Log;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Objects.Base.JBase;
import com.eltedex.jsoneditor.Objects.SaveOptions;
import com.eltedex.jsoneditor.Objects.Stopwatch;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStreamWriter;

public class SaveJsonAsync extends AsyncTask<Void, Void, Boolean> {
    private final SaveOptions saveOptions;
    private OnAction onAction;
    private ProgressDialog progressDialog;
    private Context context;
    private JBase jBase;
    /**
     * Both stay null if an exception is thrown before they are assigned, in which case onPost
     * receives nulls.
     */
    private File file = null;
    private Uri uri = null;
    private String failureMessage;

    public SaveJsonAsync(Context context, JBase jBase, SaveOptions saveOptions, OnAction onAction) {
        this.context = context;
        this.jBase = jBase;
        this.saveOptions = saveOptions;

        this.onAction = onAction;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = ProgressDialog.show(context, "", "Saving ...", true);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            Stopwatch sp = new Stopwatch();
            String filename = AppHelper.addJsonExtension(saveOptions.save_file);
            file = new File(AppHelper.getSaveLocation(filename));
            uri = Uri.fromFile(file);

            if (saveOptions.should_sort) {
                // Sorting mutates the caller's tree, so the sorted order remains after saving.
                jBase.sort();
            }

            Log.d("SaveJSON", uri.toString());

            // try-with-resources closes the JsonWriter, which flushes the buffered writer and
            // closes the stream even if save throws.
            try (JsonWriter jsonWriter = new JsonWriter(new BufferedWriter(new OutputStreamWriter(context.getContentResolver().openOutputStream(uri))))) {
                // Indentation applies only when should_indent is set and the count is positive,
                // e.g. 4 spaces built by padRight; otherwise the empty indent makes JsonWriter
                // write compact output.
                if (saveOptions.should_indent && saveOptions.numberOfSpaces > 0) {
                    jsonWriter.setIndent(AppHelper.padRight(" ", saveOptions.numberOfSpaces, ' '));
                }
                else {
                    jsonWriter.setIndent("");
                }

                jBase.save(jsonWriter);
            }
            sp.logTime("Saved");

            return true;
        } catch (SecurityException ex) {
            // A SecurityException whose message contains "Permission Denial" gets advice to pick a
            // location; any other SecurityException keeps its own message.
            if (AppHelper.containsIgnoreCase(ex.getMessage(), "Permission Denial")) {
                failureMessage = String.format("Permission denied: Android is very strict in permissions and apps aren't " +
                        "allowed to write to certain locations. Please use \"Pick a location after clicking 'Save'\" to save to that location.");
                ex.printStackTrace();

                return false;
            }
            else {
                failureMessage = ex.getMessage();
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            failureMessage = ex.getMessage();
            ex.printStackTrace();
        }

        // Reached after every caught failure other than a permission denial.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // onAction may be null, in which case the save runs with no callback.
        if (onAction != null) {
            onAction.onPost(uri, file, failureMessage);
        }

        // Dismissed after onPost, so the dialog is still visible while the callback runs.
        progressDialog.dismiss();
    }

    public interface OnAction {
        void onPost(Uri uri, File file, String failureMessage);
    }
}

/*
 * Parses a JSON document into a JBase tree on a background thread and hands it to OnAction.post on
 * the UI thread. The source is a content Uri, or the file path in filename when uri is null. On
 * failure, post receives null together with failureMessage. The public permissionDenied flag lets
 * the caller tell a read-permission error apart from other failures.
 */
package com.eltedex.jsoneditor.Async;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.Objects.Base.JBase;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LoadJsonAsync extends AsyncTask<Void, Void, JBase> {
    /**
     * Public so the caller can inspect it after the task finishes; it is set only in the
     * IOException branch.
     */
    public boolean permissionDenied = false;
    private OnAction onAction;
    private String filename;
    private Uri uri;
    private Context context;
    private String failureMessage;

    public LoadJsonAsync(Context context, Uri uri, String filename, OnAction onAction) {
        this.context = context;
        this.filename = filename;
        this.uri = uri;
        this.onAction = onAction;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onAction.pre();
    }

    @Override
    protected JBase doInBackground(Void... params) {
        try {
            // The Uri takes precedence; when it is set, filename appears only in log messages.
            if (uri != null) {
                Log.d("LoadJSON", uri.toString());
                JBase jBase = AppHelper.loadJson(context, new InputStreamReader(context.getContentResolver().openInputStream(uri)));
                // A null parse result from a Uri is reported as an invalid file; the file-path
                // branch returns AppHelper.loadFile's result without setting a message.
                if (jBase == null) {
                    failureMessage = "Invalid file.";
                }
                return jBase;
            } else {
                FileInputStream inputStream = new FileInputStream(filename);
                return AppHelper.loadFile(context, inputStream);
            }
        } catch (IOException ex) {
            failureMessage = ex.getMessage();
            // When the IOException text contains "(Permission denied)", that text is replaced by a
            // readable message and the flag is raised.
            if (AppHelper.containsIgnoreCase(failureMessage, "(Permission denied)")) {
                permissionDenied = true;
                failureMessage = "No permission to read file";
            }
            Log.e("LoadJsonAsync", String.format("Failed to load %s: %s", filename, ex.getMessage()));
            ex.printStackTrace();
            return null;
        } catch (SecurityException ex) {
            // failureMessage is left null, so post receives null with no message.
            failureMessage = null;
            Log.e("LoadJsonAsync", String.format("Failed to load %s: %s", filename, ex.getMessage()));
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(JBase jBase) {
        super.onPostExecute(jBase);
        // post receives whatever failureMessage holds, which is null when loading succeeded.
        onAction.post(jBase, failureMessage);
    }

    public interface OnAction {
        void pre();

        void post(JBase result, String errorMessage);
    }
}

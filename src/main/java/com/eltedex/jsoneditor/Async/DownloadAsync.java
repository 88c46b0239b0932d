/*
 * Downloads the resource at a URL to the path from AppHelper.getDownloadLocation() on a background
 * thread while an indeterminate progress dialog is shown. OnAction.pre runs first on the UI
 * thread. doInBackground then streams the HTTP body to disk, and OnAction.post receives either the
 * saved path or null, along with failureMessage. failureMessage is written on the worker thread
 * and read later in onPostExecute or onCancelled. A non-null result means the copy reached end of
 * stream with no exception.
 */
package com.eltedex.jsoneditor.Async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.eltedex.jsoneditor.AppHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAsync extends AsyncTask<String, Integer, String> {
    private OnAction onAction;
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Stays null on success; set to the HTTP status text or the exception's toString() when
     * doInBackground returns null.
     */
    private String failureMessage;

    public DownloadAsync(Context context, OnAction onAction) {
        this.context = context;
        this.onAction = onAction;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.onAction.pre();
        // Indeterminate, non-cancelable spinner. It is dismissed in onPostExecute or onCancelled.
        progressDialog = ProgressDialog.show(context, "", "Downloading file ...", true);
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        // Resolved once: the same path is opened for writing and returned to the caller, so each
        // download truncates and overwrites the file at that path.
        String location = AppHelper.getDownloadLocation();

        try {
            // Only the first argument is used; with no arguments this throws
            // ArrayIndexOutOfBoundsException, which the catch below turns into failureMessage.
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // For a 404 this reads like "Server returned HTTP 404 Not Found"; no output file
                // has been opened yet, so nothing is written to disk.
                failureMessage =  "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
                return null;
            }
            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            output = new FileOutputStream(location);

            // A 4 KB buffer; read may fill only part of it, so exactly count bytes are written
            // each pass.
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // allow canceling with back button
                if (isCancelled()) {
                    input.close();
                    // Returning here still runs the finally block, which closes both streams and
                    // disconnects; the bytes written so far remain at location.
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            failureMessage = e.toString();
            return null;
        } finally {
            // Output is closed before input; close failures are swallowed so they never change the
            // returned result.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        // Reached only when the loop hit end of stream without cancellation or an exception.
        return location;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The toast appears only on failure; the null result is still passed to post so the caller
        // can react.
        if (!AppHelper.isNullOrEmpty(failureMessage)) {
            Toast.makeText(context, "Download failed: " + failureMessage, Toast.LENGTH_LONG).show();
        }

        // Dismissed before post, so the callback runs after the dialog is gone.
        progressDialog.dismiss();
        onAction.post(result, failureMessage);
    }

    @Override
    protected void onCancelled(String result) {
        progressDialog.dismiss();
        onAction.post(null, failureMessage);
    }

    /**
     * pre is called on the UI thread before the download starts; post receives the saved path or
     * null, plus the failure text, which is null after a successful download.
     */
    public interface OnAction {
        void pre();

        void post(String result, String failureMessage);
    }
}

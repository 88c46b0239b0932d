/*
 * Displays either a URI or a block of JSON text in a full-screen WebView inside a titleless dialog
 * with a close button. onCreateDialog binds the views and reads text from the URI through
 * AppHelper, turning runs of three spaces into tabs. It then loads the URI if one was given, or
 * else the text as JSON data. onStart afterwards stretches the window to fill the screen over a
 * transparent background.
 */
package com.eltedex.jsoneditor.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.R;

import java.io.IOException;

public class WebViewDialog extends AppCompatDialogFragment {

    private Context context;
    private String content;
    private Uri uri;

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.btn_close)
    public TextView closeButton;

    /**
     * Leaves context, content and uri unset.
     */
    public WebViewDialog() {
    }

    public WebViewDialog(Context context, String content) {
        super();

        this.context = context;
        this.content = content;
    }

    /**
     * With a URI set, onCreateDialog loads that URI straight into the WebView.
     */
    public WebViewDialog(Context context, Uri uri) {
        super();

        this.context = context;
        this.uri = uri;
    }

    @Override
    public void onStart() {
        super.onStart();
        //safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A transparent window background leaves only the layout's own drawing visible.
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(d);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_webview, null);
        ButterKnife.bind(this, view);

        try {
            // The text read from uri replaces content; on IOException the trace is printed and
            // content keeps its earlier value.
            content = AppHelper.readContent(getActivity(), this.uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each run of three spaces becomes one tab, so six spaces of indent become two tabs.
        if (content != null)
            content = content.replace("   ", "\t");
        // Content and file access are turned on so content and file URIs can be loaded.
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // A URI wins over text; text loads only when there is no URI and it is non-empty,
        // otherwise the WebView stays blank.
        if (this.uri != null) {
            webView.loadUrl(uri.toString());
        } else if (!AppHelper.isNullOrEmpty(content)){
            webView.loadData(content, "application/json", "utf-8");
        }

        closeButton.setOnClickListener(e->{
            dismiss();
        });

        // The builder uses the constructor's context, while the theme is resolved from the
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AppHelper.getDialogTheme(getActivity()));
        builder.setView(view);

        Dialog dlg = builder.create();
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dlg;
    }
}

/*
 * Covers saving, sharing and viewing the document as text. Saves go through the drawer's save
 * dialog to the folder that getSaveLocation names, with options for indent width and sorting.
 * Choosing the second folder entry, or the share item, instead hands a content Uri from the app's
 * file provider to a chooser, which sharedText unpacks and reads. Setup first puts external
 * storage where Downloads lies and empties the provider's static cache, so each test's folders are
 * picked up.
 */
package com.eltedex.jsoneditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import com.eltedex.jsoneditor.Dialogs.WebViewDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

public class SaveTest extends AppTest {
    private static final String JSON = "{\"b\":1,\"a\":{\"d\":2,\"c\":1}}";

    /**
     * As on a device, Downloads lies in the external storage that the file provider's paths name;
     * the provider forgets the folders of earlier tests.
     */
    @Before
    public void placeDownloadsInExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // sCache is a private static field, so it is reached through reflection.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The file that the chooser's ACTION_SEND carries, as its content Uri gives it.
     */
    private String sharedText() throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The ACTION_SEND intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.eltedex.jsoneditor.fileprovider", uri.getAuthority());
        return AppHelper.readContent(activity, uri);
    }

    @Test
    public void savesWithTheChosenIndentAndOrder() throws Exception {
        open(JSON);
        // Any name gives the save folder as its parent, and the folder is expected to start empty.
        File folder = new File(AppHelper.getSaveLocation("x")).getParentFile();
        String unsorted = rowText(0) + rowText(1);
        drawer(R.id.nav_save);
        type(R.id.edit_filename, "");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Filename is required.", ShadowToast.getTextOfLatestToast());
        // A missing filename writes nothing into the folder.
        assertEquals(0, folder.list().length);

        drawer(R.id.nav_save);
        type(R.id.edit_filename, "no-such-folder/out");
        press(DialogInterface.BUTTON_POSITIVE);
        // A path into a folder that doesn't exist reports the I/O error's message, and the rows on
        // screen keep their unsorted order.
        assertTrue(text(R.id.text_user_message).contains("No such file or directory"));
        assertEquals(unsorted, rowText(0) + rowText(1));

        drawer(R.id.nav_save);
        ((CheckBox) dialog().findViewById(R.id.check_indent)).setChecked(true);
        ((CheckBox) dialog().findViewById(R.id.check_sort)).setChecked(true);
        type(R.id.edit_number_of_spaces, "2");
        type(R.id.edit_filename, "out");
        press(DialogInterface.BUTTON_POSITIVE);
        File file = new File(folder, "out.json");
        // With two spaces and sorting, keys come out a before b and c before d at every level, and
        // the tree on screen is sorted as well.
        assertEquals("{\n  \"a\": {\n    \"c\": 1,\n    \"d\": 2\n  },\n  \"b\": 1\n}", new String(Files.readAllBytes(file.toPath())));
        assertEquals("a|2 properties|c: 1, d: 2", rowText(0));
        assertEquals("b|1|", rowText(1));
        assertEquals("Saved to " + file.getPath(), text(R.id.text_user_message));
        // Saving to a folder starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        drawer(R.id.nav_save);
        ((CheckBox) dialog().findViewById(R.id.check_indent)).setChecked(false);
        ((Spinner) dialog().findViewById(R.id.spinner_folder_location)).setSelection(1);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{\"a\":{\"c\":1,\"d\":2},\"b\":1}", sharedText());
    }

    @Test
    public void sharesTheDocumentAsAFile() throws Exception {
        open(JSON);
        drawer(R.id.nav_share);
        press(DialogInterface.BUTTON_POSITIVE);
        // Sharing with the dialog's defaults gives a three-space indent and keeps the document's
        // own key order.
        assertEquals("{\n   \"b\": 1,\n   \"a\": {\n      \"d\": 2,\n      \"c\": 1\n   }\n}", sharedText());
    }

    @Test
    public void showsTheDocumentAsText() throws Exception {
        open("{\"a\":{\"b\":true}}");
        drawer(R.id.nav_view_text);
        WebView webView = dialog().findViewById(R.id.webView);
        // The text view indents with tabs.
        assertEquals("{\n\t\"a\": {\n\t\t\"b\": true\n\t}\n}", shadowOf(webView).getLastLoadData().data);

        File file = new File(AppHelper.getSaveLocation("shown.json"));
        Files.write(file.toPath(), "[1]".getBytes());
        Uri uri = Uri.fromFile(file);
        // A dialog built from a Uri loads that Uri in the web view rather than the document's
        // text.
        new WebViewDialog(activity, uri).show(activity.getSupportFragmentManager(), "uri");
        idle();
        assertEquals(uri.toString(), shadowOf((WebView) dialog().findViewById(R.id.webView)).getLastLoadedUrl());

        Uri missing = Uri.fromFile(new File(file.getParent(), "missing.json"));
        // A Uri to a file that doesn't exist is still handed to the web view as the loaded URL.
        new WebViewDialog(activity, missing).show(activity.getSupportFragmentManager(), "missing");
        idle();
        assertEquals(missing.toString(), shadowOf((WebView) dialog().findViewById(R.id.webView)).getLastLoadedUrl());
    }
}

package com.eltedex.jsoneditor;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.JsonReader;

import com.eltedex.jsoneditor.Objects.Base.JBase;
import com.eltedex.jsoneditor.Objects.JArray;
import com.eltedex.jsoneditor.Objects.JObject;
import com.eltedex.jsoneditor.Objects.ThemeItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the activities, dialogs and tasks.
 */
public class AppHelper {

    /**
     * The themes; AppSettings.THEME holds a position in this list.
     */
    public static final List<ThemeItem> THEMES = Arrays.asList(
            new ThemeItem(R.style.ThemeDark, "Dark", false, R.drawable.theme_dark),
            new ThemeItem(R.style.ThemeLight, "Light", true, R.drawable.theme_light));

    public static ThemeItem findTheme(int position) {
        return THEMES.get(position);
    }

    public static int getDialogTheme(Context context) {
        ThemeItem theme = findTheme(AppSettings.getPref(context, AppSettings.THEME, AppSettings.THEME_DEFAULT));
        return theme.isLight ? R.style.DialogLight : R.style.DialogDark;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Orders names with null first.
     */
    public static int compareTo(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    }

    public static boolean containsIgnoreCase(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /**
     * The number in the text, or the fallback when the text holds none.
     */
    public static double convertToDouble(CharSequence text, double fallback) {
        try {
            return Double.parseDouble(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int convertToInt(CharSequence text, int fallback) {
        try {
            return Integer.parseInt(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The text followed by as many padding characters as make it length long.
     */
    public static String padRight(String text, int length, char padding) {
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < length) {
            sb.append(padding);
        }
        return sb.toString();
    }

    public static String addJsonExtension(String filename) {
        return filename.toLowerCase(Locale.ROOT).endsWith(".json") ? filename : filename + ".json";
    }

    public static String generateFilename() {
        return "json_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * The file a download is written to before it is loaded.
     */
    public static String getDownloadLocation() {
        return new File(System.getProperty("java.io.tmpdir"), "download.json").getPath();
    }

    /**
     * The path of the file in Downloads/JsonGenie, the folder SaveDialog names; the folder is made.
     */
    public static String getSaveLocation(String filename) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JsonGenie");
        folder.mkdirs();
        return new File(folder, filename).getPath();
    }

    /**
     * The root object or array of the JSON text, or null when the text holds neither.
     */
    public static JBase loadJson(Context context, Reader in) {
        try (JsonReader reader = new JsonReader(in)) {
            switch (reader.peek()) {
                case BEGIN_OBJECT:
                    return new JObject(null, reader);
                case BEGIN_ARRAY:
                    return new JArray(null, reader);
                default:
                    return null;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JBase loadFile(Context context, InputStream inputStream) {
        return loadJson(context, new InputStreamReader(inputStream));
    }

    /**
     * The text behind the Uri; with no Uri there is nothing to read.
     */
    public static String readContent(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No uri to read");
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * Opens the package's store page in the store app, or on the web where no store app answers.
     */
    public static void openGooglePlay(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share the app"));
    }

    public static void showDialog(Activity activity, DialogFragment dialogFragment) {
        dialogFragment.show(activity.getFragmentManager(), dialogFragment.getClass().getSimpleName());
    }
}

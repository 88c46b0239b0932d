/*
 * Wraps the app's default SharedPreferences in static get and save helpers keyed by the string
 * constants declared here, most keys paired with a default. Overloads pick the value type: int,
 * boolean, String, or a list of strings stored as one String joined by a separator. The
 * SharedPreferences instance is fetched once and cached in a static field, so only the first
 * call's Context is used to obtain it. Writes go through apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.eltedex.jsoneditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {

    /**
     * Each key should be read with the overload matching the type it was saved with;
     * SharedPreferences throws ClassCastException when a key holds a value of another type.
     */
    public static final String ASK_TO_EXIT = "preference_ask_to_exit";
    public static final boolean ASK_TO_EXIT_DEFAULT = true;
    public static final String HIDE_FAB_ON_SCROLL = "preference_hide_fab";
    public static final boolean HIDE_FAB_ON_SCROLL_DEFAULT = true;
    public static final String SEND_CRASH_REPORTS = "preference_send_crash_reports";
    public static final boolean SEND_CRASH_REPORTS_DEFAULT = true;
    public static final String THEME = "preference_theme";
    public static final int THEME_DEFAULT = 1;

    /**
     * Keys from here on that have no _DEFAULT partner are read with a default chosen by the
     * caller.
     */
    public static final String CONSENT_GIVEN = "CONSENT_GIVEN";
    public static final String SETTINGS_RUNCOUNT = "SETTINGS_RUNCOUNT";
    public static final String PREVIOUS_URLS = "PREVIOUS_URLS";
    public static final String URI_LAST_LOADED = "URI_LAST_LOADED";
    public static final String TEXT_LAST_LOADED = "TEXT_LAST_LOADED";
    public static final String SHARE_SHOULD_SORT = "SHARE_SHOULD_SORT";
    public static final boolean SHARE_SHOULD_SORT_DEFAULT = false;
    public static final String SHARE_SHOULD_INDENT = "SHARE_SHOULD_INDENT";
    public static final boolean SHARE_SHOULD_INDENT_DEFAULT = true;
    public static final String SHARE_NUMBER_OF_SPACES = "SHARE_NUMBER_OF_SPACES";
    public static final int SHARE_NUMBER_OF_SPACES_DEFAULT = 3;
    public static final String SAVE_SHOULD_SORT = "SAVE_SHOULD_SORT";
    public static final boolean SAVE_SHOULD_SORT_DEFAULT = false;
    public static final String SAVE_SHOULD_INDENT = "SAVE_SHOULD_INDENT";
    public static final boolean SAVE_SHOULD_INDENT_DEFAULT = false;
    public static final String SAVE_NUMBER_OF_SPACES = "SAVE_NUMBER_OF_SPACES";
    public static final int SAVE_NUMBER_OF_SPACES_DEFAULT = 3;
    public static final String SAVE_SHOULD_BACKUP_ORIGINAL = "SAVE_SHOULD_BACKUP_ORIGINAL";
    public static final boolean SAVE_SHOULD_BACKUP_ORIGINAL_DEFAULT = true;
    public static final String SAVE_SHOULD_OVERWRITE_ORIGINAL = "SAVE_SHOULD_OVERWRITE_ORIGINAL";
    public static final boolean SAVE_SHOULD_OVERWRITE_ORIGINAL_DEFAULT = true;
    public static final String SAVE_LOCATION_TYPE = "SAVE_LOCATION_TYPE";
    public static final String SAVE_LOCATION = "SAVE_LOCATION";
    public static final String SAVE_FILE = "SAVE_FILE";

    public static void savePref(Context context, String key, int value) {
        SharedPreferences preferences = getPrefs(context);
        // apply returns before the write reaches disk, but a following getPref on the same cached
        // instance already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Once the key is removed, later getPref calls return the caller's default again.
     */
    public static void clearPref(Context context, String key) {
        SharedPreferences preferences = getPrefs(context);
        preferences.edit().remove(key).apply();
    }

    public static void savePref(Context context, String key, String value) {
        SharedPreferences preferences = getPrefs(context);
        preferences.edit().putString(key, value).apply();
    }

    public static void savePref(Context context, String key, boolean value) {
        SharedPreferences preferences = getPrefs(context);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getPref(Context context, String key, int value) {
        SharedPreferences preferences = getPrefs(context);
        return preferences.getInt(key, value);
    }

    public static boolean getPref(Context context, String key, boolean value) {
        SharedPreferences preferences = getPrefs(context);
        return preferences.getBoolean(key, value);
    }

    public static String getPref(Context context, String key, String value) {
        SharedPreferences preferences = getPrefs(context);
        return preferences.getString(key, value);
    }

    /**
     * Cached instance shared by every helper in this class; null until the first call.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences getPrefs(Context context){
        if(prefs==null){
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    /**
     * The ArrayList parameter is the default and also selects this overload over the String one. A
     * missing value, or one that AppHelper.isNullOrEmpty rejects, returns that default object
     * itself, not a copy.
     */
    public static List<String> getPref(Context context, String key, ArrayList<String> value) {
        SharedPreferences preferences = getPrefs(context);
        String result = preferences.getString(key,null);
        if(AppHelper.isNullOrEmpty(result)){
            return value;
        }
        List<String> list = new ArrayList<>();
        // Example: "a@@@b" splits into ["a", "b"]. String.split drops trailing empty strings, so
        // "a@@@" reads back as ["a"].
        String[] array = result.split("@@@");
        for(String s:array){
            list.add(s);
        }
        return list;
    }

    public static void savePref(Context context, String key, List<String> value) {
        StringBuilder sb = new StringBuilder();
        for(String s:value){
            // This tests the builder's length, not the item's position, so a leading empty item
            // adds nothing: ["", "b"] is saved as "b".
            if(sb.length()>0){
                sb.append("@@@");
            }
            sb.append(s);
        }
        savePref(context,key,sb.toString());
    }
}

/*
 * Builds the settings screen from an XML preference resource and attaches click handlers to
 * individual entries by key. The saved theme number is resolved to a theme item before anything
 * else, so the screen is styled with it and the theme entry can show its name and whether it is
 * light or dark. Clicking an entry opens a dialog, shares the app or opens a store listing, and
 * each handler returns true to mark the click as handled. A recursive helper finds the group that
 * contains a given preference.
 */
package com.eltedex.jsoneditor.Activities;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

import com.eltedex.jsoneditor.AppHelper;
import com.eltedex.jsoneditor.AppSettings;
import com.eltedex.jsoneditor.Dialogs.GoPremiumDialog;
import com.eltedex.jsoneditor.Objects.ThemeItem;
import com.eltedex.jsoneditor.R;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppSettings.getPref falls back to THEME_DEFAULT when no theme has been saved yet.
        ThemeItem theme = AppHelper.findTheme(AppSettings.getPref(SettingsActivity.this, AppSettings.THEME, AppSettings.THEME_DEFAULT));
        // setTheme has to come before super.onCreate and before the preferences are inflated;
        // applied later, views that already exist keep the previous theme.
        setTheme(theme.id);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);

        // findPreference returns null for a key absent from R.xml.settings, so every key looked up
        // in this method has to exist in that resource for the following calls to succeed.
        Preference theme_preference = findPreference(AppSettings.THEME);
        theme_preference.setTitle(theme.name);
        theme_preference.setSummary(theme.isLight?"Light":"Dark");

        // Clicking the theme entry opens the premium dialog rather than a theme chooser, the same
        // dialog the buy-premium entry shows.
        theme_preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                AppHelper.showDialog(SettingsActivity.this, new GoPremiumDialog());
                return true;
            }
        });

        findPreference("preference_mgc").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // Hands the fixed package id to AppHelper, which opens the store page for it.
                AppHelper.openGooglePlay(SettingsActivity.this, "com.example.mygamecollection");
                return true;
            }
        });

        findPreference("preference_mbgc").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                AppHelper.openGooglePlay(SettingsActivity.this, "com.example.myboardgamecollection");
                return true;
            }
        });

        findPreference("preference_mdic").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                AppHelper.openGooglePlay(SettingsActivity.this, "com.example.mydisneyinfinitycollection");
                return true;
            }
        });

        findPreference("preference_buy_premium").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                AppHelper.showDialog(SettingsActivity.this, new GoPremiumDialog());
                return true;
            }
        });

        findPreference("preference_share").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                AppHelper.shareApp(SettingsActivity.this);
                return true;
            }
        });

        findPreference("preference_rate").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                AppHelper.openGooglePlay(SettingsActivity.this, "com.example.jsongenie");
                return true;
            }
        });
    }

    private PreferenceGroup getParent(Preference preference) {
        // Starts the search at the root preference screen.
        return getParent(getPreferenceScreen(), preference);
    }

    /**
     * Depth-first: a match at this level returns this group, otherwise each nested group is
     * searched in order and the first non-null result wins. Returns null when the preference is
     * nowhere below groupToLook. Matching is by reference (==), not by key.
     */
    private PreferenceGroup getParent(PreferenceGroup groupToLook, Preference preference) {
        for (int i = 0; i < groupToLook.getPreferenceCount(); i++) {
            Preference p = groupToLook.getPreference(i);

            if (p == preference) return groupToLook;
            if (PreferenceGroup.class.isInstance(p)) {
                PreferenceGroup parent = getParent(((PreferenceGroup) p), preference);
                if (parent != null) return parent;
            }
        }
        return null;
    }

}

/*
 * Tests the settings screen and how the main screen honours it. openSettings opens it from the
 * drawer, checks that the started intent names SettingsActivity and builds that activity from it,
 * so the settings field is set only after openSettings runs. tap then fires a preference's click
 * listener directly and returns whatever activity it started. The tests cover the store and share
 * entries, the theme entries, and settings that change scrolling, back behaviour and theming.
 */
package com.eltedex.jsoneditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.eltedex.jsoneditor.Activities.SettingsActivity;
import com.eltedex.jsoneditor.Dialogs.ThemeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {
    private SettingsActivity settings;

    private void openSettings() {
        drawer(R.id.nav_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started intents rather than launching them, so the recorded intent
        // is replayed into a real SettingsActivity.
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Taps the entry and gives the activity it starts, if any.
     */
    private Intent tap(String key) {
        Preference preference = settings.findPreference(key);
        // The listener is called directly rather than through a click on the preference list.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void themeAndPremiumEntriesOfferOnlyThePremiumApp() {
        start();
        openSettings();
        Preference theme = settings.findPreference(AppSettings.THEME);
        assertEquals("Light", theme.getTitle());
        assertEquals("Light", theme.getSummary());

        // Both entries open a dialog rather than an activity, and only its positive button starts
        // the premium app's store page.
        for (String key : new String[]{AppSettings.THEME, "preference_buy_premium"}) {
            assertNull(tap(key));
            assertTrue(dialog().isShowing());
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals("market://details?id=com.eltedex.jsongenie.premium", shadowOf(settings).getNextStartedActivity().getDataString());
        }
        // -1 is the fallback, so neither entry wrote a theme value.
        assertEquals(-1, AppSettings.getPref(context(), AppSettings.THEME, -1));
    }

    @Test
    public void sharesAndOpensStorePages() {
        start();
        openSettings();
        Intent share = tap("preference_share").getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the app's own package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.eltedex.jsoneditor"));
        assertEquals("market://details?id=com.example.jsongenie", tap("preference_rate").getDataString());
        assertEquals("market://details?id=com.example.mygamecollection", tap("preference_mgc").getDataString());
        assertEquals("market://details?id=com.example.myboardgamecollection", tap("preference_mbgc").getDataString());
        assertEquals("market://details?id=com.example.mydisneyinfinitycollection", tap("preference_mdic").getDataString());

        // With no store app, only a browser answers.
        shadowOf(settings.getApplication()).checkActivities(true);
        // A match is registered only for the web store address, so rate falls back to it.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.jsongenie"));
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals(web.getDataString(), tap("preference_rate").getDataString());
    }

    @Test
    public void mainActivityHonoursChangedSettings() {
        open("[" + "1,".repeat(59) + "1]");
        openSettings();
        ((CheckBoxPreference) settings.findPreference(AppSettings.HIDE_FAB_ON_SCROLL)).setChecked(false);
        ((CheckBoxPreference) settings.findPreference(AppSettings.ASK_TO_EXIT)).setChecked(false);
        // Pausing and resuming lets the main activity pick up the changed preferences, as the
        // checks that follow show.
        controller.pause().resume();
        scroll(1200);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_add).getVisibility());
        // With asking to exit turned off, back finishes at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void darkThemeReachesSettingsAndDialogs() {
        // Theme 0 is the dark one, as the Dark summary later confirms.
        AppSettings.savePref(context(), AppSettings.THEME, 0);
        start();
        drawer(R.id.nav_open_text);
        TypedValue accent = new TypedValue();
        // The dialog's own context resolves the dark accent, so the theme reaches dialogs too.
        dialog().getContext().getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
        assertEquals(activity.getColor(R.color.dark_accent), accent.data);
        openSettings();
        assertEquals("Dark", settings.findPreference(AppSettings.THEME).getSummary());
    }

    @Test
    public void themeDialogListsTheThemes() {
        start();
        AppHelper.showDialog(activity, new ThemeDialog(activity, AppHelper.THEMES, position -> { }));
        idle();
        ListView list = dialog().findViewById(R.id.list_view);
        // There are two themes. Position 1 is Light, with its lower-case name as the second line.
        assertEquals(2, list.getAdapter().getCount());
        View light = list.getAdapter().getView(1, null, list);
        assertEquals("Light", text(light, R.id.text1));
        assertEquals("light", text(light, R.id.text2));
    }
}

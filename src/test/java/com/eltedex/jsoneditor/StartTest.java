/*
 * Covers startup and the main screen's exits: the first-run consent dialog, reopening the previous
 * document from stored preferences, the stored theme, the toolbar's drawer button and how back
 * behaves. settle advances the main looper by a second and computes the scroll, so the drawer's
 * animation finishes before its state is checked.
 */
package com.eltedex.jsoneditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.eltedex.jsoneditor.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

public class StartTest extends AppTest {

    @Test
    public void firstRunAsksForConsent() {
        // Consent is not stored yet, so the dialog shows over the empty-state info text.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(text(first.getWindow().getDecorView(), R.id.text_info).startsWith("Open a JSON file"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppSettings.getPref(context(), AppSettings.CONSENT_GIVEN, false));
        assertFalse(first.isFinishing());

        // Clearing consent makes the next activity ask again, and declining finishes it.
        AppSettings.clearPref(context(), AppSettings.CONSENT_GIVEN);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(second.isFinishing());
    }

    @Test
    public void reopensTheLastFileElseTheLastText() throws Exception {
        // Only the last text is stored here, so that text is what loads.
        AppSettings.savePref(context(), AppSettings.TEXT_LAST_LOADED, "[1,2,3]");
        start();
        assertEquals(3, list().getAdapter().getItemCount());

        File file = File.createTempFile("last", ".json");
        Files.write(file.toPath(), "{\"a\":1}".getBytes());
        // Once a last Uri is stored as well, the file wins over the text and its name appears.
        AppSettings.savePref(context(), AppSettings.URI_LAST_LOADED, Uri.fromFile(file).toString());
        start();
        assertEquals("a|1|", rowText(0));
        assertEquals(file.getName(), text(R.id.text_filename));
    }

    @Test
    public void appliesTheStoredThemeAndOpensTheDrawerFromTheToolbar() {
        AppSettings.savePref(context(), AppSettings.THEME, 0);
        start();
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(activity.getColor(R.color.dark_primary), primary.data);

        ArrayList<View> buttons = new ArrayList<>();
        // The navigation button is found by its content description.
        activity.findViewById(R.id.toolbar).findViewsWithText(buttons, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        open("{\"a\":{}}");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is open at once. Closing it with back
        // animates, hence settle.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer closed, back asks before exiting, and only the positive answer finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    /**
     * Lets the drawer's slide run to its end, as the frames drawn meanwhile would.
     */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer to the position that the elapsed time gives.
        drawer.computeScroll();
        idle();
    }

    @Test
    public void backFinishesAtOnceWhenAskToExitIsOff() {
        AppSettings.savePref(context(), AppSettings.ASK_TO_EXIT, false);
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Base for Robolectric tests that run MainActivity as a user would. Each test starts from cleared
 * AppSettings preferences and with each AsyncTask's background work run on the calling thread,
 * then uses start or open to launch the activity, and the helpers to pick drawer entries, fill and
 * press the latest dialog, and read or act on list rows. Helpers that click, scroll or deliver
 * results idle the main looper afterwards so posted work has finished before the test checks the
 * screen.
 */
package com.eltedex.jsoneditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltedex.jsoneditor.Activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the app as a user would and drives it through its menus, rows and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetApp() throws Exception {
        // AppSettings keeps the preferences of the first test's application otherwise.
        Field prefs = AppSettings.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // Background work runs at once on the calling thread, so loads and saves finish inside the
        // step that starts them; their results still reach the main thread through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        // Runs everything queued on the main looper, such as task results and dialog callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts MainActivity for a user who has agreed already.
     */
    protected MainActivity start() {
        // Consent is stored first so onCreate skips ConsentDialog and goes straight to
        // loadLastDocument.
        AppSettings.savePref(context(), AppSettings.CONSENT_GIVEN, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /**
     * Starts the app and loads the JSON through the drawer's paste entry.
     */
    protected MainActivity open(String json) {
        start();
        drawer(R.id.nav_open_text);
        // R.id.edit is looked up in the latest dialog, the one the paste entry just opened.
        type(R.id.edit, json);
        press(DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    /**
     * Opens the Uri through the drawer's entry and the system picker.
     */
    protected void pick(Uri uri) {
        drawer(R.id.nav_open_file);
        // The picker never runs: its intent is caught here and a result with the chosen Uri is fed
        // back as if the user had picked it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    protected void drawer(int id) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same listener a tap on the entry would.
        navigation.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void type(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    protected static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    protected RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is measured and laid out at 480 by 800 pixels so view holders exist for the
        // rows in that area; row only finds rows inside it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Scrolls the list by dy pixels, in steps as a finger would.
     */
    protected void scroll(int dy) {
        // Four steps of dy / 4 each; a remainder is lost, e.g. dy 10 scrolls 4 × 2 = 8 pixels.
        for (int i = 0; i < 4; i++) {
            list().scrollBy(0, dy / 4);
        }
        // Advancing the clock a second lets work the scroll posted, such as the button's hide or
        // show, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The texts of a row: its label, its value or sizes, and its summary.
     */
    protected String rowText(int position) {
        View row = row(position);
        return text(row, R.id.text1) + "|" + text(row, R.id.text2) + "|" + text(row, R.id.text3);
    }

    /**
     * Picks an entry of a row's overflow menu.
     */
    protected void overflow(int position, int menuId) {
        row(position).findViewById(R.id.image_overflow).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not tapped; its click listener is called directly with the chosen menu
        // item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuId));
        idle();
    }

    protected static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // A view that is not visible reads as empty, so one string checks both text and
        // visibility.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    protected String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}

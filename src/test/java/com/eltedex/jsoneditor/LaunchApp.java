package com.eltedex.jsoneditor;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltedex.jsoneditor.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/**
 * Starts the app as Android would, agrees to the first-run dialog, opens the file named by
 * -Djson through the drawer's picker, and prints the screen's texts:
 * mvn test -Dtest=LaunchApp -Djson=path/to/file.json
 * Its name keeps it out of the test run.
 */
public class LaunchApp extends AppTest {

    @Test
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        String json = System.getProperty("json");
        if (json != null) {
            pick(Uri.fromFile(new File(json)));
        }
        list();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

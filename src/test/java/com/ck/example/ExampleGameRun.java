/*
 * Prints a walk through the example game instead of asserting anything: it reports the install
 * check if one showed, starts behind it, asks to log in, and then for five seconds of wall time
 * keeps idling the main looper while printing every newly shown SDK dialog and every activity the
 * game starts. Dialog titles come from a search of the visible views.
 */
package com.ck.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the example game under Robolectric against the server stand-in. It inits,
 * asks to log in, and prints each callback that reaches the game and each SDK screen that opens.
 * Not a test (surefire leaves *Run classes out unless named with -Dtest).
 */
public class ExampleGameRun extends GameTestBase {
    /**
     * Dialogs already printed, so each is printed once across the loop's passes.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void run() {
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no alert was shown at init.
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        if (check != null) {
            System.out.println("[screen] install check: " + shadowOf(check).getMessage());
            System.out.println("[game] the app is not signed, so the game goes on behind the install check");
        }
        startBehindTheInstallCheck();
        System.out.println("[game] asks to log in");
        game.login();
        // Runs a fixed five seconds whatever happens; the run never fails on its own.
        long end = Clock.systemUTC().millis() + 5000;
        while (Clock.systemUTC().millis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            printScreens();
            // Gives other threads, such as those serving requests, a chance to run between passes.
            Thread.yield();
        }
    }

    private void printScreens() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Alerts are left out, since the install check is printed once above, and only dialogs
            // still showing count.
            if (!seen.contains(dialog) && dialog.isShowing() && !(dialog instanceof AlertDialog)) {
                seen.add(dialog);
                System.out.println("[screen] " + dialog.getClass().getSimpleName() + ": " + title(dialog.getWindow().getDecorView()));
            }
        }
        // Each call takes the next started intent off the queue, so each activity start is printed
        // once.
        Intent started = shadowOf(game).getNextStartedActivity();
        if (started != null) {
            // Prints null when the intent has no webUrl extra.
            System.out.println("[screen] " + started.getComponent().getShortClassName() + ": " + started.getStringExtra("webUrl"));
        }
    }

    /** The first shown text of a view whose id names a title, else the first shown text. */
    private static String title(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        for (TextView text : texts) {
            // Views without an id get an empty name, so they never count as titles.
            String name = text.getId() == View.NO_ID ? "" : text.getResources().getResourceEntryName(text.getId());
            // A title view with empty text is passed over, and the second loop then takes the
            // first non-empty text.
            if (name.contains("title") && text.getText().length() > 0) {
                return text.getText().toString();
            }
        }
        for (TextView text : texts) {
            if (text.getText().length() > 0) {
                return text.getText().toString();
            }
        }
        // Empty when no visible view holds any text.
        return "";
    }

    private static void collect(View view, List<TextView> texts) {
        // Hidden and gone subtrees are skipped, so their texts are never reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as buttons count as text views too.
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

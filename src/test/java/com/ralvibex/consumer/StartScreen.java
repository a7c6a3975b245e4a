/*
 * A Robolectric test that can also be run as a program: main runs it under JUnitCore, prints each
 * failure's trace and exits with 0 or 1. The test sets up StartActivity, waits until it either
 * starts another activity or shows btnRetry, then builds the started activity from that same
 * intent. It draws the screen's decor view into a bitmap and paints each dialog that is showing,
 * centered, over it. It then writes a PNG and walks the view trees to print every shown, non-empty
 * text.
 */
package com.ralvibex.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvibex.consumer.ui.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the stand-in server, launches the launcher activity as the manifest names it,
 * follows it to the screen it opens, saves that screen (with the dialogs it shows drawn over it) as
 * target/screenshots/start.png and prints its texts.
 * With -Dstart.onboarded=true it starts as a returning user (onboarding seen). Run through JUnit from main(), since
 * Robolectric needs its runner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartScreen {

    /**
     * JUnit applies this rule around each test method; the test reads its base URL and its
     * preferences.
     */
    @Rule
    public TestServer server = new TestServer();

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code lets a script tell a failed run from a passing one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.baseUrl());
        // Boolean.getBoolean reads a system property, so the flag comes from -D on the command
        // line, not from args.
        if (Boolean.getBoolean("start.onboarded")) {
            // a returning user's device: onboarding ended on an earlier run, so the launcher opens the main screen
            server.prefs().edit().putBoolean("on_boarding_opened_once", true).commit();
        }
        // setup drives the activity through create, start, post-create, resume and visible.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Either outcome ends the wait: a started activity when the launcher moves on, or btnRetry
        // shown when it stays. If neither happens within thirty seconds, the test fails.
        Rx.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null || start.findViewById(R.id.btnRetry).isShown());
        Intent next = shadowOf(start).getNextStartedActivity();
        // With no started activity, the launcher itself is the screen. Otherwise the class named
        // in the intent is loaded and launched with that intent, so it gets the extras the app
        // built.
        Activity shown = next == null ? start
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().visible().get();
        // Idling once more lets work posted during the launch, such as layout and dialogs, run
        // before drawing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        // At mdpi one dp is one pixel, so the w360dp-h640dp qualifiers give a bitmap about 360 by
        // 640 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<View> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs can also list dialogs that have since been dismissed, so those are
            // skipped.
            if (!dialog.isShowing()) continue;
            View window = dialog.getWindow().getDecorView();
            canvas.save();
            // Centers each dialog: a 300-pixel-wide dialog on a 360-pixel screen moves right by
            // 30. save and restore keep the shifts from adding up across dialogs.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            dialogs.add(window);
        }
        File png = new File("target/screenshots/start.png");
        // mkdirs creates the folders if they are missing; the path is relative to the working
        // directory.
        png.getParentFile().mkdirs();
        // try-with-resources closes the stream even when compress throws. PNG is lossless, so the
        // quality of 100 has no effect.
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + shown.getClass().getSimpleName() + ", saved to " + png.getAbsolutePath());
        printTexts(root);
        for (View dialog : dialogs) {
            System.out.println("dialog over it:");
            printTexts(dialog);
        }
    }

    private static void printTexts(View view) {
        // A hidden view and all its descendants are skipped; texts are printed in depth-first
        // order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

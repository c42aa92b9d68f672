/*
 * Gives the tests one way to launch and follow the app. startApp starts the local service on the
 * port of the app's base_url and opens the splash. next runs the main looper past the splash timer
 * and builds the next queued started activity. The start test prints the visible text of the
 * screen reached, showing an empty field's hint in brackets.
 */
package com.sollaza.nri_calculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import webservice.NriApiServer;

/**
 * The README's start: the web-service stand-in, then the app from its splash, under Robolectric;
 * prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Activity screen = startApp();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    static Activity startApp() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        NriApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        Robolectric.buildActivity(SplaceActivity.class).setup();
        return next();
    }

    /** Lets the splash timer run out, then opens the next screen asked for. */
    static Activity next() throws Exception {
        // Three seconds covers the 2-second splash timer; on other screens it just runs pending
        // work.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Null when nothing was started, so the next line would fail; a caller must expect a
        // screen change.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        // A hidden view is skipped with all its children.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

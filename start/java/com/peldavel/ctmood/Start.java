package com.peldavel.ctmood;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavel.ctmood.presentation.root.RootActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: the stand-in backend on a free port, then RootActivity under Robolectric
 * (the app's host), with the app's own manifest and AndroidApp. Prints the texts of the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0, new File("stubs/backend-data.json"));
        System.setProperty("ctmood.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

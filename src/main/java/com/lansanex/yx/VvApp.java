/*
 * Keeps the application context in a static field when the process starts, for static helpers to
 * use; getContext returns null until onCreate has run.
 */
package com.lansanex.yx;

import android.app.Application;
import android.content.Context;

/**
 * The application. Holds the nickname of the signed-in user for the chat and hands its context
 * to the helpers that have none of their own.
 */
public class VvApp extends Application {

    public static String currentUserNick = "";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

/*
 * Keeps the running Application in a static field when the platform creates it, so code without a
 * Context can reach resources through getNonNullInstance.
 */
package com.belrozo.videobox;

import android.app.Application;

public class VideoBoxApplication extends Application {
    private static VideoBoxApplication instance;

    /**
     * The host creates the Application before any screen, so it is set by the time a screen asks.
     */
    public static VideoBoxApplication getNonNullInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

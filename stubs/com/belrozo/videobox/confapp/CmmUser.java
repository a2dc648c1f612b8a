/*
 * Stand-in for the meeting engine's user (see ConfInst).
 */
package com.belrozo.videobox.confapp;

public class CmmUser {
    private final String screenName;

    public CmmUser(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}

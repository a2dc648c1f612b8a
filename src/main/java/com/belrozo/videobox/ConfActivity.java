package com.belrozo.videobox;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.proguard.ConfHost;

/**
 * The meeting screen, which the meeting's dialogs open on.
 */
public class ConfActivity extends ZMActivity implements ConfHost {
}

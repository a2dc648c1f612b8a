package us.zoom.androidlib.app;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's base activity. Every dialog is shown through its support fragment manager.
 */
public class ZMActivity extends FragmentActivity {
}

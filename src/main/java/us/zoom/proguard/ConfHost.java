/*
 * Lets meeting code close its hosting screen without depending on an activity class.
 */
package us.zoom.proguard;

/**
 * The screen that hosts a meeting.
 */
public interface ConfHost {
    void finish();
}

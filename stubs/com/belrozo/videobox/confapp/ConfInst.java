/*
 * Stand-in for the meeting engine's conference instance. In the full app it is a native library
 * that talks to the meeting service, which these machines lack; this one keeps the meeting's state
 * in memory. The plain setters play the meeting's side, the getters read what the app asked.
 */
package com.belrozo.videobox.confapp;

import java.util.ArrayList;
import java.util.List;

public class ConfInst {
    public static final int SHARE_NONE = 0;
    public static final int SHARE_LOCAL = 1;
    public static final int SHARE_REMOTE = 2;

    private final List<Boolean> liveTranscriptApprovals = new ArrayList<>();
    private final List<Boolean> liveTranscriptRequestsAnonymous = new ArrayList<>();
    private final List<Boolean> whiteboardsOpenedNewUi = new ArrayList<>();
    private boolean askForLiveTranscriptEnabled = true;
    private boolean loginToJoinAsked;
    private boolean left;
    private boolean webinar;
    private String registrationUrl;
    private int share = SHARE_NONE;

    public void approveStartLiveTranscript(boolean approved) {
        liveTranscriptApprovals.add(approved);
    }

    public List<Boolean> getLiveTranscriptApprovals() {
        return liveTranscriptApprovals;
    }

    public void sendStartLiveTranscriptRequest(boolean anonymous) {
        liveTranscriptRequestsAnonymous.add(anonymous);
    }

    public List<Boolean> getLiveTranscriptRequestsAnonymous() {
        return liveTranscriptRequestsAnonymous;
    }

    public void setAskForLiveTranscriptEnabled(boolean enabled) {
        askForLiveTranscriptEnabled = enabled;
    }

    public boolean isAskForLiveTranscriptEnabled() {
        return askForLiveTranscriptEnabled;
    }

    public void loginToJoinMeeting() {
        loginToJoinAsked = true;
    }

    public void setLoginToJoinAsked(boolean asked) {
        loginToJoinAsked = asked;
    }

    public boolean isLoginToJoinAsked() {
        return loginToJoinAsked;
    }

    public void leaveConference() {
        left = true;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return left;
    }

    public void setWebinar(boolean webinar) {
        this.webinar = webinar;
    }

    public boolean isWebinar() {
        return webinar;
    }

    public void setRegistrationUrl(String registrationUrl) {
        this.registrationUrl = registrationUrl;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    /**
     * Who shares: SHARE_NONE, SHARE_LOCAL (this device) or SHARE_REMOTE (another user).
     */
    public void setShare(int share) {
        this.share = share;
    }

    public int getShare() {
        return share;
    }

    public boolean isLocalSharing() {
        return share == SHARE_LOCAL;
    }

    public void stopLocalShare() {
        if (share == SHARE_LOCAL) {
            share = SHARE_NONE;
        }
    }

    public void stopRemoteShare() {
        if (share == SHARE_REMOTE) {
            share = SHARE_NONE;
        }
    }

    public void openWhiteboard(boolean newUi) {
        whiteboardsOpenedNewUi.add(newUi);
    }

    /**
     * One entry per whiteboard opened: whether it opened in the new UI.
     */
    public List<Boolean> getWhiteboardsOpenedNewUi() {
        return whiteboardsOpenedNewUi;
    }
}

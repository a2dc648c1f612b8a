/*
 * An immutable value that pairs the requesting user's id with whether the request is anonymous;
 * both are set once in the constructor.
 */
package us.zoom.proguard;

/**
 * A user's request to start live transcript, named or anonymous.
 */
public class LiveTranscriptRequest {
    private final long userId;
    private final boolean anonymous;

    public LiveTranscriptRequest(long userId, boolean anonymous) {
        this.userId = userId;
        this.anonymous = anonymous;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}

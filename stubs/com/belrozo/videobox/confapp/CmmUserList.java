/*
 * Stand-in for the meeting engine's list of the users in the meeting (see ConfInst): kept in
 * memory, filled and emptied by the meeting's side.
 */
package com.belrozo.videobox.confapp;

import java.util.HashMap;
import java.util.Map;

public class CmmUserList {
    private final Map<Long, CmmUser> users = new HashMap<>();

    public void addUser(long userId, String screenName) {
        users.put(userId, new CmmUser(screenName));
    }

    public void removeUser(long userId) {
        users.remove(userId);
    }

    /**
     * Null for a user who is not in the meeting.
     */
    public CmmUser getUserById(long userId) {
        return users.get(userId);
    }
}

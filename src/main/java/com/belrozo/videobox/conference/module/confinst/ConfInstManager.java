/*
 * A process-wide singleton, created eagerly at class load, that holds one ConfInst and one
 * CmmUserList. Every helper reaches them through getInstance, so all callers share the same
 * meeting state.
 */
package com.belrozo.videobox.conference.module.confinst;

import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfInst;

/**
 * Holds the meeting engine's ConfInst and its user list.
 */
public class ConfInstManager {
    private static final ConfInstManager instance = new ConfInstManager();

    private final ConfInst confInst = new ConfInst();
    private final CmmUserList userList = new CmmUserList();

    public static ConfInstManager getInstance() {
        return instance;
    }

    public ConfInst getConfInst() {
        return confInst;
    }

    public CmmUserList getUserList() {
        return userList;
    }
}

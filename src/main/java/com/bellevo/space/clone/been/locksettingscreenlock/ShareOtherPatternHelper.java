/*
 * A stateful checker for drawn unlock patterns: each pattern is a list of cell numbers joined into
 * one string and compared with the string stored under GESTURE_PWD_KEY. Setting relies on one
 * instance across calls, because the first valid drawing is held in tmpPwd until the next call.
 * After each validate call, the caller reads getMessage, isOk and isFinish.
 */
package com.bellevo.space.clone.been.locksettingscreenlock;

import java.util.List;

/**
 * The rules of the pattern lock. Setting: a pattern of at least four cells is drawn twice the same
 * and then saved. Checking: only the saved pattern passes.
 */
public class ShareOtherPatternHelper {
    public static final int MIN_SIZE = 4;
    private static final String GESTURE_PWD_KEY = "gesture_pwd_key";

    /**
     * These four fields hold the outcome of the last validate call.
     */
    private String message;
    private String tmpPwd;
    private boolean isOk;
    private boolean isFinish;

    public void validateForSetting(List<Integer> hitList) {
        // Cleared first, so every early return reports failure.
        isOk = false;
        // A null list or one with fewer than 4 cells is rejected, and tmpPwd is left as it was.
        if (hitList == null || hitList.size() < MIN_SIZE) {
            message = "Connect at least " + MIN_SIZE + " points, please try again";
            return;
        }
        String pwd = convert2String(hitList);
        if (tmpPwd == null) {
            // The first good drawing is kept until it is drawn again.
            tmpPwd = pwd;
            message = "Draw the unlock pattern again";
            isOk = true;
        } else if (tmpPwd.equals(pwd)) {
            // The setting flow stores the pattern only here, after two matching drawings.
            PrefFindSharedPreferencesUtil.getInstance().saveString(GESTURE_PWD_KEY, pwd);
            message = getSettingSuccessMsg();
            isOk = true;
            isFinish = true;
        } else {
            // A mismatch clears the first drawing, so the next valid one starts over as a first
            // drawing.
            tmpPwd = null;
            message = "Not the same as before, please draw a new pattern";
        }
    }

    public void validateForChecking(List<Integer> hitList) {
        String saved = PrefFindSharedPreferencesUtil.getInstance().getString(GESTURE_PWD_KEY);
        // Also fails when no pattern has been saved yet.
        isOk = hitList != null && saved != null && saved.equals(convert2String(hitList));
        isFinish = isOk;
        message = isOk ? "Unlocked" : "Wrong pattern, please try again";
    }

    /**
     * Appends the cell numbers in order with no separator; for example, [0, 1, 2, 5] gives "0125".
     */
    private static String convert2String(List<Integer> hitList) {
        StringBuilder pwd = new StringBuilder();
        for (Integer cell : hitList) {
            pwd.append(cell);
        }
        return pwd.toString();
    }

    public String getSettingSuccessMsg() {
        return "The unlock pattern is set";
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return isOk;
    }

    public boolean isFinish() {
        return isFinish;
    }
}

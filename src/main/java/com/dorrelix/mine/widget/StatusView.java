/*
 * Overlay layout that remembers the last status it was asked to show. show stores that status and
 * makes the view visible, and getStatus reads it back.
 */
package com.dorrelix.mine.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands over a list to show its state instead of rows, such as 10 for no messages or 8 for a
 * server that cannot be found.
 */
public class StatusView extends FrameLayout {
    private int status;

    public StatusView(Context context) {
        super(context);
    }

    /** Shows this status; clickable lets a tap on it ask again. */
    public void show(int status, boolean clickable) {
        // The status is stored before the view becomes visible, so getStatus already returns the
        // new value when the view appears. Nothing in this class hides it again.
        this.status = status;
        setClickable(clickable);
        setVisibility(VISIBLE);
    }

    public int getStatus() {
        return status;
    }
}

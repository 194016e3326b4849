/*
 * Holds one date text that a message list shows above the rows of that day; it has no setter.
 */
package com.dorrelix.mine.bean;

/**
 * The section header of a message row: the day of its stamp.
 */
public class Decoration {
    private String date;

    public Decoration(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}

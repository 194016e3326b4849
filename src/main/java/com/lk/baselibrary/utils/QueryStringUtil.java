/*
 * Builds JSON query texts by joining strings.
 */
package com.lk.baselibrary.utils;

/**
 * Query texts that the server reads.
 */
public class QueryStringUtil {

    /** The cursor of a page: entries whose timestamp, in milliseconds, is below this one. */
    public static String getQueryIdTimestamp(double timestamp) {
        // The cast drops any fraction, so 1700000000123.9 becomes
        // {"timestamp":{"$lt":1700000000123}}.
        return "{\"timestamp\":{\"$lt\":" + (long) timestamp + "}}";
    }
}

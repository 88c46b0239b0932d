/*
 * Measures elapsed wall-clock milliseconds since construction or the last reset and logs them with
 * a message.
 */
package com.eltedex.jsoneditor.Objects;

import android.util.Log;

public class Stopwatch {

    long startTime = 0;

    public Stopwatch() {
        reset();
    }

    public void reset() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Does not reset, so successive calls report time since the same start.
     */
    public void logTime(String msg) {
        Log.d("Stopwatch_logTime", msg + " - took " + (System.currentTimeMillis() - startTime) + " ms.");
    }
}

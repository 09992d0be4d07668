/*
 * Static wrappers around android.util.Log that write each message under one fixed tag. Each level
 * method, and the one-argument writeToLog, forwards to writeToLog(msg, level), which picks the
 * matching Log call.
 */
package com.valrarel.utilities;

import android.util.Log;

public class LogIt {

    static public void d(String msg) {
        writeToLog(msg, Log.DEBUG);
    }

    static public void e(String msg) {
        writeToLog(msg, Log.ERROR);
    }

    static public void i(String msg) {
        writeToLog(msg, Log.INFO);
    }
    static public void v(String msg) {
        writeToLog(msg, Log.VERBOSE);
    }
    /**
     * With no level given, the message is logged at ERROR.
     */
    static public void writeToLog(String msg) {
        writeToLog(msg, Log.ERROR);
    }

    static public void w(String msg) {
        writeToLog(msg, Log.WARN);
    }

    /**
     * A level outside VERBOSE to ERROR, such as Log.ASSERT, matches no case, so nothing is logged.
     */
    static public void writeToLog(String msg, int level){
        switch (level) {
            case Log.VERBOSE:
                Log.v("com.valrarel", msg);
                break;
            case Log.DEBUG:
                Log.d("com.valrarel", msg);
                break;
            case Log.INFO:
                Log.i("com.valrarel", msg);
                break;
            case Log.WARN:
                Log.w("com.valrarel", msg);
                break;
            case Log.ERROR:
                Log.e("com.valrarel", msg);
                break;
        }
    }
}

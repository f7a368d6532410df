/*
 * Writes errors and messages to the debug log under a "pakplagetypelog_" tag prefix plus the
 * caller's name.
 */
package com.beltavio.japanesekeyboard;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

class LogUtil {

    private static String getStackTrace(final Throwable throwable) {
        // The autoflush PrintWriter sends printStackTrace output into an in-memory buffer, which
        // is returned as one string.
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }

    static void LogError(String name, String log, Exception ex){
        Log.d("pakplagetypelog_" + name, log + ": " + getStackTrace(ex));
    }

    static void LogMessage(String name, String msg){
        Log.d("pakplagetypelog_" + name, msg);
    }
}

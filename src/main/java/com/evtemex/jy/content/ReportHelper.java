/*
 * Forwards handled exceptions to the crash reporting SDK. The string overload wraps the message in
 * an Exception and ignores any failure.
 */
package com.evtemex.jy.content;

import com.tencent.bugly.crashreport.CrashReport;

public class ReportHelper {
    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    public static void reportException(String message) {
        try {
            CrashReport.postCatchedException(new Exception(message));
        } catch (Exception ignore) {

        }
    }
}

// Stand-in for the maker's own logging library com.evtemex.xlog.XLog, which no registry serves.
// A small working replacement over android.util.Log: d/i/w/e with SLF4J-style "{}" placeholders
// filled in order; a Throwable left over after the placeholders is handed to Log with its stack trace.
package com.evtemex.xlog;

import android.util.Log;

public final class XLog {

    private XLog() {
    }

    public static void d(String tag, String fmt, Object... args) {
        Throwable t = trailingThrowable(fmt, args);
        Log.d(tag, format(fmt, args), t);
    }

    public static void i(String tag, String fmt, Object... args) {
        Throwable t = trailingThrowable(fmt, args);
        Log.i(tag, format(fmt, args), t);
    }

    public static void w(String tag, String fmt, Object... args) {
        Throwable t = trailingThrowable(fmt, args);
        Log.w(tag, format(fmt, args), t);
    }

    public static void e(String tag, String fmt, Object... args) {
        Throwable t = trailingThrowable(fmt, args);
        Log.e(tag, format(fmt, args), t);
    }

    private static int countPlaceholders(String fmt) {
        int n = 0;
        for (int i = fmt.indexOf("{}"); i >= 0; i = fmt.indexOf("{}", i + 2)) {
            n++;
        }
        return n;
    }

    /** The last argument, when it is a Throwable that no placeholder takes. */
    private static Throwable trailingThrowable(String fmt, Object[] args) {
        if (args == null || args.length == 0 || fmt == null) {
            return null;
        }
        Object last = args[args.length - 1];
        if (last instanceof Throwable && args.length > countPlaceholders(fmt)) {
            return (Throwable) last;
        }
        return null;
    }

    static String format(String fmt, Object[] args) {
        if (fmt == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return fmt;
        }
        StringBuilder sb = new StringBuilder(fmt.length() + 16 * args.length);
        int from = 0;
        int argIndex = 0;
        int at;
        while (argIndex < args.length && (at = fmt.indexOf("{}", from)) >= 0) {
            sb.append(fmt, from, at).append(args[argIndex++]);
            from = at + 2;
        }
        sb.append(fmt, from, fmt.length());
        return sb.toString();
    }
}

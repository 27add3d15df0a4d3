/*
 * Shows short toasts from strings, string resources or Resource results, with overloads for
 * Context, Fragment and IntentService callers. Fragment overloads pass through requireContext,
 * which throws when the fragment is detached. Error variants wrap the message in the
 * R.string.error_msg_format template. IntentService overloads post to the main looper so a call
 * from the service's background thread is displayed on the UI thread, and they use the application
 * context.
 */
package com.evtemex.jy.utils;

import android.app.IntentService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evtemex.jy.R;
import com.evtemex.jy.vo.Resource;

public class ToastMessage {

    public static void showText(Context context, String seservice, String msg) {
        // Fills the two-argument error_msg_format_2 template, replacing either null argument with
        // an empty string.
        showText(context, context.getString(R.string.error_msg_format_2,
                null == seservice ? "" : seservice, null == msg ? "" : msg));
    }

    /**
     * show msg
     */
    public static void showText(Fragment fragment, Resource resource) {
        showText(fragment.requireContext(), resource);
    }

    public static void showText(Context context, Resource resource) {
        // A null resource shows an empty toast rather than throwing.
        showText(context, null == resource ? "" : resource.message);
    }

    public static void showText(Context context, int resId, String para) {
        // The single argument fills the resource's format string, with null replaced by an empty
        // string.
        String msg = context.getString(resId, null == para ? "" : para);
        Toast.makeText(context,
                msg,
                Toast.LENGTH_SHORT).show();
    }

    public static void showText(Fragment fragment, String msg) {
        showText(fragment.requireContext(), msg);
    }

    public static void showText(Context context, String msg) {
        // A null msg becomes empty toast text.
        Toast.makeText(context, null == msg ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    public static void showText(IntentService service, String msg) {
        // Posting to the main looper lets this run from the service's worker thread.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(service.getApplicationContext(),
                        msg,
                        Toast.LENGTH_SHORT).show());
    }

    /**
     * duration is passed straight to Toast, such as Toast.LENGTH_LONG.
     */
    public static void showText(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showText(IntentService service, String msg, int duration) {
        new Handler(Looper.getMainLooper()).post(()
                -> Toast.makeText(service.getApplicationContext(),
                msg,
                duration).show());
    }

    public static void showText(Context context, int resId) {
        showText(context, context.getString(resId));
    }

    public static void showText(IntentService service, int resId) {
        // Resolves the string on the caller's thread, then posts the toast through the service
        // overload.
        showText(service, service.getString(resId));
    }

    public static void showErrorText(Fragment fragment, Resource resource) {
        showErrorText(fragment.requireContext(), resource);
    }

    public static void showErrorText(Context context, Resource resource) {
        // A null resource fills the template with an empty message.
        showText(context,
                context.getString(R.string.error_msg_format,
                        null == resource ? "" : resource.message));
    }

    public static void showErrorText(Context context, String msg) {
        showText(context, context.getString(R.string.error_msg_format, msg));
    }
}

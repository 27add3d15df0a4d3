/*
 * Toggles a message view against a content view so that one of the pair is visible; the hidden one
 * uses GONE, so it takes no layout space.
 */
package com.evtemex.jy.utils;

import android.view.View;
import android.widget.TextView;

public class ViewUtils {
    /**
     * Shows the content and hides the message view.
     */
    public static void showContentView(TextView msgView, View contentView) {
        msgView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the message view with its current text and hides the content.
     */
    public static void showErrorView(TextView msgView, View contentView) {
        msgView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public static void showErrorView(TextView msgView, String text, View contentView) {
        // The text is set first, then the two-argument overload swaps the visibility.
        msgView.setText(text);
        showErrorView(msgView, contentView);
    }
}

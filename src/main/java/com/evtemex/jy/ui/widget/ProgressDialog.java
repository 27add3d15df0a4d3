/*
 * Shows a title-less dialog built from the dialog_progress layout, whose message view is looked up
 * once and reused by both setMessage overloads.
 */
package com.evtemex.jy.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evtemex.jy.R;

/**
 * Modal spinner with a message, shown while a request runs.
 */
public class ProgressDialog extends Dialog {

    private final TextView mMessageView;

    public ProgressDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        mMessageView = findViewById(R.id.tv_progress_message);
    }

    public void setMessage(@StringRes int resId) {
        mMessageView.setText(resId);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }
}

/*
 * Shows a prompt asking the user to complete verification. Either static open overload adds it to
 * the host activity's support fragment manager, tagged with the class's simple name. In onStart
 * the dialog is sized to 80% of the screen width and ignores taps outside it. The close button
 * only dismisses, while the other button dismisses and then starts the verification screen through
 * UserVerificationActivity.open.
 */
package com.evtemex.jy.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.activities.UserVerificationActivity;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.base.BaseFragment;

public class PromptVerificationDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = PromptVerificationDialog.class.getSimpleName();

    public static void open(BaseFragment fragment) {
        // The cast assumes the fragment's host is a BaseActivity; if the fragment has no activity
        // yet, nothing is shown.
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (activity != null) {
            PromptVerificationDialog dialog = new PromptVerificationDialog();
            dialog.show(activity.getSupportFragmentManager(), TAG);
        }
    }

    public static void open(BaseActivity activity) {
        PromptVerificationDialog dialog = new PromptVerificationDialog();
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs in onStart because the dialog and its window exist by then. Outside taps
            // no longer dismiss it, but back still can, since cancelable is left at its default.
            dialog.setCanceledOnTouchOutside(false);

            Activity activity = this.getActivity();
            if (activity != null) {
                WindowManager wm = activity.getWindowManager();

                Window window = dialog.getWindow();
                if (wm != null && window != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);

                    int width = dm.widthPixels;
                    double percent = 0.8;

                    // The width is 80% of the display width in pixels, truncated to an int, so a
                    // 1080-pixel-wide screen gives 864. The height wraps the content.
                    window.setLayout((int) (width * percent), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉Dialog的标题  需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // attachToRoot is false because the DialogFragment installs the returned view as the
        // dialog's content itself.
        View view = inflater.inflate(R.layout.prompt_verification_dialog, container, false);

        view.findViewById(R.id.dialog_close_btn).setOnClickListener(this);
        view.findViewById(R.id.dialog_button_1).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_close_btn) {
            dismiss();
        } else if (id == R.id.dialog_button_1) {
            // The prompt is dismissed before the verification screen is opened, so it is gone when
            // the user comes back.
            dismiss();
            UserVerificationActivity.open(this);
        }
    }
}

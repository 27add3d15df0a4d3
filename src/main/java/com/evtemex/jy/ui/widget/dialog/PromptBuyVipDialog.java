/*
 * Prompts the user to buy a VIP membership. The close button only dismisses, and the main button
 * dismisses and opens VipActivity. The two open() overloads, one for a fragment and one for an
 * activity, both show the dialog on the activity's support fragment manager under the same tag.
 * The dialog takes no listener or arguments, and its window is sized to 80% of the screen width
 * when it starts.
 */
package com.evtemex.jy.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.activities.VipActivity;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.base.BaseFragment;

public class PromptBuyVipDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Tag under which the dialog is added to the fragment manager.
     */
    private static final String TAG = "PromptBuyVipDialog";

    public static void open(@NonNull BaseFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity shows nothing.
        if (activity == null) {
            return;
        }

        // The cast assumes the host activity is a BaseActivity. Any other activity type throws a
        // ClassCastException.
        BaseActivity baseActivity = (BaseActivity) activity;
        PromptBuyVipDialog promptBuyVipDialog = new PromptBuyVipDialog();
        promptBuyVipDialog.show(baseActivity.getSupportFragmentManager(), TAG);
    }

    public static void open(@NonNull BaseActivity activity) {
        PromptBuyVipDialog promptBuyVipDialog = new PromptBuyVipDialog();
        promptBuyVipDialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside touches are ignored, but a back press can still close the dialog.
            dialog.setCanceledOnTouchOutside(false);

            FragmentActivity activity = getActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();

                Window window = dialog.getWindow();

                if (windowManager != null && window != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    int deviceWidth = displayMetrics.widthPixels;

                    // For example, 720 px of screen width gives 576 px. The height wraps the
                    // content.
                    int newWidth = (int) (deviceWidth * 0.8);

                    window.setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Drops the title bar. This must be requested before the dialog's content is set.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        View rootView = inflater.inflate(R.layout.prompt_buy_vip_dialog, container, false);

        View dialogCloseBtn = rootView.findViewById(R.id.dialog_close_btn);
        dialogCloseBtn.setOnClickListener(this);

        View dialogButton1 = rootView.findViewById(R.id.dialog_button_1);
        dialogButton1.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Views are told apart by id. Clicks from any other id do nothing.
        if (id == R.id.dialog_close_btn) {
            dismiss();
        } else if (id == R.id.dialog_button_1) {
            dismiss();
            // The purchase screen is opened from this fragment right after dismissal is requested.
            VipActivity.open(this);
        }
    }
}

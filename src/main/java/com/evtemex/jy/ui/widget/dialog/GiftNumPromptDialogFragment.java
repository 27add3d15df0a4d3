/*
 * Shows a dialog for choosing how many of one gift to send, then reports the gift id, name, image
 * URL and chosen count to the hosting activity. open() packs the three strings into the fragment
 * arguments and shows the dialog, and onCreate reads them back into fields. onAttach requires the
 * host to implement GiftNumPromptDialogListener. The plus and minus buttons step the count within
 * 1 to 99, but the field can also be typed into, so OK and cancel both pass along whatever number
 * the text parses to.
 */
package com.evtemex.jy.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.listeners.GiftNumPromptDialogListener;

import org.apache.commons.lang3.math.NumberUtils;

public class GiftNumPromptDialogFragment extends DialogFragment {

    /**
     * Used as the fragment tag when the dialog is shown.
     */
    private static final String TAG = "GiftNumPromptDialogFragment";

    /**
     * Set in onAttach and cleared in onDetach, so the click handlers check it for null before
     * calling it.
     */
    @Nullable
    private GiftNumPromptDialogListener mListener;

    private EditText etNum;

    /**
     * Copied from the arguments in onCreate; they stay null if the fragment was created without
     * arguments.
     */
    private String mGiftId;
    private String mName;
    private String mImgUrl;

    /**
     * The values go into the arguments Bundle rather than fields, so the framework restores them
     * if it recreates the fragment.
     */
    public static void open(@NonNull BaseActivity appCompatActivity, String giftId, String name, String imgUrl) {
        GiftNumPromptDialogFragment dialogFragment = new GiftNumPromptDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("giftId", giftId);
        arguments.putString("name", name);
        arguments.putString("imgUrl", imgUrl);
        dialogFragment.setArguments(arguments);

        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        dialogFragment.show(fragmentManager, TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive the result, instead of failing later at
        // the first click.
        boolean implementListener = context instanceof GiftNumPromptDialogListener;
        if (!implementListener) {
            String errorMsg = context.toString() + " must implement GiftNumPromptDialogListener";
            throw new RuntimeException(errorMsg);
        }
        mListener = (GiftNumPromptDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the dialog from holding a detached activity.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mGiftId = arguments.getString("giftId");
            mName = arguments.getString("name");
            mImgUrl = arguments.getString("imgUrl");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only outside touches are ignored. A back press can still close the dialog, and no
            // listener method is called then.
            dialog.setCanceledOnTouchOutside(false);

            FragmentActivity activity = getActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();

                Window window = dialog.getWindow();

                if (windowManager != null && window != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    int deviceWidth = displayMetrics.widthPixels;

                    // The cast truncates, so a 1080 px wide screen gives 864 px. The height
                    // follows the content.
                    int newWidth = (int) (deviceWidth * 0.8);

                    window.setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Removes the title bar. The feature has to be requested before the dialog's content
            // is set, which is why it is done here and not in onStart.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View rootView = inflater.inflate(R.layout.dialog_gift_num_prompt, container, false);

        etNum = rootView.findViewById(R.id.et_num);
        etNum.setText(String.valueOf(1));
        // Puts the cursor after the last digit.
        etNum.setSelection(etNum.getText().length());

        View btnAdd = rootView.findViewById(R.id.ib_add);
        btnAdd.setOnClickListener(view -> {
            // Empty or non-numeric text parses to 0, so pressing plus on "abc" shows 1. A typed
            // value of 99 or more is left unchanged.
            int num = NumberUtils.toInt(etNum.getText().toString(), 0);
            if (num < 99) {
                num++;
                etNum.setText(String.valueOf(num));
                etNum.setSelection(etNum.getText().length());
            }
        });

        View btnMinus = rootView.findViewById(R.id.ib_minus);
        btnMinus.setOnClickListener(view -> {
            int num = NumberUtils.toInt(etNum.getText().toString(), 0);
            // The count never drops below 1 through this button. Empty text parses to 0 and is
            // left as it is.
            if (1 < num) {
                num--;
                etNum.setText(String.valueOf(num));
                etNum.setSelection(etNum.getText().length());
            }
        });

        View buttonOk = rootView.findViewById(R.id.button_ok);
        buttonOk.setOnClickListener(view -> {
            if (mListener != null) {
                // The text is parsed again at click time, so an empty field sends 0 and a typed
                // 150 is sent as 150.
                int num = NumberUtils.toInt(etNum.getText().toString(), 0);
                mListener.onGiftNumPromptPositiveClick(mGiftId, mName, mImgUrl, num);
            }
            // The dialog closes even when no listener is attached.
            dismiss();
        });

        View cancelOk = rootView.findViewById(R.id.button_cancel);
        cancelOk.setOnClickListener(view -> {
            if (mListener != null) {
                // Cancel also reports the current count, parsed the same way as on OK.
                int num = NumberUtils.toInt(etNum.getText().toString(), 0);
                mListener.onGiftNumPromptNegativeClick(mGiftId, mName, mImgUrl, num);
            }
            dismiss();
        });

        return rootView;
    }
}

/*
 * Lets the user edit the greeting text to send, prefilled with the last text saved through
 * SettingHelper. On OK, non-blank text is saved and passed to the host's HiTextInputCallback.
 * Blank text shows a toast and clears the saved value. Cancel only dismisses the dialog. The host
 * must implement the callback, which is checked in onAttach, and the window is sized to 90% of the
 * screen width in onStart.
 */
package com.evtemex.jy.ui.widget.dialog;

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

import com.evtemex.jy.R;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.ui.viewcallback.HiTextInputCallback;
import com.evtemex.jy.utils.ToastMessage;

import org.apache.commons.lang3.StringUtils;

public class HiTextInputDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bound in onCreateView and read when OK is pressed.
     */
    private EditText etText;

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private HiTextInputCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean implementInterface = context instanceof HiTextInputCallback;
        if (!implementInterface) {
            String errorMsg = context + " must implement HiTextInputCallback";
            throw new RuntimeException(errorMsg);
        }
        this.callback = (HiTextInputCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside touches do not close the dialog.
            dialog.setCanceledOnTouchOutside(false);

            FragmentActivity activity = getActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();

                Window window = dialog.getWindow();

                if (windowManager != null && window != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    int deviceWidth = displayMetrics.widthPixels;

                    // The result is truncated, so 1080 px gives 972 px. This dialog is wider than
                    // the 80% prompts.
                    int newWidth = (int) (deviceWidth * 0.9);

                    window.setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Must happen before the dialog's content is set, so it is done while the view is
            // being created.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View rootView = inflater.inflate(R.layout.dialog_view_hi_text_input, container, false);

        etText = rootView.findViewById(R.id.et_text);

        View btnCancel = rootView.findViewById(R.id.button_cancel);
        btnCancel.setOnClickListener(this);

        View btnSubmit = rootView.findViewById(R.id.button_ok);
        btnSubmit.setOnClickListener(this);

        String lastHiContent = SettingHelper.getLastHiContent(getContext());
        // Blank saved text leaves the field empty. Otherwise the cursor goes after the restored
        // text so typing continues at the end.
        if (StringUtils.isNotBlank(lastHiContent)) {
            etText.setText(lastHiContent);
            etText.setSelection(lastHiContent.length());
        }

        return rootView;
    }

    /**
     * Called from onClick after dismiss() has been requested, so the dialog is already closing
     * whichever branch runs.
     */
    private void onSubmit() {
        String text = etText.getText().toString();
        // Whitespace-only input counts as blank: "   " shows the toast and stores an empty value,
        // so the next dialog opens empty.
        if (StringUtils.isBlank(text)) {
            ToastMessage.showText(getActivity(), "请填写打招呼内容");
            SettingHelper.setLastHiContent(getContext(), "");
        } else {
            SettingHelper.setLastHiContent(getContext(), text);
            // Only non-blank text is saved and reported, so the next dialog starts with this text.
            callback.onHiTextInputCompleted(text);
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons close the dialog. Only the OK id goes on to submit, and cancel leaves the
        // saved text untouched.
        dismiss();
        int id = view.getId();
        if (id == R.id.button_ok) {
            onSubmit();
        }
    }
}

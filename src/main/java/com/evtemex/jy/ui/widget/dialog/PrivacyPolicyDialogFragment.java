/*
 * Shows the privacy policy text, taken from Utils, in a dialog that can be closed only by choosing
 * refuse or agree, and reports the choice to the hosting activity. onAttach requires the host to
 * implement OnPrivacyPolicyListener. onCreateDialog turns off back-press and outside-touch
 * cancelling, so the two buttons are the only way out.
 */
package com.evtemex.jy.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtemex.jy.R;
import com.evtemex.jy.utils.Utils;

public class PrivacyPolicyDialogFragment extends DialogFragment {

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnPrivacyPolicyListener onPrivacyPolicyListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        boolean isImplement = context instanceof OnPrivacyPolicyListener;
        if (!isImplement) {
            String errorMsg = context + " must implement OnPrivacyPolicyListener";
            throw new RuntimeException(errorMsg);
        }
        this.onPrivacyPolicyListener = (OnPrivacyPolicyListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.onPrivacyPolicyListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout parameters from XML are not
        // applied.
        @SuppressLint("InflateParams")
        View rootView = inflater.inflate(R.layout.dialog_view_privacy_policy, null);

        TextView tvContent = rootView.findViewById(R.id.tv_content);
        String privacyPolicyText = Utils.getPrivacyPolicyText(requireContext());
        tvContent.setText(privacyPolicyText);

        View btnRefuse = rootView.findViewById(R.id.button_refuse);
        btnRefuse.setOnClickListener(view -> {
            // Closes the dialog before notifying the host. The null check skips the callback if
            // the fragment has already been detached.
            dismiss();
            if (onPrivacyPolicyListener != null) {
                onPrivacyPolicyListener.onPrivacyPolicyRefuse();
            }
        });

        View btnAgree = rootView.findViewById(R.id.button_agree);
        btnAgree.setOnClickListener(view -> {
            // Same order as refuse: dismiss, then report agreement.
            dismiss();
            if (onPrivacyPolicyListener != null) {
                onPrivacyPolicyListener.onPrivacyPolicyAgreed();
            }
        });

        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both the fragment and the dialog are marked non-cancelable, so a back press cannot close
        // it without a choice.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The host implements this to learn which of the two buttons was pressed.
     */
    public interface OnPrivacyPolicyListener {
        void onPrivacyPolicyRefuse();

        void onPrivacyPolicyAgreed();
    }
}

/*
 * Inflates a fixed layout with three buttons. Each button first dismisses the dialog, then
 * forwards the click to the host activity, which onAttach requires to implement
 * ChatBuyDialogListener. The reference is dropped in onDetach, so a click that arrives after
 * detach only dismisses.
 */
package com.evtemex.jy.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.listeners.ChatBuyDialogListener;

/**
 * Tells that chatting needs a VIP membership or shells, and hands the choice (close, buy shells,
 * become VIP) to the host's ChatBuyDialogListener.
 */
public class ChatBuyDialogFragment extends DialogFragment {

    @Nullable
    private ChatBuyDialogListener mListener;

    /**
     * Public no-argument constructor, so the framework can recreate the fragment.
     */
    public ChatBuyDialogFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof ChatBuyDialogListener)) {
            // Fails at attach time instead of on the first click.
            throw new RuntimeException(context.toString() + " must implement ChatBuyDialogListener");
        }
        mListener = (ChatBuyDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Done before the content is set, as the title feature requires.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View rootView = inflater.inflate(R.layout.dialog_chat_buy, container, false);
        rootView.findViewById(R.id.btn_chat_buy_close).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClickCloseChatBuyDialog();
            }
        });
        rootView.findViewById(R.id.btn_chat_buy_bk).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClickBuyBK();
            }
        });
        rootView.findViewById(R.id.btn_chat_buy_vip).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClickBuyVipButton();
            }
        });
        return rootView;
    }
}

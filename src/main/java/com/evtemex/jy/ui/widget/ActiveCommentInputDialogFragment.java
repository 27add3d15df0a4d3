/*
 * Shows an AlertDialog with one text field and send and cancel buttons for writing a comment on
 * the item given by activeId, optionally as a reply to another user. The factory stores the three
 * ids in the argument Bundle, onCreate reads them back, and onCreateDialog builds the view and
 * shows the replied-to nickname as a hint. The host Activity must implement
 * ActiveCommentInputCallback: onAttach stores it, onDetach clears it, and the send button reaches
 * it through onSubmit.
 */
package com.evtemex.jy.ui.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.viewcallback.ActiveCommentInputCallback;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.xlog.XLog;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ActiveCommentInputDialogFragment extends DialogFragment {

    private static final String TAG = ActiveCommentInputDialogFragment.class.getSimpleName();
    private ActiveCommentInputCallback callback;

    private String activeId;// id of the active being commented on
    private String atUserId;// id of the user being replied to

    private String nickname;// nickname of the user being replied to

    private EditText etText;

    public static ActiveCommentInputDialogFragment newInstance(String activeId) {
        // Plain comment: atUserId and nickname stay null, so no hint is set and the callback later
        // receives a null atUserId.
        return newInstance(activeId, null, null);
    }

    public static ActiveCommentInputDialogFragment newInstance(String activeId, String atUserId, String nickname) {
        ActiveCommentInputDialogFragment fragment = new ActiveCommentInputDialogFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate; a mismatch leaves the fields null.
        args.putString("com.evtemex.jy.extra.PARAM1", activeId);
        args.putString("com.evtemex.jy.extra.PARAM2", atUserId);
        args.putString("com.evtemex.jy.extra.PARAM3", nickname);
        fragment.setArguments(args);
        return fragment;
    }

    public ActiveCommentInputDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, and the three fields
        // then stay null.
        if (getArguments() != null) {
            activeId = getArguments().getString("com.evtemex.jy.extra.PARAM1");
            atUserId = getArguments().getString("com.evtemex.jy.extra.PARAM2");
            nickname = getArguments().getString("com.evtemex.jy.extra.PARAM3");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host context must implement the callback; any other host fails here at attach time
        // instead of at the first send.
        if (context instanceof ActiveCommentInputCallback) {
            callback = (ActiveCommentInputCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ActiveCommentInputCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the fragment keeps no reference to the Activity once detached.
        callback = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        XLog.d(TAG, "atUserId - {}, nickname - {}", atUserId, nickname);

        // Pass null as the parent view because it goes in the dialog layout
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_content_active_comment_input, null);
        etText = view.findViewById(R.id.et_text);

        // For example nickname "abc" gives the hint "@abc"; a null or blank nickname leaves the
        // layout's own hint.
        if (StringUtils.isNotBlank(nickname)) {
            etText.setHint(String.format(Locale.CHINA, "@%s", nickname));
        }

        builder.setView(view)// Inflate and set the layout for the dialog
                .setPositiveButton(R.string.dialog_send, (dialog, which) -> onSubmit())
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
                });

        return builder.create();
    }

    public void onSubmit() {
        String text = etText.getText().toString();
        // Blank means empty or whitespace only, so "  " is rejected with a toast; accepted text is
        // passed on untrimmed.
        if (StringUtils.isBlank(text)) {
            ToastMessage.showText(getActivity(), "\u8bf7\u586b\u5199\u8bc4\u8bba\u5185\u5bb9");
            return;
        }

        callback.onSubmitActiveComment(activeId, text, atUserId);
    }
}

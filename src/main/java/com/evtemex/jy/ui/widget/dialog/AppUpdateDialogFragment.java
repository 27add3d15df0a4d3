/*
 * Builds the update prompt from the arguments that newInstance stores, so the values survive the
 * fragment being recreated. The host activity must implement AppUpdateDialogListener: onAttach
 * enforces this and onDetach drops the reference. The force flag is read from the arguments both
 * in onCreate and in onCreateView.
 */
package com.evtemex.jy.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.listeners.AppUpdateDialogListener;

/**
 * New-version prompt. The update button calls the host's AppUpdateDialogListener.onClickAppUpdate.
 * A forced update cannot be cancelled or closed and stays shown after the click; otherwise the
 * dialog closes after the click or with its close button.
 */
public class AppUpdateDialogFragment extends DialogFragment {

    /**
     * Argument keys, written by newInstance and read back in onCreate and onCreateView.
     */
    private static final String ARG_FORCE_UPDATE = "forceUpdate";
    private static final String ARG_VERSION_NAME = "versionName";
    private static final String ARG_VERSION_DESC = "versionDesc";
    private static final String ARG_FILE_SIZE = "fileSize";

    @Nullable
    private AppUpdateDialogListener mListener;

    public static AppUpdateDialogFragment newInstance(boolean forceUpdate, String versionName,
                                                      String versionDesc, String fileSize) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FORCE_UPDATE, forceUpdate);
        args.putString(ARG_VERSION_NAME, versionName);
        args.putString(ARG_VERSION_DESC, versionDesc);
        args.putString(ARG_FILE_SIZE, fileSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof AppUpdateDialogListener)) {
            // Fails at attach time instead of on the first click.
            throw new RuntimeException(context.toString() + " must implement AppUpdateDialogListener");
        }
        mListener = (AppUpdateDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click after detach only dismisses.
        mListener = null;
    }

    private boolean isForceUpdate() {
        // Missing arguments count as not forced.
        return getArguments() != null && getArguments().getBoolean(ARG_FORCE_UPDATE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When forced, the back key and touches outside the dialog do not close it either.
        setCancelable(!isForceUpdate());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Done before the dialog's content is set, as the title feature requires.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View rootView = inflater.inflate(R.layout.dialog_app_update, container, false);
        // An empty bundle lets the getString defaults apply, so the version and size lines then
        // show only their fixed prefixes.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Read once and captured by the click listeners below.
        boolean forceUpdate = isForceUpdate();

        TextView title = rootView.findViewById(R.id.tv_update_version);
        title.setText("发现新版本 " + args.getString(ARG_VERSION_NAME, ""));
        TextView size = rootView.findViewById(R.id.tv_update_size);
        size.setText("安装包大小：" + args.getString(ARG_FILE_SIZE, ""));
        TextView desc = rootView.findViewById(R.id.tv_update_desc);
        desc.setText(args.getString(ARG_VERSION_DESC));

        // The listener runs before any dismiss, so it is also called on a forced update that stays
        // shown.
        rootView.findViewById(R.id.btn_update).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickAppUpdate();
            }
            if (!forceUpdate) {
                dismiss();
            }
        });
        View close = rootView.findViewById(R.id.btn_update_close);
        close.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> dismiss());
        return rootView;
    }
}

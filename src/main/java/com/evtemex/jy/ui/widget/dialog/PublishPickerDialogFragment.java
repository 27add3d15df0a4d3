/*
 * Shows a picker with three publish choices and reports the chosen one to the host activity.
 * onAttach requires the attaching context to implement PublishPickerListener and keeps it;
 * onDetach clears it. Each item tap dismisses the dialog and passes a fixed index: 0, 1 or 2 for
 * the active, photo and video rows.
 */
package com.evtemex.jy.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.listeners.PublishPickerListener;

public class PublishPickerDialogFragment extends DialogFragment {
    private PublishPickerListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PublishPickerListener) {
            mListener = (PublishPickerListener) context;
        } else {
            // Failing at attach time exposes a host that cannot receive the choice before any item
            // is tapped.
            throw new RuntimeException(context.toString() + " must implement PublishPickerListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_publish_picker, container);

        view.findViewById(R.id.dialog_close).setOnClickListener(v -> closeDialog());
        view.findViewById(R.id.item_publish_active).setOnClickListener(v -> onClickPickerItem(0));
        view.findViewById(R.id.item_publish_photo).setOnClickListener(v -> onClickPickerItem(1));
        view.findViewById(R.id.item_publish_video).setOnClickListener(v -> onClickPickerItem(2));

        return view;
    }

    private void closeDialog() {
        dismiss();
    }

    private void onClickPickerItem(int itemIndex) {
        dismiss();
        // The listener is null after onDetach, so a late tap only dismisses and does not throw.
        if (mListener != null) {
            mListener.onClickPublishPickerItem(itemIndex);
        }
    }
}

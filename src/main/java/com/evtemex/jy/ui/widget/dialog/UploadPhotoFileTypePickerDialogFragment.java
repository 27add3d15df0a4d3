/*
 * Lets the user pick photo or video and reports the choice to the host activity. The attaching
 * context must implement UploadPhotoFileTypePickerListener, which is held from onAttach until
 * onDetach clears it. Taps on the photo and video rows dismiss the dialog and pass 1 or 2, the
 * same indices the publish picker uses for those rows. There is no index 0 here.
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
import com.evtemex.jy.ui.listeners.UploadPhotoFileTypePickerListener;

public class UploadPhotoFileTypePickerDialogFragment extends DialogFragment {
    private UploadPhotoFileTypePickerListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof UploadPhotoFileTypePickerListener) {
            mListener = (UploadPhotoFileTypePickerListener) context;
        } else {
            // Throwing here makes a host that lacks the listener fail as soon as the dialog
            // attaches.
            throw new RuntimeException(context.toString() + " must implement UploadPhotoFileTypePickerListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_file_type_picker, container);

        view.findViewById(R.id.dialog_close).setOnClickListener(v -> closeDialog());
        view.findViewById(R.id.item_publish_photo).setOnClickListener(v -> onClickPickerItem(1));
        view.findViewById(R.id.item_publish_video).setOnClickListener(v -> onClickPickerItem(2));

        return view;
    }

    private void closeDialog() {
        dismiss();
    }

    private void onClickPickerItem(int itemIndex) {
        dismiss();
        // A tap that arrives after onDetach finds the listener null and only dismisses the dialog.
        if (mListener != null) {
            mListener.onUploadPhotoFileTypeSelected(itemIndex);
        }
    }
}

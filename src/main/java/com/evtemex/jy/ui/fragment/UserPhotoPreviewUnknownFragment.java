/*
 * Shows a fixed layout for a media item of a type that is not handled; it reads no arguments and
 * loads no data.
 */
package com.evtemex.jy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseFragment;

public class UserPhotoPreviewUnknownFragment extends BaseFragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public UserPhotoPreviewUnknownFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_photo_preview_unknown, container, false);
    }

}

/*
 * Shows the preview image of one user video. The entity is loaded from PhotoViewModel by the file
 * id in the arguments, and its thumbUrl is drawn into the image view with Glide each time the
 * entity changes.
 */
package com.evtemex.jy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.UserPhotoItemEntity;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewmodel.PhotoViewModel;
import com.evtemex.xlog.XLog;

public class UserPhotoPreviewVideoFragment extends BaseFragment {

    private static final String tag = "UserPhotoPreviewVideoFragment";

    /**
     * Uses the same key string as the other user-photo fragments.
     */
    private static final String ARG_FILE_ID = "com.evtemex.jy.extra.PARAM2";

    /**
     * Stays null when no arguments are set, and is then passed as it is to loadUserPhotoItem.
     */
    private String fileId;

    private UserPhotoItemEntity photoItemEntity;

    private ImageView imageView;

    public static UserPhotoPreviewVideoFragment newInstance(String fileId) {
        UserPhotoPreviewVideoFragment fragment = new UserPhotoPreviewVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILE_ID, fileId);
        fragment.setArguments(args);
        return fragment;
    }

    public UserPhotoPreviewVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fileId = getArguments().getString(ARG_FILE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_photo_preview_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.imageView);

        PhotoViewModel photoViewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        // The observer is bound to the view lifecycle, so it is removed together with the view.
        photoViewModel.loadUserPhotoItem(fileId).observe(getViewLifecycleOwner(), this::onLoadUserPhotoItemChanged);
    }

    private void onLoadUserPhotoItemChanged(UserPhotoItemEntity userPhotoItemEntity) {
        this.photoItemEntity = userPhotoItemEntity;
        updateView();
        XLog.d(tag, "user photo item changed");
    }

    /**
     * Does nothing until the entity arrives; it loads thumbUrl, not url, whatever the fileType is.
     */
    public void updateView() {
        if (photoItemEntity == null) {
            return;
        }
        Glide.with(this).load(photoItemEntity.thumbUrl).into(imageView);
    }

}

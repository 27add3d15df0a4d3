/*
 * Shows one user media item, chosen by the file id in its arguments. The item is loaded as a
 * UserPhotoItemEntity from PhotoViewModel and drawn with Glide. For fileType "image" it loads url
 * and hides the play icon; for "video" it loads thumbUrl and shows the play icon over it.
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

import org.apache.commons.lang3.StringUtils;

/**
 * 用户照片详情
 */
public class UserPhotoItemFragment extends BaseFragment {

    private static final String tag = "UserPhotoItemFragment";

    private static final String ARG_PARAM1 = "com.evtemex.jy.extra.PARAM1";
    /**
     * This key has the same string as ARG_FILE_ID in the preview fragments.
     */
    private static final String ARG_FILE_ID = "com.evtemex.jy.extra.PARAM2";

    /**
     * Read in onCreate from the arguments; it stays null when the fragment has no arguments, and
     * is passed as it is to loadUserPhotoItem.
     */
    private String fileId;

    private UserPhotoItemEntity photoItemEntity;

    private ImageView imageView;
    private ImageView ivPlay;

    /**
     * Only fileId is read; param1 is stored but never used by this fragment.
     */
    public static UserPhotoItemFragment newInstance(String param1, String fileId) {
        UserPhotoItemFragment fragment = new UserPhotoItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_FILE_ID, fileId);
        fragment.setArguments(args);
        return fragment;
    }

    public UserPhotoItemFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            fileId = getArguments().getString(ARG_FILE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_photo_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.imageView);
        ivPlay = view.findViewById(R.id.iv_play);

        PhotoViewModel photoViewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        // The observer is bound to the view lifecycle, so it is removed with the view; each
        // emission replaces the stored entity and redraws.
        photoViewModel.loadUserPhotoItem(fileId).observe(getViewLifecycleOwner(), this::onLoadUserPhotoItemChanged);
    }

    private void onLoadUserPhotoItemChanged(UserPhotoItemEntity userPhotoItemEntity) {
        this.photoItemEntity = userPhotoItemEntity;
        updateView();
        XLog.d(tag, "user photo item changed");
    }

    /**
     * A null entity does nothing. Because StringUtils.equals is null-safe, a null fileType or any
     * other value matches neither branch and leaves the view as it was.
     */
    public void updateView() {
        if (photoItemEntity == null) {
            return;
        }
        if (StringUtils.equals("image", photoItemEntity.fileType)) {
            ivPlay.setVisibility(View.GONE);
            Glide.with(this).load(photoItemEntity.url).into(imageView);
        } else if (StringUtils.equals("video", photoItemEntity.fileType)) {
            ivPlay.setVisibility(View.VISIBLE);
            Glide.with(this).load(photoItemEntity.thumbUrl).into(imageView);
        }
    }

}

/*
 * Shows device images in a four-column grid and returns a choice to the caller through setResult.
 * The launch extras set the mode. Without them it runs in single mode, where the first tap ends
 * the screen with that image's path. In multi mode, taps toggle entries in mSelected, a
 * LinkedHashSet shared with PhotoPickerListAdapter and capped at the max extra, and the completion
 * menu returns the paths as an array. EXTRA_PARAM1 and EXTRA_PARAM2 carry mode and max on the way
 * in, and the single path and the path array on the way out.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.beans.ImageFolder;
import com.evtemex.jy.db.entity.PickerImageItemEntity;
import com.evtemex.jy.ui.adapter.PhotoPickerListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.PhotoPickerItemCallback;
import com.evtemex.jy.ui.viewmodel.PhotoPickerViewModel;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Picks images from the device's gallery (MediaStore, through PhotoPickerViewModel). Single mode
 * returns the tapped image's file path (getImagePath); multi mode toggles up to max images and
 * the title bar's "完成" returns their paths in the order picked (getImagePaths).
 */
public class PhotoPickerActivity extends BaseActivity implements PhotoPickerItemCallback {

    private static final int SPAN_COUNT = 4;

    /**
     * No extras are sent, so onCreate falls back to multi false and max 1: single-pick mode.
     */
    public static void open(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), requestCode);
    }

    public static void open(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), PhotoPickerActivity.class), requestCode);
    }

    /**
     * max matters only when multi is true. A max of 0 or less makes every new pick hit the limit
     * toast, because size 0 >= max.
     */
    public static void open(Activity activity, boolean multi, int max, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, multi);
        intent.putExtra(Intents.EXTRA_PARAM2, max);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Null when data is null or when the result came from multi mode, which writes EXTRA_PARAM2
     * instead.
     */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(Intents.EXTRA_PARAM1);
    }

    /**
     * Null for a single-mode result, which only carries EXTRA_PARAM1.
     */
    public static String[] getImagePaths(Intent data) {
        return data == null ? null : data.getStringArrayExtra(Intents.EXTRA_PARAM2);
    }

    private boolean mMulti;
    private int mMax;
    /**
     * The picked images in the order they were picked; the adapter reads the same set.
     */
    private final Set<PickerImageItemEntity> mSelected = new LinkedHashSet<>();
    private PhotoPickerListAdapter mListAdapter;
    private TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        setupBackButton();
        setupTitle("选择图片");

        mMulti = getIntent().getBooleanExtra(Intents.EXTRA_PARAM1, false);
        mMax = getIntent().getIntExtra(Intents.EXTRA_PARAM2, 1);
        if (mMulti) {
            setMenu1Text(R.string.action_completed, v -> onClickCompleted());
        }

        tvMessage = findViewById(R.id.tv_message);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // Cell side in px is the screen width split four ways minus Utils.dp2px(this, 2). If that
        // call gives 6, a 1080 px width yields 270 - 6 = 264.
        int size = Utils.getScreenWidth(this) / SPAN_COUNT - Utils.dp2px(this, 2);
        // The adapter gets this same set instance, so each change made in onClickImageItem is what
        // it draws once the cell is redrawn.
        mListAdapter = new PhotoPickerListAdapter(this, new Point(size, size), mMulti, mSelected);
        recyclerView.setAdapter(mListAdapter);

        PhotoPickerViewModel viewModel = new ViewModelProvider(this).get(PhotoPickerViewModel.class);
        viewModel.loadImages().observe(this, this::onLoadImagesResourceChanged);
        // A default-constructed ImageFolder is the request argument. It is set after the observer
        // is attached, so the first result reaches the handler.
        viewModel.setPhotoArgs(new ImageFolder());
    }

    private void onLoadImagesResourceChanged(Resource<List<PickerImageItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status) && resource.data != null) {
            // Selections are kept by entity, so a reload keeps only the list first shown.
            if (mListAdapter.getItemCount() == 0) {
                mListAdapter.setData(new ArrayList<>(resource.data));
            }
            // The text is set on every success but is shown only when this result's list is empty.
            tvMessage.setText("没有找到图片");
            tvMessage.setVisibility(resource.data.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (Status.ERROR.equals(resource.status)) {
            // An error does not clear the adapter, so any grid already set stays in it.
            tvMessage.setText(resource.message);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickImageItem(int position, PickerImageItemEntity imageItem) {
        // In single mode the tap ends the screen at once and mSelected is never touched.
        if (!mMulti) {
            Intent data = new Intent();
            data.putExtra(Intents.EXTRA_PARAM1, imageItem.path);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // Membership uses PickerImageItemEntity's equals and hashCode, as any HashSet lookup does.
        if (mSelected.contains(imageItem)) {
            mSelected.remove(imageItem);
        } else if (mSelected.size() >= mMax) {
            // Locale.CHINA fixes how %d is formatted whatever the device locale is.
            ToastMessage.showText(this, String.format(Locale.CHINA, "最多只能选择%d张图片", mMax));
            return;
        } else {
            mSelected.add(imageItem);
        }
        // The adapter does not watch the set, so the cell is redrawn here.
        mListAdapter.notifyItemChanged(position);
    }

    private void onClickCompleted() {
        if (mSelected.isEmpty()) {
            ToastMessage.showText(this, "请选择图片");
            return;
        }
        // The LinkedHashSet iterates in insertion order, so paths[0] is the first image picked. An
        // image that is unpicked and picked again moves to the end.
        String[] paths = new String[mSelected.size()];
        int i = 0;
        for (PickerImageItemEntity item : mSelected) {
            paths[i++] = item.path;
        }
        Intent data = new Intent();
        data.putExtra(Intents.EXTRA_PARAM2, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}

package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class PhotoPickerActivity extends BaseActivity {

    public static void open(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), requestCode);
    }

    public static void open(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), PhotoPickerActivity.class), requestCode);
    }

    public static void open(Activity activity, boolean multi, int max, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, multi);
        intent.putExtra(Intents.EXTRA_PARAM2, max);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(Intents.EXTRA_PARAM1);
    }

    public static String[] getImagePaths(Intent data) {
        return data == null ? null : data.getStringArrayExtra(Intents.EXTRA_PARAM2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        setupBackButton();
        setupTitle();
    }
}

package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class UseInfoDetailActivity extends BaseActivity {

    public static void open(Fragment fragment, String userId) {
        Intent intent = new Intent(fragment.requireContext(), UseInfoDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        fragment.startActivity(intent);
    }

    public static void open(Context context, String userId) {
        Intent intent = new Intent(context, UseInfoDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_info_detail);
        setupBackButton();
        setupTitle();
    }
}

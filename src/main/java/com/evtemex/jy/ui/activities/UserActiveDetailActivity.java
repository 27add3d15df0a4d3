package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class UserActiveDetailActivity extends BaseActivity {

    public static void open(Fragment fragment, String userId, String activeId) {
        Intent intent = new Intent(fragment.requireContext(), UserActiveDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM2, activeId);
        fragment.startActivity(intent);
    }

    public static void open(Activity activity, String userId, String activeId) {
        Intent intent = new Intent(activity, UserActiveDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM2, activeId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_active_detail);
        setupBackButton();
        setupTitle();
    }
}

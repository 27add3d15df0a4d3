/*
 * Shows a three-column grid of gifts that can be sent to one user, whose id arrives in the
 * launching intent. A view model supplies two observed streams, the gift list and the result of a
 * send, and both drive one shared progress dialog through loading, success and error states.
 * Tapping a gift opens a count prompt, and a confirmed valid count is handed to the view model. A
 * successful send closes the screen with a toast, a menu action opens recharge, and every exit
 * uses the custom close animation.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.GiftItemEntity;
import com.evtemex.jy.ui.adapter.GiftPickerListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.listeners.GiftNumPromptDialogListener;
import com.evtemex.jy.ui.viewcallback.GiftItemCallback;
import com.evtemex.jy.ui.viewmodel.GiftViewModel;
import com.evtemex.jy.ui.widget.GridSpacingItemDecoration;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.dialog.GiftNumPromptDialogFragment;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GiftPickerActivity extends BaseActivity implements GiftItemCallback, GiftNumPromptDialogListener {

    /**
     * Column count shared by the layout manager, the spacing decoration and the cell size
     * calculation, so all three agree.
     */
    private static final int COLUMN_SIZE = 3;

    private ProgressDialog dialog;

    private TextView tv_empty;
    private RecyclerView recyclerView;

    private GiftPickerListAdapter mListAdapter;

    private GiftViewModel giftViewModel;

    /**
     * Recipient id taken from the intent; it stays null if the extra is absent and is passed on as
     * is when sending.
     */
    private String mUserId;

    /**
     * Writes the user id under the same extra key that onCreate reads, and opens with the enter
     * animation that finish later mirrors.
     */
    public static void open(Activity from, String userId) {
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeCustomAnimation(from, R.anim.image_selection_open_enter, R.anim.image_selection_open_exit);

        Intent intent = new Intent(from, GiftPickerActivity.class);
        intent.putExtra("com.evtemex.jy.extra.PARAM1", userId);

        ActivityCompat.startActivity(from, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_picker);

        setupBackButton();
        setupTitle();

        setMenu1Text(R.string.action_recharge, view -> openRecharge());

        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.jy.extra.PARAM1");
        }

        dialog = new ProgressDialog(this);
        // One dialog is reused for both list loading and sending; touches outside it don't dismiss
        // it while work runs.
        dialog.setCanceledOnTouchOutside(false);

        tv_empty = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This grid manager replaces the linear one set just before, so items are laid out in
        // COLUMN_SIZE columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, COLUMN_SIZE);
        recyclerView.setLayoutManager(layoutManager);

        int spacing = getResources().getDimensionPixelSize(R.dimen.gift_item_space_size);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_SIZE, spacing, false));

        // Square cell side is the screen width minus one spacing, split across the columns. For
        // example, 1080 px wide with 30 px spacing gives (1080 - 30) / 3 = 350, a 350x350 box;
        // integer division drops any remainder.
        int gridWidth = (Utils.getScreenWidth(getApplicationContext()) - spacing) / COLUMN_SIZE;
        Size boxSize = new Size(gridWidth, gridWidth);
        mListAdapter = new GiftPickerListAdapter(this, boxSize);
        recyclerView.setAdapter(mListAdapter);

        ViewModelProvider provider = new ViewModelProvider(this);
        giftViewModel = provider.get(GiftViewModel.class);

        // Both observers are bound to this activity's lifecycle, so updates are delivered only
        // while it is active.
        giftViewModel.loadGiftList()
                .observe(this, this::onLoadGiftListResourceChanged);

        giftViewModel.sentGift()
                .observe(this, this::onSentGiftResourceChanged);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the one after a successful send, so the close animation
        // always pairs with the open one.
        overridePendingTransition(R.anim.image_selection_close_enter, R.anim.image_selection_close_exit);
    }

    private void openRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }

    /**
     * Success with a true payload toasts and closes the picker, while success with a false or null
     * payload keeps the screen open and toasts a failure. Loading shows the dialog with the
     * sending message, and error dismisses it and toasts the resource message.
     */
    public void onSentGiftResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "礼物发送成功");
                finish();
            } else {
                ToastMessage.showText(this, "发送礼物出错");
            }

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_sent_gift);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * Mirrors the send handler for the list: loading shows the dialog, success fills the grid and
     * error puts the message in place of the grid.
     */
    public void onLoadGiftListResourceChanged(Resource<List<GiftItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadCompleted(resource.data);

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            onLoadFailed(resource.message);
        }
    }

    public void onLoadFailed(String msg) {
        recyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        tv_empty.setText(msg);
    }


    /**
     * A null or empty list shows the empty text instead of the grid. Otherwise the text is cleared
     * and hidden, and the adapter receives the items.
     */
    public void onLoadCompleted(List<GiftItemEntity> items) {
        if (items == null || items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_empty.setText(R.string.error_my_favorite_empty);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tv_empty.setText(null);
            tv_empty.setVisibility(View.GONE);
            mListAdapter.setData(items);
        }
    }

    @Override
    public void onClickGiftItem(int position, GiftItemEntity item) {
        // The prompt is given the gift's id, name and image URL and hands them back with the
        // chosen count.
        GiftNumPromptDialogFragment.open(this, item.giftId, item.name, item.imgUrl);
    }

    @Override
    public void onGiftNumPromptPositiveClick(String giftId, String giftName, String giftFaceUrl, int num) {
        // Only a non-blank gift id with a count of at least 1 reaches the view model; otherwise
        // the confirm is dropped without feedback.
        if (StringUtils.isNotBlank(giftId) && num > 0)
            giftViewModel.setSentGiftArgs(mUserId, giftId, giftName, giftFaceUrl, num);
    }

    /**
     * Cancelling the prompt does nothing, and the picker stays open.
     */
    @Override
    public void onGiftNumPromptNegativeClick(String giftId, String giftName, String giftFaceUrl, int num) {

    }
}

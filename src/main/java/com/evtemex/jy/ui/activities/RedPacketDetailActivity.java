/*
 * Shows a red packet the current user sent: the recipient's nickname and avatar, the wish text
 * handed in by the opener, and, once the packet loads, its amount and whether it has been opened.
 * open() packs the arguments into intent extras, and onCreate reads them back, binds the views and
 * starts two independent loads. Their results arrive through LiveData observers tied to this
 * activity's lifecycle. The user load only fills the header, while the packet load also drives the
 * progress dialog through LOADING, SUCCESS and ERROR.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.UserSimpleInfoEntity;
import com.evtemex.jy.dto.RedPacketInfo;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.RedPacketViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

/**
 * 功能：RedPacketDetailActivity
 * 描述：RedPacketDetailActivity - 我发出的红包：对方、祝福语、金额、是否已被领取
 */
public class RedPacketDetailActivity extends BaseActivity {

    private ProgressDialog dialog;
    private ImageView iv_img;
    private TextView tv_nickname;
    private TextView tv_value;
    private TextView tv_state;

    /**
     * The extras keyed EXTRA_PARAM1, EXTRA_PARAM3 and EXTRA_PARAM4 must match the keys onCreate
     * reads: the user id and packet id feed the two loads, and the text is shown as it is.
     */
    public static void open(Activity activity, String userId, String msgId, String redPacketId, String text) {
        Intent intent = new Intent(activity, RedPacketDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM3, redPacketId);
        intent.putExtra(Intents.EXTRA_PARAM4, text);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_detail);
        setupBackButton();
        setupTitle();

        String userId = getIntent().getStringExtra(Intents.EXTRA_PARAM1);
        String redPacketId = getIntent().getStringExtra(Intents.EXTRA_PARAM3);

        // The dialog cannot be closed by tapping outside, so it stays up until the packet load
        // reports SUCCESS or ERROR.
        this.dialog = new ProgressDialog(this);
        this.dialog.setCanceledOnTouchOutside(false);

        this.iv_img = findViewById(R.id.iv_img);
        this.tv_nickname = findViewById(R.id.tv_nickname);
        this.tv_value = findViewById(R.id.tv_value);
        this.tv_state = findViewById(R.id.tv_state);
        TextView tv_text = findViewById(R.id.tv_text);
        // The wish comes from the caller, not from the loaded packet.
        tv_text.setText(getIntent().getStringExtra(Intents.EXTRA_PARAM4));

        // Both loads return a new source per call: each is observed once.
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.loadUserSimple(userId).observe(this, this::onLoadUserResourceChanged);
        RedPacketViewModel viewModel = new ViewModelProvider(this).get(RedPacketViewModel.class);
        viewModel.loadRedPacket(redPacketId).observe(this, this::onLoadRedPacketResourceChanged);
    }

    /**
     * Fills the nickname and the round avatar whenever user data is present. A resource without
     * data leaves the header as laid out, and this load never shows the dialog or a toast. Glide
     * crops avatarThumb to a circle and shows the default avatar until the image arrives.
     */
    public void onLoadUserResourceChanged(Resource<UserSimpleInfoEntity> resource) {
        if (resource != null && resource.data != null) {
            this.tv_nickname.setText(resource.data.nickname);
            Glide.with(this)
                    .load(resource.data.avatarThumb)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_user_avatar_default)
                    .into(this.iv_img);
        }
    }

    public void onLoadRedPacketResourceChanged(Resource<RedPacketInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            RedPacketInfo info = resource.data;
            // The amount and state are only written when val is present. A packet without val
            // leaves both views as laid out. For val 5, the amount view gets
            // red_packet_list_item_text_format filled with 5.
            if (info != null && info.val != null) {
                this.tv_value.setText(getString(R.string.red_packet_list_item_text_format, info.val));
                // state 1: opened by the receiver.
                this.tv_state.setText(info.state != null && info.state == 1 ? "对方已领取" : "等待对方领取");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            // ERROR shows the resource's message as a toast and leaves the amount and state
            // untouched.
            ToastMessage.showText(this, resource.message);
        }
    }
}

/*
 * Shows a red packet received in chat and lets the user open it. onCreate reads the sender, chat
 * message and packet ids plus the wish from the extras, and loads the sender's header. Both the
 * first packet load and the answer of the receive call go into one handler, so the screen is
 * always drawn from whichever packet state came last. State 1 hides the open button, shows the
 * amount and asks a background service to update the chat message. Any other state shows the
 * button. Both packet streams share one progress dialog.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.UserSimpleInfoEntity;
import com.evtemex.jy.dto.RedPacketInfo;
import com.evtemex.jy.services.ChatWorkerIntentService;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.RedPacketViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

/**
 * 功能：RedPacketRecvActivity
 * 描述：RedPacketRecvActivity - 收到的红包：拆开后金额存入钱包，聊天里的红包消息标为已拆
 */
public class RedPacketRecvActivity extends BaseActivity {

    /**
     * The sender's id, used for the header and, together with msgId, to name the chat message to
     * update.
     */
    private String userId;
    private String msgId;
    /**
     * The packet id, sent to the load once and to the receive call on every tap.
     */
    private String redPacketId;

    private ProgressDialog dialog;
    private ImageView iv_img;
    private TextView tv_nickname;
    private TextView tv_value;
    private TextView tv_state;
    /**
     * Visible only while the packet is not opened; updateRedPacketView switches it.
     */
    private View btn_recv;

    private RedPacketViewModel viewModel;

    /**
     * All four extras are read: the message id under EXTRA_PARAM2 is needed because opening the
     * packet updates that chat message.
     */
    public static void open(Activity activity, String userId, String msgId, String redPacketId, String text) {
        Intent intent = new Intent(activity, RedPacketRecvActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM2, msgId);
        intent.putExtra(Intents.EXTRA_PARAM3, redPacketId);
        intent.putExtra(Intents.EXTRA_PARAM4, text);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_recv);
        setupBackButton();
        setupTitle();

        this.userId = getIntent().getStringExtra(Intents.EXTRA_PARAM1);
        this.msgId = getIntent().getStringExtra(Intents.EXTRA_PARAM2);
        this.redPacketId = getIntent().getStringExtra(Intents.EXTRA_PARAM3);

        this.dialog = new ProgressDialog(this);
        this.dialog.setCanceledOnTouchOutside(false);

        this.iv_img = findViewById(R.id.iv_img);
        this.tv_nickname = findViewById(R.id.tv_nickname);
        this.tv_value = findViewById(R.id.tv_value);
        this.tv_state = findViewById(R.id.tv_state);
        this.btn_recv = findViewById(R.id.btn_recv);
        // The listener reads viewModel only when tapped. The field is assigned a few lines below,
        // before any tap can happen.
        this.btn_recv.setOnClickListener(v -> viewModel.setRecvRedPacketArgs(redPacketId));
        TextView tv_text = findViewById(R.id.tv_text);
        tv_text.setText(getIntent().getStringExtra(Intents.EXTRA_PARAM4));

        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        this.viewModel = new ViewModelProvider(this).get(RedPacketViewModel.class);

        // The loads return a new source per call: each is observed once.
        userViewModel.loadUserSimple(userId).observe(this, this::onLoadUserResourceChanged);
        this.viewModel.loadRedPacket(redPacketId).observe(this, this::onRedPacketResourceChanged);
        // Both packet streams share one handler. A LOADING from either shows the dialog with the
        // loading message, and the receive answer redraws the view the same way the load does.
        this.viewModel.recvRedPacket().observe(this, this::onRedPacketResourceChanged);
    }

    /**
     * Fills the nickname and the round avatar when data is present. This load shows no dialog or
     * toast.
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

    /**
     * The packet as loaded or as answered by the receive call.
     */
    public void onRedPacketResourceChanged(Resource<RedPacketInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            // A SUCCESS without data only closes the dialog and keeps the view from the last
            // packet state.
            if (resource.data != null) {
                updateRedPacketView(resource.data);
            }
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            // Errors from the load and from the receive call end in the same toast. The view keeps
            // its last state, so the button stays available for another try.
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * Only state 1 counts as opened; a null state or any other number shows the open button with
     * an empty amount. Example: state 0 gives a visible button and "点击领取红包"; state 1 with val 8
     * hides the button and formats 8 into the amount.
     */
    private void updateRedPacketView(RedPacketInfo info) {
        if (info.state != null && info.state == 1) {
            // Opened: the amount is in the wallet; the chat message is marked opened too (also
            // when it was opened elsewhere before).
            this.btn_recv.setVisibility(View.GONE);
            if (info.val != null) {
                this.tv_value.setText(getString(R.string.red_packet_list_item_text_format, info.val));
            }
            this.tv_state.setText("已领取，已存入钱包");
            // The sender id and message id passed here name the chat message for
            // ChatWorkerIntentService. This runs for every opened state, from either stream.
            ChatWorkerIntentService.startActionUpdateMsgRedPacketState(this, userId, msgId);
        } else {
            this.btn_recv.setVisibility(View.VISIBLE);
            // Clears any amount left from an earlier state, so an unopened packet never shows one.
            this.tv_value.setText("");
            this.tv_state.setText("点击领取红包");
        }
    }
}

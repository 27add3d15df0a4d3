/*
 * Lets the user send a red packet to the user passed in by open(). It reads an integer amount and
 * an optional wish, hands them to the view model, and waits on one observed result. A result
 * carrying a packet id is returned to the caller through setResult with the wish, and the screen
 * closes. Any other outcome keeps the screen open with a toast. The wish is kept in sentText
 * between the click and the result, because the result handler reads it from there.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.dto.RedPacketInfo;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.RedPacketViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 功能：RedPacketEditActivity
 * 描述：RedPacketEditActivity - 发红包：金额从钱包扣除（余额由服务器检查），
 * 成功后把红包ID和祝福语交回聊天页（EXTRA_PARAM1 / EXTRA_PARAM2）
 */
public class RedPacketEditActivity extends BaseActivity {

    /**
     * The recipient's id from EXTRA_PARAM1, passed unchanged with every send.
     */
    private String userId;
    /**
     * The wish from the latest click, read back only when that send succeeds.
     */
    private String sentText;

    private ProgressDialog dialog;
    private EditText et_value;
    private EditText et_text;

    private RedPacketViewModel viewModel;

    /**
     * Started for a result, so the caller gets the packet id and the wish back under its
     * requestCode.
     */
    public static void open(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, RedPacketEditActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_edit);
        setupBackButton();
        setupTitle();

        this.userId = getIntent().getStringExtra(Intents.EXTRA_PARAM1);

        this.dialog = new ProgressDialog(this);
        this.dialog.setCanceledOnTouchOutside(false);

        this.et_value = findViewById(R.id.et_value);
        this.et_text = findViewById(R.id.et_text);
        findViewById(R.id.btn_sent).setOnClickListener(v -> onClickSent());

        this.viewModel = new ViewModelProvider(this).get(RedPacketViewModel.class);
        // Registered once in onCreate, before any send can be started from the button.
        this.viewModel.sentRedPacket().observe(this, this::onSentRedPacketResourceChanged);
    }

    private void onClickSent() {
        String value = et_value.getText().toString().trim();
        // NumberUtils.toInt returns 0 for text that is not an integer, so "", "abc", "2.5" and
        // too-large numbers all become 0. These are refused below, along with negatives; "20" goes
        // through as 20.
        int val = NumberUtils.toInt(value);
        if (val <= 0) {
            ToastMessage.showText(this, "请输入红包金额");
            return;
        }
        // An empty wish sends the default one shown as the hint.
        String text = et_text.getText().toString().trim();
        if (StringUtils.isBlank(text)) {
            text = et_text.getHint().toString();
        }
        // Stored before the request, so the success handler returns exactly the text that was
        // sent, including the hint when it was used.
        this.sentText = text;
        viewModel.setSentRedPacketArgs(userId, val, text);
    }

    public void onSentRedPacketResourceChanged(Resource<RedPacketInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            // A success without a non-blank packetId counts as a failure. No result is set and the
            // screen stays open, so the user can try again.
            if (resource.data != null && StringUtils.isNotBlank(resource.data.packetId)) {
                // The text is not kept by the server: it travels in the chat message.
                Intent data = new Intent();
                data.putExtra(Intents.EXTRA_PARAM1, resource.data.packetId);
                data.putExtra(Intents.EXTRA_PARAM2, sentText);
                // RESULT_OK carries EXTRA_PARAM1 = packet id and EXTRA_PARAM2 = wish. Leaving with
                // Back instead gives the caller the default canceled result.
                setResult(RESULT_OK, data);
                finish();
            } else {
                ToastMessage.showText(this, "发红包出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // The dialog stays up while submitting, and touching outside does not close it.
            this.dialog.setMessage(R.string.progress_message_submitting);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }
}

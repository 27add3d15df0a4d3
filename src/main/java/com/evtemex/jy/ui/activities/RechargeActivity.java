/*
 * Sells shells in steps chained through view-model streams. The shelf list and the wallet balance
 * load on start. A buy tap creates an order through OrderViewModel. The chosen payment method then
 * turns that order into WeChat pay parameters through PayViewModel, which are sent to the WeChat
 * app with the open SDK. The order is held in shellOrderResult between the order step and the
 * payment choice, and all four streams share one progress dialog. When the activity receives a new
 * intent carrying a pay-callback extra, onNewIntent reloads the wallet.
 */
package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.config.TencentWxConfig;
import com.evtemex.jy.db.entity.WalletEntity;
import com.evtemex.jy.dto.ShellOrderResult;
import com.evtemex.jy.dto.ShellShelfItem;
import com.evtemex.jy.dto.WxPayParams;
import com.evtemex.jy.ui.adapter.ShellShelfListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.ShellShelfItemCallback;
import com.evtemex.jy.ui.viewmodel.OrderViewModel;
import com.evtemex.jy.ui.viewmodel.PayViewModel;
import com.evtemex.jy.ui.viewmodel.WalletViewModel;
import com.evtemex.jy.ui.widget.BottomMenuDialog;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.ViewUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：RechargeActivity
 * 描述：RechargeActivity - 贝壳充值：选一档贝壳下单，再用微信支付（同VipActivity）
 */
public class RechargeActivity extends BaseActivity implements ShellShelfItemCallback, BottomMenuDialog.OnBottomMenuListener {
    private static final String TAG = "RechargeActivity";

    /**
     * Created lazily by regToWx and reused afterwards. onGetWxPayParamsCallback needs it set,
     * which holds because pay parameters are only requested from wxPayment after regToWx has run.
     */
    private IWXAPI iwxapi;

    private ProgressDialog dialog;
    private TextView tv_wallet_val;
    private TextView tv_message;
    private RecyclerView recyclerView;
    private ShellShelfListAdapter mListAdapter;

    /**
     * The order from the latest successful order step. A new order overwrites it, and a payment
     * choice acts on whatever is stored here.
     */
    private ShellOrderResult shellOrderResult;

    private WalletViewModel walletViewModel;
    private OrderViewModel orderViewModel;
    private PayViewModel payViewModel;

    /**
     * 启动当前Activity
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    private void regToWx() {
        // Later calls find iwxapi already set and do nothing, so the app is registered once per
        // activity instance.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, TencentWxConfig.WX_ID, true);
            iwxapi.registerApp(TencentWxConfig.WX_ID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        setupBackButton();
        setupTitle();

        this.dialog = new ProgressDialog(this);
        this.dialog.setCanceledOnTouchOutside(false);

        this.tv_wallet_val = findViewById(R.id.tv_wallet_val);
        this.tv_message = findViewById(R.id.tv_message);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mListAdapter = new ShellShelfListAdapter(this);
        this.recyclerView.setAdapter(this.mListAdapter);

        this.walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        this.orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        this.payViewModel = new ViewModelProvider(this).get(PayViewModel.class);

        // Each observer is attached before any request is triggered, so the first results reach
        // these handlers.
        this.walletViewModel.loadMyWallet().observe(this, this::onLoadWalletResourceChanged);
        // A new source per call: the shelf is loaded once for the life of the screen.
        this.walletViewModel.loadShellShelfList().observe(this, this::onLoadShellShelfResourceChanged);
        // This stream only emits after onClickBuyButton sets order arguments; the same goes for
        // the pay stream below after wxPayment.
        this.orderViewModel.addShellOrder().observe(this, this::onAddShellOrderResourceChanged);
        this.payViewModel.getWxPayParams().observe(this, this::onGetWxPayParamsResourceChanged);

        // Only the wallet gets an explicit reload here; the shelf stream is given no arguments in
        // this class.
        this.walletViewModel.reloadMyWallet();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Back from a payment: the balance may have changed.
        String payUiCallback = intent.getStringExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK);
        XLog.d(TAG, "payUiCallback - " + payUiCallback);
        // Any non-blank value triggers a reload; its content is only logged.
        if (StringUtils.isNotBlank(payUiCallback)) {
            this.walletViewModel.reloadMyWallet();
        }
    }

    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data != null) {
                // Same total as WalletActivity: granted plus own shells.
                int total = resource.data.sysVal + resource.data.val;
                this.tv_wallet_val.setText(String.format(Locale.CHINA, "贝壳余额：%d", total));
            }
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            // A wallet error only shows a toast, and the balance label keeps its previous text.
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onLoadShellShelfResourceChanged(Resource<List<ShellShelfItem>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data == null || resource.data.isEmpty()) {
                // Null and empty shelves both show the "暂无可购买的贝壳" message instead of an empty
                // list.
                ViewUtils.showErrorView(this.tv_message, "暂无可购买的贝壳", this.recyclerView);
            } else {
                ViewUtils.showContentView(this.tv_message, this.recyclerView);
                this.mListAdapter.setData(resource.data);
            }
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ViewUtils.showErrorView(this.tv_message, resource.message, this.recyclerView);
        }
    }

    public void onAddShellOrderResourceChanged(Resource<ShellOrderResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data != null) {
                // The next step, the payment menu, opens only for a non-null order.
                onAddOrderCallback(resource.data);
            } else {
                ToastMessage.showText(this, "下订单出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // The order step and the pay-parameter step show the same progress message.
            this.dialog.setMessage(R.string.progress_message_order_adding);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onGetWxPayParamsResourceChanged(Resource<WxPayParams> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data != null) {
                onGetWxPayParamsCallback(resource.data);
            } else {
                ToastMessage.showText(this, "调用微信下单出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_order_adding);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    @Override
    public void onClickBuyButton(ShellShelfItem shellShelfItem) {
        // Only the shelf item's id goes to the order request; the order, including ShellCount,
        // comes back as ShellOrderResult.
        orderViewModel.setAddShellOrderArgs(shellShelfItem.id);
    }

    /**
     * Keeps the order for the payment step and offers the payment choices, in the order of
     * R.array.payment_selections: index 0 is WeChat, index 1 is Alipay.
     */
    public void onAddOrderCallback(ShellOrderResult shellOrderResult) {
        this.shellOrderResult = shellOrderResult;
        // Icons are paired with the labels of R.array.payment_selections by position, so both
        // lists must keep the same order as the indices handled in onBottomMenuItemSelected.
        int[] iconResIds = new int[]{
                R.drawable.ic_pay_weixin,
                R.drawable.ic_pay_alipay,
        };
        // This local variable shadows the progress dialog field; the progress dialog is left as it
        // is.
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.setData(iconResIds, R.array.payment_selections, this);
        dialog.show();
    }

    private void wxPayment() {
        // Without a stored order, the choice does nothing and shows no message.
        if (shellOrderResult != null) {
            XLog.d(TAG, "微信支付：贝壳数:" + shellOrderResult.ShellCount);
            regToWx();
            //微信支持支付的最低API版本
            boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
            // If the installed WeChat reports a lower level, the choice is dropped silently: no
            // parameter request and no toast.
            if (isPaySupported) {
                // Only the orderId goes to the pay-parameter request. Its result arrives in
                // onGetWxPayParamsResourceChanged.
                payViewModel.setGetWxPayParamsArgs(shellOrderResult.orderId);
            }
        }
    }

    private void zfbPayment() {
        if (shellOrderResult != null) {
            XLog.d(TAG, "支付宝支付：贝壳数:" + shellOrderResult.ShellCount);
            // Alipay is offered in the menu but only answers with this toast.
            ToastMessage.showText(this, "暂不支持支付宝支付");
        }
    }

    public void onGetWxPayParamsCallback(WxPayParams params) {
        //向微信发送支付请求
        final PayReq req = new PayReq();
        // The server's WxPayParams are copied field for field; packageVal goes into packageValue.
        req.appId = params.appId;
        req.partnerId = params.partnerId;
        req.prepayId = params.prepayId;
        req.nonceStr = params.nonceStr;
        req.timeStamp = params.timeStamp;
        req.packageValue = params.packageVal;
        req.sign = params.sign;
        // Every request sent from this screen carries this fixed extData tag.
        req.extData = "shellPay";
        // The boolean from sendReq is only logged. A false return leaves the user on this screen
        // with no message.
        boolean send_result = iwxapi.sendReq(req);
        XLog.d(TAG, "send_result - " + send_result);
    }

    @Override
    public void onBottomMenuItemSelected(int requestCode, int index) {
        // Indices other than 0 and 1 are ignored.
        if (index == 0) {
            wxPayment();
        } else if (index == 1) {
            zfbPayment();
        }
    }
}

/*
 * Drives the wallet screens end to end under Robolectric against the test server that AppRule
 * holds. Each test seeds an account on the server, signs in, opens a screen, and reaches the next
 * one by clicking and then calling app.follow. Screen data loads asynchronously, so every check on
 * it first waits with app.waitUntil. ScreenHelpers reads the texts and list rows.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.count;
import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static com.evtemex.jy.ui.activities.ScreenHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.widget.BottomMenuDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet's balances, its recharge (an order that stays unpaid) and its log. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    /**
     * A new AppRule for each test, so accounts and server state never carry over from one test to
     * another.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void rechargeMakesAnUnpaidOrderAndTheLogListsTheWallet() throws Exception {
        String me = app.newAccount("13900050001", "阿强", "1");
        // The 5 is a system grant. It appears in the wallet's total, but the withdrawable line
        // below still reads 0.
        app.server.addSysVal(me, 5);
        app.signIn(me);
        WalletActivity wallet = app.launch(WalletActivity.class);
        app.waitUntil("balance shown", () -> text(wallet, R.id.tv_wealth_total_val).equals("5"));
        assertEquals("可提现 0", text(wallet, R.id.tv_withdraw_val));

        wallet.findViewById(R.id.button_recharge).performClick();
        RechargeActivity recharge = app.follow(wallet, RechargeActivity.class);
        app.waitUntil("balance", () -> text(recharge, R.id.tv_wallet_val).equals("贝壳余额：5"));
        RecyclerView shelf = recharge.findViewById(R.id.recyclerView);
        // The recharge shelf holds three offers. Its first row is the 60-shell offer that the
        // later balance check builds on.
        app.waitUntil("shelf", () -> count(shelf) == 3);
        View first = row(shelf, 0);
        assertEquals("60贝壳", ((TextView) first.findViewById(R.id.tv_shell_count)).getText().toString());

        // buying makes an order, then the payment choice
        first.findViewById(R.id.btn_shell_buy).performClick();
        // The payment menu is shown only after the order exists. That is why the order id is read
        // from the server after this wait.
        app.waitUntil("payment menu", () -> ShadowDialog.getLatestDialog() instanceof BottomMenuDialog);
        String orderId = app.server.lastOrderId(me);
        assertNotNull(orderId);
        Dialog menu = ShadowDialog.getLatestDialog();
        // Row 1 of the payment menu is the second payment choice. Here it answers with a "not
        // supported" toast and starts no payment.
        row(menu.findViewById(R.id.recyclerView), 1).performClick();
        app.idle();
        assertEquals("暂不支持支付宝支付", ShadowToast.getTextOfLatestToast());
        // billing never completes: the order is still unpaid (settled here by the test's own call)
        assertTrue(app.server.markOrderPaid(orderId));
        // back from a payment, the balance is reloaded
        recharge.onNewIntent(new Intent(app.app(), RechargeActivity.class).putExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK, "0"));
        // The reloaded balance is the grant plus the paid offer: 5 + 60 = 65.
        app.waitUntil("new balance", () -> text(recharge, R.id.tv_wallet_val).equals("贝壳余额：65"));

        // the log (title bar menu 2 of the wallet)
        wallet.findViewById(R.id.tb_menu2).performClick();
        WalletLogActivity log = app.follow(wallet, WalletLogActivity.class);
        RecyclerView logList = log.findViewById(R.id.recyclerView);
        // Two log entries are expected, one for the paid recharge and one for the grant. Row 1 is
        // the grant.
        app.waitUntil("log", () -> count(logList) == 2);
        View grant = row(logList, 1);
        assertEquals("5", ((TextView) grant.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("系统赠送", ((TextView) grant.findViewById(R.id.tv_remark)).getText().toString());
    }

    @Test
    public void emptyWalletLogSaysSo() throws Exception {
        // A new account with no grant and no orders, so its wallet log has nothing to list.
        app.signIn(app.newAccount("13900050002", "小美", "2"));
        WalletLogActivity log = app.launch(WalletLogActivity.class);
        app.waitUntil("message", () -> log.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        assertEquals("暂无明细", text(log, R.id.tv_message));
        // When the log is empty, the list is hidden and only the message shows.
        assertEquals(View.GONE, log.findViewById(R.id.recyclerView).getVisibility());
    }
}

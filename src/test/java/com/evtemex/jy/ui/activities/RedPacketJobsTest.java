/*
 * Checks a red packet from both sides of one chat. One account sends it from the chat screen and
 * sees it unopened in the detail screen. The other account signs in, fetches messages and opens
 * it. The edit screen's result is passed back to the chat by hand. Progress is checked both on
 * screen and in the server's Store, whose messages are read under the store's lock. A second test
 * covers the amount checks: an empty amount and one above the balance.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.count;
import static com.evtemex.jy.ui.activities.ScreenHelpers.db;
import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static com.evtemex.jy.ui.activities.ScreenHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.services.ChatIntentService;
import com.evtemex.jy.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Send a red packet in a chat and open it from the other account. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void redPacketSentInChatIsOpenedByTheReceiver() throws Exception {
        String me = app.newAccount("13900038001", "阿强", "1");
        String her = app.newAccount("13900038002", "小美", "2");
        app.server.addSysVal(me, 50);
        // These permissions are granted before the chat opens. The chat's plus panel can then run
        // without stopping at a permission request.
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        // the sender: chat plus panel → red packet screen → back to the chat, which sends it
        app.signIn(me);
        ChatActivity chat = openChat(her, "小美");
        // Waits until the sender's own profile is saved in Room. The query runs off the main
        // thread through the db helper.
        app.waitUntil("my info", () -> db(() -> DatabaseCreator.getInstance(app.app()).getAppDatabase()
                .getUserDao().getMyInfoEntity(me)) != null);
        chat.findViewById(R.id.tv_red_packet).performClick();
        // The request is peeked, not consumed, so its intent can be handed back in receiveResult
        // below, along with the edit screen's result.
        Intent request = shadowOf(chat).peekNextStartedActivityForResult().intent;
        RedPacketEditActivity edit = app.follow(chat, RedPacketEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_value)).setText("20");
        ((EditText) edit.findViewById(R.id.et_text)).setText("新年快乐");
        edit.findViewById(R.id.btn_sent).performClick();
        app.waitUntil("red packet made", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Delivers the edit screen's RESULT_OK and data to the chat as the framework would, and
        // the chat then sends the packet message.
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        app.waitUntil("message on the server", () -> redPacketMessage(me, her) != null);
        Store.Wallet mine = app.server.store().wallet(me);
        // 50 granted minus 20 sent leaves 30. The test sums both balance fields so it holds
        // whichever field the amount was taken from.
        assertEquals(30, mine.sysVal + mine.val);

        // my own bubble opens the detail: not opened yet
        RecyclerView list = chat.findViewById(R.id.content_ryv);
        app.waitUntil("my bubble", () -> count(list) == 1);
        row(list, 0).findViewById(R.id.rl_content).performClick();
        RedPacketDetailActivity detail = app.follow(chat, RedPacketDetailActivity.class);
        app.waitUntil("packet loaded", () -> text(detail, R.id.tv_state).equals("等待对方领取"));
        assertEquals("20贝壳", text(detail, R.id.tv_value));
        assertEquals("新年快乐", text(detail, R.id.tv_text));

        // the receiver gets the message, taps the bubble and opens the packet
        app.signIn(her);
        // Now signed in as the receiver, the service fetches the chat messages so the packet
        // bubble exists before the chat opens.
        ChatIntentService.startActionGetChatMsgList(app.app());
        app.idle();
        ChatActivity herChat = openChat(me, "阿强");
        RecyclerView herList = herChat.findViewById(R.id.content_ryv);
        app.waitUntil("her bubble", () -> count(herList) == 1);
        row(herList, 0).findViewById(R.id.rl_content).performClick();
        RedPacketRecvActivity recv = app.follow(herChat, RedPacketRecvActivity.class);
        View open = recv.findViewById(R.id.btn_recv);
        // The open button appears only once the packet has loaded.
        app.waitUntil("open button", () -> open.getVisibility() == View.VISIBLE);
        assertEquals("新年快乐", text(recv, R.id.tv_text));
        open.performClick();
        app.waitUntil("opened", () -> text(recv, R.id.tv_value).equals("20贝壳"));
        assertEquals(View.GONE, open.getVisibility());
        // The received 20 lands in the receiver's val, not in sysVal.
        assertEquals(20, app.server.store().wallet(her).val);
        // the chat message is marked opened (ChatWorkerIntentService)
        app.waitUntil("message marked opened", () -> redPacketMessage(me, her).redPacketOpened);
    }

    /**
     * The amount checks run in order: an empty amount is refused in the app, then an amount above
     * the balance is refused by the server.
     */
    @Test
    public void redPacketNeedsAnAmountWithinTheBalance() throws Exception {
        String me = app.newAccount("13900038003", "阿强", "1");
        String her = app.newAccount("13900038004", "小美", "2");
        app.server.addSysVal(me, 10);
        app.signIn(me);
        Intent intent = new Intent(app.app(), RedPacketEditActivity.class).putExtra(Intents.EXTRA_PARAM1, her);
        // The edit screen is built directly with the receiver's id, without passing through a
        // chat.
        RedPacketEditActivity edit = Robolectric.buildActivity(RedPacketEditActivity.class, intent).setup().get();

        // no amount: refused on the spot
        edit.findViewById(R.id.btn_sent).performClick();
        app.idle();
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());

        // more than the balance: the server's refusal is shown and nothing is returned
        ((EditText) edit.findViewById(R.id.et_value)).setText("11");
        edit.findViewById(R.id.btn_sent).performClick();
        // 11 is one more than the balance of 10, so the server refuses it. The toast shows the
        // server's refusal text.
        app.waitUntil("refusal", () -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getResultIntent());
        assertTrue(app.server.store().redPackets.isEmpty());
        // After the refusal, no packet is stored and the sender's balance is still 10.
        assertEquals(10, app.server.store().wallet(me).sysVal);
    }

    /**
     * Opens a chat the way the app does: the partner's id goes in EXTRA_PARAM1 and the nickname in
     * EXTRA_PARAM2.
     */
    private ChatActivity openChat(String userId, String nickname) {
        Intent intent = new Intent(app.app(), ChatActivity.class)
                .putExtra(Intents.EXTRA_PARAM1, userId).putExtra(Intents.EXTRA_PARAM2, nickname);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Returns the first red-packet message from one account to the other, or null. The store's
     * lock is held because the server's handlers change the store while holding it.
     */
    private Store.Message redPacketMessage(String from, String to) {
        Store store = app.server.store();
        synchronized (store) {
            for (Store.Message m : store.messages) {
                if (m.from.equals(from) && m.to.equals(to) && "red_packet".equals(m.msgType)) {
                    return m;
                }
            }
            return null;
        }
    }
}

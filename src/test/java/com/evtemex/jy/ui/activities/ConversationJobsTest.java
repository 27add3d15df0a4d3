/*
 * Drives the greeting dialog on a profile screen and the conversation tab through Robolectric,
 * against a server whose Store the tests write to directly and read back to check what the app
 * sent. Each test starts signed in as ME. It seeds or reads the Store under the store's own lock,
 * then clicks views and waits with await or app.idle for background work and the main looper. The
 * conversation test hosts MainTabConversationsFragment in the nested Host activity, which records
 * the unread count the fragment reports through MainCallback, so assertions poll Host.unread
 * instead of needing the real main screen.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.await;
import static com.evtemex.jy.ui.activities.ScreenHelpers.db;
import static com.evtemex.jy.ui.activities.ScreenHelpers.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.services.ChatIntentService;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.fragment.MainTabConversationsFragment;
import com.evtemex.jy.ui.viewcallback.MainCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import server.Store;

/**
 * Say hi from a profile, the conversation list and receiving messages, against the
 * stand-in server: account 10002 (阿杰) and 10001 (晓雨).
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {

    /**
     * Account ids used as they stand, with no newAccount call: ME is the signed-in side and PEER
     * is the other side of every greeting and message.
     */
    private static final String ME = "10002";
    private static final String PEER = "10001";

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void signIn() throws Exception {
        // Every test begins with a stored session for ME, so screens that need a login open
        // directly.
        app.signIn(ME);
    }

    /** A blank greeting is refused and clears the saved text; a greeting goes out and is kept. */
    @Test
    public void sayHiFromProfile() {
        // The bare Activity is only the context that open starts from; app.follow then hands back
        // the UseInfoDetailActivity that was started from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UseInfoDetailActivity.open(from, PEER);
        UseInfoDetailActivity profile = app.follow(from, UseInfoDetailActivity.class);

        EditText text = openHiDialog(profile);
        // Whitespace only counts as blank, so the refusal toast must appear.
        text.setText("  ");
        hiDialog(profile).requireDialog().findViewById(R.id.button_ok).performClick();
        app.idle();
        assertEquals("请填写打招呼内容", ShadowToast.getTextOfLatestToast());

        text = openHiDialog(profile);
        // Reopening after the refusal shows an empty field, so refused text is not kept for next
        // time.
        assertEquals("", text.getText().toString());
        text.setText("你好呀\uD83D\uDE0A");
        hiDialog(profile).requireDialog().findViewById(R.id.button_ok).performClick();
        // Sending runs in the background, so the test polls for the success toast instead of
        // idling once.
        await(app, "greeting sent", () -> "打招呼已发出".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, greetings());
        // The greeting also arrives as a chat message to PEER whose content embeds the typed text,
        // including the emoji's surrogate pair.
        Store.Message delivered = messages(app).get(0);
        assertEquals(PEER, delivered.to);
        assertTrue(delivered.msgContent.contains("你好呀\uD83D\uDE0A"));

        assertEquals("the last greeting is offered again", "你好呀\uD83D\uDE0A", openHiDialog(profile).getText().toString());
        // Cancel must not send again, so the greeting count stays at 1.
        hiDialog(profile).requireDialog().findViewById(R.id.button_cancel).performClick();
        app.idle();
        assertEquals(1, greetings());
    }

    /**
     * Fetched messages make a conversation row with an unread badge and their
     * files are downloaded; opening it clears the count; the image previews and the voice plays; a
     * long-press deletes it; the notification banner opens the settings.
     */
    @Test
    public void receiveOpenAndDeleteConversation() {
        // The avatar URL and a 2048-byte file saved in the store give the image and audio messages
        // something to download; the byte count is checked later against the downloaded clip.
        String photo = "https://localhost:" + app.server.port() + "/files/seed-avatar-" + PEER + ".png";
        String voice = "https://localhost:" + app.server.port() + "/" + app.server.store().saveFile(new byte[2048], "aac");
        // Four messages are seeded before the UI opens, oldest first, so the unread count becomes
        // 4 and the last text is the row's preview; the image and audio ids are kept to find their
        // rows in the local database.
        String image = deliver(PEER, ME, "image", "{\"msgtype\":\"image\",\"url\":\"" + photo + "\",\"thumb\":\"" + photo + "\"}");
        String audio = deliver(PEER, ME, "audio", "{\"msgtype\":\"audio\",\"url\":\"" + voice + "\",\"duration\":2}");
        deliver(PEER, ME, "在吗");
        deliver(PEER, ME, "周末一起爬山吧");
        // With notifications off, the fragment shows its settings banner, which is checked right
        // after launch.
        shadowOf((NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Host host = app.launch(Host.class);
        View banner = host.findViewById(R.id.dialog_notify_setting);
        assertEquals(View.VISIBLE, banner.getVisibility());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Seeding the store alone does not reach the app, so the list is empty until messages are
        // fetched.
        await(app, "empty list", () -> host.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // as the main screen does when it resumes
        ChatIntentService.startActionGetChatMsgList(app.app());
        // All four messages fold into one row for PEER, and Host receives the total of 4 through
        // onConversationsStatusChanged.
        await(app, "conversation row", () -> list.getChildCount() == 1 && host.unread == 4);
        View row = list.getChildAt(0);
        assertEquals("晓雨", ScreenHelpers.text(row, R.id.tv_nickname));
        assertEquals("周末一起爬山吧", ScreenHelpers.text(row, R.id.tv_message));
        assertEquals("4", ScreenHelpers.text(row, R.id.tv_new_count));
        ChatDao chats = DatabaseCreator.getInstance(app.app()).getAppDatabase().getChatDao();
        // Downloads finish after the row appears, so the test waits until both local file paths
        // are stored; each lookup goes through db.
        await(app, "files downloaded", () -> db(() -> chats.getChatItemEntity(ME, PEER, image).imgThumbFile) != null
                && db(() -> chats.getChatItemEntity(ME, PEER, audio).audioFile) != null);
        File thumb = new File(db(() -> chats.getChatItemEntity(ME, PEER, image).imgThumbFile));
        File clip = new File(db(() -> chats.getChatItemEntity(ME, PEER, audio).audioFile));
        // The clip must be exactly the 2048 bytes saved on the server, so the file was fetched
        // whole.
        assertTrue(thumb.length() > 0 && clip.length() == 2048);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_new_count).getVisibility());
        // Fetching alone reports every message with read state 1, while the badge stays visible
        // until the chat opens.
        for (Store.Message m : messages(app)) {
            assertEquals("read state reported", 1, m.readState);
        }

        row.performClick();
        ChatActivity chat = app.follow(host, ChatActivity.class);
        RecyclerView bubbles = chat.findViewById(R.id.content_ryv);
        // Opening the chat resets the count to 0 and sets the badge INVISIBLE rather than GONE;
        // the list still has its one row.
        await(app, "unread cleared", () -> host.unread == 0 && bubbles.getChildCount() == 4 && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_new_count).getVisibility() == View.INVISIBLE);
        // Bubbles keep delivery order: the image at 0, the audio at 1 and the first text at 2.
        assertEquals("在吗", ScreenHelpers.text(bubbles.getChildAt(2), R.id.tv_message));
        // ShadowMediaPlayer needs media info registered for the exact path before the player
        // prepares it; 2000 ms matches the message's duration of 2 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        bubbles.getChildAt(1).findViewById(R.id.rl_content).performClick();
        app.idle();
        // Child 1 of the ViewSwitcher is the shown state while playing.
        assertEquals("playing", 1, ((ViewSwitcher) bubbles.getChildAt(1).findViewById(R.id.vsAudioProgressBar)).getDisplayedChild());
        bubbles.getChildAt(0).findViewById(R.id.rl_content).performClick();
        ImagePreviewActivity preview = app.follow(chat, ImagePreviewActivity.class);
        await(app, "image shown", () -> ((ImageView) preview.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);

        // The long-press goes to the list in Host, which is still alive behind the chat and
        // preview screens; item 0 of the dialog deletes the conversation.
        list.getChildAt(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(app, "conversation deleted", () -> host.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // Deleting marks the messages hidden for ME on the server instead of removing them.
        for (Store.Message m : messages(app)) {
            assertTrue(m.hiddenFor.contains(ME));
        }

        // The open button starts the system notification settings and hides the banner.
        host.findViewById(R.id.dialog_notify_setting_open).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** The main screen's part for the conversations tab: hosts it and takes its unread count. */
    public static class Host extends AppCompatActivity implements MainCallback {
        /**
         * Starts at -1 until the fragment first reports, so a wait on 0 or 4 cannot pass before
         * any report.
         */
        int unread = -1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the fragment's AppCompat views inflate
            // with it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // commitNow attaches the fragment synchronously, so its views exist as soon as the
            // activity is created.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MainTabConversationsFragment()).commitNow();
        }

        @Override
        public void onConversationsStatusChanged(int status) {
            // The tests poll this field for the unread total.
            unread = status;
        }

        /**
         * The remaining callbacks serve other tabs and do nothing here.
         */
        @Override
        public void onMyStatusChanged(boolean status) {
        }

        @Override
        public void onActivesStatusChanged(boolean status) {
        }

        @Override
        public void onComplexStatusChanged(boolean status) {
        }

        @Override
        public void openQrScanUI() {
        }

        @Override
        public void openSignInUI() {
        }
    }

    /**
     * Clicking btn_hi shows the dialog; idling lets the fragment transaction run before the field
     * is looked up.
     */
    private EditText openHiDialog(UseInfoDetailActivity profile) {
        profile.findViewById(R.id.btn_hi).performClick();
        app.idle();
        return hiDialog(profile).requireDialog().findViewById(R.id.et_text);
    }

    private static DialogFragment hiDialog(UseInfoDetailActivity profile) {
        // Returns null when no fragment is registered under this tag.
        return (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("hi_text_input");
    }

    /** A text message from one account to another, as the server stores a sent one. */
    private void deliver(String from, String to, String text) {
        // The text goes into the JSON unescaped, so it must contain no quote or backslash.
        deliver(from, to, "text", "{\"msgtype\":\"text\",\"text\":\"" + text + "\"}");
    }

    /** A message of any type, as the server stores a sent one; its id. */
    private String deliver(String from, String to, String type, String content) {
        Store store = app.server.store();
        // The message is filled and added while holding the store's lock, so other code that takes
        // the same lock never sees it half-built.
        synchronized (store) {
            Store.Message m = new Store.Message();
            // The returned id is what the local database keys the message by, and the test uses it
            // for getChatItemEntity.
            m.msgId = store.newId(from + "-");
            m.from = from;
            m.to = to;
            m.msgType = type;
            m.msgContent = content;
            m.logTime = store.now();
            m.audioState = 1;
            store.messages.add(m);
            return m.msgId;
        }
    }

    private int greetings() {
        // Read under the same lock that deliver uses to write the store.
        synchronized (app.server.store()) {
            return app.server.store().greetings.size();
        }
    }
}

/*
 * Exercises sending and bubble actions between two fixed accounts through ChatActivity, opened the
 * way the app opens it, with the server's store as the record of what was sent. Each test opens a
 * chat and waits until the screen holds the own profile. It then acts through views, raw touch
 * events and faked activity results, and waits on messages(app) and the list's child views.
 * Helpers build camera results by running CameraViewActivity itself and write small JPEGs to the
 * cache dir. Private fields are read by reflection to tell when the screen is ready and where the
 * recorder writes.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.await;
import static com.evtemex.jy.ui.activities.ScreenHelpers.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.beans.ImageMsgContent;
import com.evtemex.jy.beans.ShortVideoMsgContent;
import com.evtemex.jy.services.ChatIntentService;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.cameraview.camera.CameraViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import server.Store;

/**
 * Chat jobs through ChatActivity as the app opens it, against the stand-in
 * server: account 10002 (阿杰) chats with 10001 (晓雨).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Account ids of the two sides; background() builds the chat attribute key from them in this
     * order.
     */
    private static final String ME = "10002";
    private static final String PEER = "10001";

    @Rule
    public AppRule app = new AppRule();

    /**
     * Runs before each test: signs in as ME and grants storage, audio and camera permissions so
     * the capture and recording flows already hold them.
     */
    @Before
    public void signIn() throws Exception {
        app.signIn(ME);
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** An emoji from the panel plus typed text goes out and reaches the other account. */
    @Test
    public void sendTextWithEmoji() {
        ChatActivity chat = openChat(PEER, "晓雨");
        EditText edit = chat.findViewById(R.id.send_edt);

        chat.findViewById(R.id.send_btn).performClick();
        app.idle();
        assertEquals("an empty text is not sent", 0, messages(app).size());

        // vs_emoji_0 opens the emoji panel; tapping the grid's first cell puts an emoji in the box
        // ahead of the typed text, giving the combined string asserted next.
        chat.findViewById(R.id.vs_emoji_0).performClick();
        app.idle();
        RecyclerView grid = chat.findViewById(R.id.sub_panel_1).findViewById(R.id.recyclerView);
        grid.getChildAt(0).performClick();
        edit.append("你好");
        String typed = edit.getText().toString();
        assertEquals("\uD83D\uDE01你好", typed);
        chat.findViewById(R.id.send_btn).performClick();
        // After the send the box is cleared, and the bubble's progress bar turning GONE marks the
        // send as finished.
        await(app, "the message on the server", () -> messages(app).size() == 1);
        assertEquals(PEER, messages(app).get(0).to);
        assertEquals("", edit.getText().toString());
        RecyclerView list = chat.findViewById(R.id.content_ryv);
        await(app, "own bubble sent", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(typed, ScreenHelpers.text(list.getChildAt(0), R.id.tv_message));

        // the other account fetches its messages (as the main screen does when it resumes)
        app.signIn(PEER);
        // Signing in as PEER and fetching through the service plays the receiving side before the
        // reverse chat is opened.
        ChatIntentService.startActionGetChatMsgList(app.app());
        ChatActivity other = openChat(ME, "阿杰");
        RecyclerView otherList = other.findViewById(R.id.content_ryv);
        await(app, "incoming bubble", () -> otherList.getChildCount() == 1);
        // An incoming row has no iv_failed view, which tells it apart from an own bubble.
        assertNull("an incoming bubble", otherList.getChildAt(0).findViewById(R.id.iv_failed));
        assertEquals(typed, ScreenHelpers.text(otherList.getChildAt(0), R.id.tv_message));
    }

    /** Paid-chat gate: with the reminder on, a send shows the buy dialog and nothing goes out. */
    @Test
    public void paidChatShowsBuyDialog() {
        app.server.setChatBuyReminder(true);
        ChatActivity chat = openChat(PEER, "晓雨");
        // The reminder only applies once the chat attributes reach the screen, seen through the
        // private buyReminder field.
        await(app, "chat attributes", () -> (Boolean) field(chat, "buyReminder"));
        ((EditText) chat.findViewById(R.id.send_edt)).setText("在吗");
        chat.findViewById(R.id.send_btn).performClick();
        app.idle();
        DialogFragment buy = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("chat_buy_dialog");
        assertNotNull(buy);
        // The buy dialog can't be cancelled, and the typed text is cleared even though nothing is
        // sent; its close button finishes the chat.
        assertFalse(buy.isCancelable());
        assertEquals("", ((EditText) chat.findViewById(R.id.send_edt)).getText().toString());
        buy.requireDialog().findViewById(R.id.btn_chat_buy_close).performClick();
        assertTrue(chat.isFinishing());
        app.idle();
        // Idling after closing confirms that no message was queued behind the dialog.
        assertEquals(0, messages(app).size());
    }

    /** An image from the camera (and an unusable one), then one from the picker; tap previews. */
    @Test
    public void sendImages() throws Exception {
        ChatActivity chat = openChat(PEER, "晓雨");
        chat.findViewById(R.id.plus_iv).performClick();
        app.idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.sub_panel_2).getVisibility());

        chat.findViewById(R.id.tv_capture).performClick();
        // The camera is started for a result, and its intent is reused both to build results and
        // to deliver them.
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(CameraViewActivity.class.getName(), camera.intent.getComponent().getClassName());
        File shot = jpeg("shot.jpg");
        // A real shot is delivered first; the second result points at a file deleted after the
        // result was built and must be refused with a toast.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK,
                cameraResult(camera.intent, CameraViewActivity.RESULT_TYPE_PICTURE, shot));
        File gone = jpeg("gone.jpg");
        Intent unusable = cameraResult(camera.intent, CameraViewActivity.RESULT_TYPE_PICTURE, gone);
        assertTrue(gone.delete());
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, unusable);
        assertEquals("拍摄的图片无法使用", ShadowToast.getTextOfLatestToast());
        await(app, "the camera image on the server", () -> messages(app).size() == 1);
        assertFalse("the camera file is removed once copied", shot.exists());

        chat.findViewById(R.id.send_img_tv).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker hands back the chosen path in Intents.EXTRA_PARAM1.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.EXTRA_PARAM1, jpeg("picked.jpg").getAbsolutePath()));
        await(app, "the picked image on the server", () -> messages(app).size() == 2);
        for (Store.Message m : messages(app)) {
            assertEquals("image", m.msgType);
            // Every stored image message carries an https URL in its content JSON, not a local
            // path.
            assertTrue(m.msgContent, ImageMsgContent.fromJson(m.msgContent).getUrl().startsWith("https://"));
        }

        RecyclerView list = chat.findViewById(R.id.content_ryv);
        await(app, "two image bubbles", () -> list.getChildCount() == 2);
        // Tapping the second bubble's content opens the image preview.
        list.getChildAt(1).findViewById(R.id.rl_content).performClick();
        assertEquals(ImagePreviewActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The test's recorder writes nothing (save error); a file shorter than 1.5 s is refused;
     * sliding out cancels; a recording held until the recorder stops it is sent and plays.
     */
    @Test
    public void sendVoiceMessage() throws Exception {
        ChatActivity chat = openChat(PEER, "晓雨");
        // vs_voice_1 switches the input to the hold-to-talk button and hides the text box.
        chat.findViewById(R.id.vs_voice_1).performClick();
        View button = chat.findViewById(R.id.send_voice_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.send_edt).getVisibility());
        View recordView = chat.findViewById(R.id.voice_record_view);
        TextView error = chat.findViewById(R.id.tv_error);

        // With no file written, releasing gives the save error and keeps the record view shown.
        touch(button, MotionEvent.ACTION_DOWN, 0);
        touch(button, MotionEvent.ACTION_UP, 0);
        app.idle();
        assertEquals("保存录音文件出错", error.getText().toString());
        assertEquals(View.VISIBLE, recordView.getVisibility());

        touch(button, MotionEvent.ACTION_DOWN, 0);
        // 4096 zero bytes give the file content, but with no duration registered for it in
        // ShadowMediaPlayer it is refused as too short.
        Files.write(recordingFile(chat).toPath(), new byte[4096]);
        touch(button, MotionEvent.ACTION_UP, 0);
        app.idle();
        assertEquals(chat.getString(R.string.chat_recording_error_too_short), error.getText().toString());
        assertEquals(View.VISIBLE, recordView.getVisibility());

        touch(button, MotionEvent.ACTION_DOWN, 0);
        Files.write(recordingFile(chat).toPath(), new byte[4096]);
        // Moving the finger 300 pixels up shows touch_out_side_view; releasing there hides the
        // record view and sends nothing.
        touch(button, MotionEvent.ACTION_MOVE, -300);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.touch_out_side_view).getVisibility());
        touch(button, MotionEvent.ACTION_UP, -300);
        app.idle();
        assertEquals(View.GONE, recordView.getVisibility());
        assertEquals(0, messages(app).size());

        touch(button, MotionEvent.ACTION_DOWN, 0);
        File recording = recordingFile(chat);
        Files.write(recording.toPath(), new byte[4096]);
        // A 3000 ms duration registered for the file lets it pass the length check, and the
        // message goes out while the button is still held, before the up event.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        await(app, "the voice message on the server", () -> messages(app).size() == 1);
        touch(button, MotionEvent.ACTION_UP, 0);
        assertEquals("audio", messages(app).get(0).msgType);

        RecyclerView list = chat.findViewById(R.id.content_ryv);
        await(app, "voice bubble sent", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // The 3000 ms duration shows as 3 followed by two quote marks.
        assertEquals("3''", ScreenHelpers.text(list.getChildAt(0), R.id.tv_play_duration));
        list.getChildAt(0).findViewById(R.id.rl_content).performClick();
        app.idle();
        // Child 1 of the ViewSwitcher is the playing state after the tap.
        assertEquals("playing", 1, ((ViewSwitcher) list.getChildAt(0).findViewById(R.id.vsAudioProgressBar)).getDisplayedChild());
    }

    /** A short video from the camera (and a missing one) is sent; tap plays it. */
    @Test
    public void sendShortVideo() throws Exception {
        ChatActivity chat = openChat(PEER, "晓雨");
        chat.findViewById(R.id.plus_iv).performClick();
        chat.findViewById(R.id.tv_capture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        File video = new File(app.app().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[8192]);
        // The retriever shadow gets a 320x240 frame and a 4000 ms duration for this path, so a
        // thumbnail and a length can be taken from the file.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");

        Intent result = cameraResult(camera.intent, CameraViewActivity.RESULT_TYPE_VIDEO, video);
        File missing = new File(app.app().getCacheDir(), "missing.mp4");
        // A one-byte file is written and then deleted so its result points at a missing file; that
        // result is fed first and refused before the real video goes out.
        Files.write(missing.toPath(), new byte[1]);
        Intent unusable = cameraResult(camera.intent, CameraViewActivity.RESULT_TYPE_VIDEO, missing);
        assertTrue(missing.delete());
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, unusable);
        assertEquals("拍摄的视频无法使用", ShadowToast.getTextOfLatestToast());
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, result);
        await(app, "the video on the server", () -> messages(app).size() == 1);
        Store.Message m = messages(app).get(0);
        assertEquals("short_video", m.msgType);
        ShortVideoMsgContent content = ShortVideoMsgContent.fromJson(m.msgContent);
        // Both the video and its thumbnail must end up as https URLs in the stored content.
        assertTrue(m.msgContent, content.getUrl().startsWith("https://") && content.getThumb().startsWith("https://"));

        RecyclerView list = chat.findViewById(R.id.content_ryv);
        await(app, "video bubble", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.rl_content).performClick();
        assertEquals(FullscreenVideoPlayerActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** Long-press copy and delete a text; a refused send fails and is sent again from its bubble. */
    @Test
    public void actOnTextBubbles() {
        ChatActivity chat = openChat(PEER, "晓雨");
        RecyclerView list = chat.findViewById(R.id.content_ryv);
        send(chat, "复制我");
        await(app, "sent", () -> messages(app).size() == 1);

        await(app, "bubble", () -> list.getChildCount() == 1);
        // Menu entry 0 copies the text to the clipboard and entry 1 deletes it; deleting removes
        // the bubble but keeps the message on the server, hidden for ME.
        menu(list.getChildAt(0), 0);
        ClipboardManager clipboard = (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制我", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("消息已复制到剪切板", ShadowToast.getTextOfLatestToast());
        menu(list.getChildAt(0), 1);
        await(app, "bubble deleted", () -> list.getChildCount() == 0);
        assertTrue(messages(app).get(0).hiddenFor.contains(ME));

        // A block edge from PEER to ME makes the server refuse the next send; the store is edited
        // while holding its monitor, the same lock background() takes.
        Store.Edge block = new Store.Edge();
        block.from = PEER;
        block.to = ME;
        synchronized (app.server.store()) {
            app.server.store().blocks.add(block);
        }
        send(chat, "在吗");
        await(app, "failed bubble", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.iv_failed).getVisibility() == View.VISIBLE);
        // The refused send leaves the server count at 1 and marks the bubble with iv_failed.
        assertEquals(1, messages(app).size());
        synchronized (app.server.store()) {
            app.server.store().blocks.remove(block);
        }
        // With the block gone, tapping iv_failed and confirming the dialog sends the same text
        // again, leaving one bubble with neither the failed mark nor progress.
        list.getChildAt(0).findViewById(R.id.iv_failed).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(app, "sent again", () -> messages(app).size() == 2);
        // The resent content is stored as a JSON object of type text.
        assertEquals("{\"msgtype\":\"text\",\"text\":\"在吗\"}", messages(app).get(1).msgContent);
        await(app, "one sent bubble", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.iv_failed).getVisibility() == View.GONE
                && list.getChildAt(0).findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /** From the chat's menu, clear the history, set a background from the picker and remove it. */
    @Test
    public void chatSettings() throws Exception {
        ChatActivity chat = openChat(PEER, "晓雨");
        RecyclerView list = chat.findViewById(R.id.content_ryv);
        send(chat, "清空前");
        await(app, "sent", () -> messages(app).size() == 1 && list.getChildCount() == 1);

        chat.findViewById(R.id.tb_more).performClick();
        // tb_more opens the chat's profile screen, whose nickname must match the peer.
        ChatProfileActivity profile = app.follow(chat, ChatProfileActivity.class);
        assertEquals("晓雨", ScreenHelpers.text(profile.getWindow().getDecorView(), R.id.tv_nickname));
        profile.findViewById(R.id.item_clean_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(app, "history cleared", () -> "聊天记录已清空".equals(ShadowToast.getTextOfLatestToast()));
        await(app, "chat emptied", () -> list.getChildCount() == 0);
        assertTrue(messages(app).get(0).hiddenFor.contains(ME));

        // Position 1 of the background menu opens the picker and sets the picked image; position 2
        // removes the background.
        backgroundMenu(profile, 1);
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.EXTRA_PARAM1, jpeg("bg.jpg").getAbsolutePath()));
        await(app, "background set", () -> "设置完成".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(background());

        backgroundMenu(profile, 2);
        await(app, "background removed", () -> background() == null);
    }

    /** The VIP page's customer-service item opens a chat with the service account. */
    @Test
    public void contactCustomerService() {
        VipActivity vip = app.launch(VipActivity.class);
        // The customer-service item is only clicked once the service account has loaded into the
        // private kfUserItemEntity.
        await(app, "service account loaded", () -> field(vip, "kfUserItemEntity") != null);
        vip.findViewById(R.id.item_kf).performClick();
        ChatActivity chat = awaitProfile(app.follow(vip, ChatActivity.class));
        assertEquals("客服小助手", ScreenHelpers.text(chat.getWindow().getDecorView(), R.id.tb_title));
        send(chat, "你好，客服");
        await(app, "message to the service account", () -> messages(app).size() == 1);
        // The service account's id is 10000, not PEER.
        assertEquals("10000", messages(app).get(0).to);
    }

    /** Waits as AppRule does, letting a frame pass each round so that lists lay out their rows. */

    private ChatActivity openChat(String userId, String nickname) {
        // A plain host activity calls ChatActivity.open so the chat gets the intent the app
        // builds; follow then takes the chat it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.open(from, userId, nickname, null);
        return awaitProfile(app.follow(from, ChatActivity.class));
    }

    /** Sends are ignored until the screen has the own profile. */
    private ChatActivity awaitProfile(ChatActivity chat) {
        await(app, "own profile loaded", () -> field(chat, "mMyInfoDetailEntity") != null);
        return chat;
    }

    private void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.send_edt)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
    }

    /** Long-presses a bubble and picks an entry of its menu. */
    private void menu(View row, int which) {
        row.findViewById(R.id.rl_content).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick with a null view still passes the position to the dialog list's item
        // listener.
        dialog.getListView().performItemClick(null, which, which);
        app.idle();
    }

    private void backgroundMenu(ChatProfileActivity profile, int position) {
        profile.findViewById(R.id.item_setting_background).performClick();
        app.idle();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Rows are picked by child index, so the dialog list must already hold laid-out children
        // here.
        items.getChildAt(position).performClick();
        app.idle();
    }

    private String background() {
        synchronized (app.server.store()) {
            // Attributes are keyed by owner id, a bar and the peer id; a missing entry counts as
            // no background.
            Store.ChatAttr attr = app.server.store().chatAttrs.get(ME + "|" + PEER);
            return attr == null ? null : attr.background;
        }
    }

    /** The result CameraViewActivity gives when the user keeps the shot. */
    private Intent cameraResult(Intent started, String type, File file) {
        // Only create runs; onResultOk is then called directly, so the returned intent is whatever
        // result the activity sets for this type and file.
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class, started).create().get();
        camera.onResultOk(type, file);
        return shadowOf(camera).getResultIntent();
    }

    private File jpeg(String name) throws Exception {
        File file = new File(app.app().getCacheDir(), name);
        // A blank 64x48 RGB image is written as a JPEG so the file decodes as a real image.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private static void touch(View view, int action, float y) {
        // Every event uses downTime and eventTime 0 and x fixed at 10; only y changes, which is
        // what moves the finger out in the cancel case.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    /** Where the recorder writes: the test plays the microphone's part. */
    private static File recordingFile(ChatActivity chat) {
        // Reads recordFilePath from the private mAudioRecorder; every use follows an ACTION_DOWN,
        // so it names the recording just begun.
        return new File((String) field(field(chat, "mAudioRecorder"), "recordFilePath"));
    }

    /**
     * Looks only at fields declared on the object's own class, not inherited ones, and turns
     * reflection failures into test failures.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Drives the post editor, the browse tabs and the my-posts screen under Robolectric against the
 * AppRule's in-process server, and checks both the widgets and the server's Store. Each test
 * creates an account, sometimes seeds the Store inside a block synchronized on it, signs in,
 * launches a screen and waits with app.waitUntil for asynchronous results. The photo picker and
 * camera are never shown to a user. Their result intents are handed back through the caller's
 * shadow with receiveResult, so the screen under test takes the same onActivityResult path it
 * would on a device. The location property set by one test is cleared after every test.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.cameraview.camera.CameraPreviewView;
import com.evtemex.jy.ui.cameraview.camera.CameraViewActivity;
import com.evtemex.jy.ui.fragment.FollowingActivesFragment;
import com.evtemex.jy.ui.fragment.TopicActiveListFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import server.Store;

/** Post an active, browse actives and like, and manage my actives and their comments. */
@RunWith(RobolectricTestRunner.class)
public class ActiveJobsTest {

    /**
     * Built fresh for each test. It supplies the server, the app context and the newAccount,
     * signIn, launch, follow, waitUntil and idle helpers that every test and helper here uses.
     */
    @Rule
    public AppRule app = new AppRule();

    @After
    public void clearLocation() {
        // System properties outlive the test instance, so a location set for the location screen
        // would otherwise leak into later tests.
        System.clearProperty("jy.location");
    }

    @Test
    public void postTextPhotosAndCity() throws Exception {
        // newAccount returns the new user id that is later matched against Store.Active.userId.
        String me = app.newAccount("13900000431", "小林", "1");
        // openEdit returns only after the nickname is filled, so no tap happens before the editor
        // has loaded the signed-in user.
        ActiveEditActivity edit = openEdit(me);

        // nothing to publish yet: refused on the spot
        publish(edit);
        // With empty text and no photos, publish must show the no-content toast and leave the
        // editor open.
        assertEquals(edit.getString(R.string.error_msg_active_no_publish_content), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // the city comes from the location screen
        System.setProperty("jy.location", "31.2304,121.4737,中国,上海市,上海市,黄浦区");
        // The comma-separated property is set before the tap that opens the location screen; the
        // label must then show the city name that it contains.
        edit.findViewById(R.id.tv_location).performClick();
        app.follow(edit, LocationActivity.class);
        TextView city = edit.findViewById(R.id.tv_location);
        // The label changes only after the location screen's result comes back, so it is polled
        // instead of read once.
        app.waitUntil("city shown", () -> "上海市".contentEquals(city.getText()));

        ((EditText) edit.findViewById(R.id.et_text)).setText("周末去看海");
        // Two files give two grid children, so the grid holds only the picked photos.
        pickPhotos(edit, image("a.png"), image("b.png"));
        ViewGroup grid = edit.findViewById(R.id.gl_photos);
        assertEquals(2, grid.getChildCount());
        // one picked photo is taken out again with its delete button
        pickPhotos(edit, image("c.png"));
        // A third pick makes three children; deleting the child at index 2, the third one, brings
        // the count back to two, leaving a and b.
        grid.getChildAt(2).findViewById(R.id.iv_del).performClick();
        assertEquals(2, grid.getChildCount());

        publish(edit);
        // The editor finishes only once publishing is done, so the toast and the Store are read
        // after isFinishing turns true.
        app.waitUntil("published", edit::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // onlyActiveOf fails on zero or on two posts, which also shows that the refused empty
        // publish stored nothing.
        Store.Active posted = onlyActiveOf(me);
        // Type images follows from attached photos; imgUrls holds the two that remained after the
        // delete.
        assertEquals("images", posted.type);
        assertEquals("周末去看海", posted.text);
        assertEquals("上海市", posted.location);
        assertEquals(2, posted.imgUrls.size());
    }

    @Test
    public void capturedVideoReplacesPhotosUpToSix() throws Exception {
        String me = app.newAccount("13900000432", "小舟", "2");
        ActiveEditActivity edit = openEdit(me);
        ViewGroup grid = edit.findViewById(R.id.gl_photos);

        // at most six photos: 4 + 4 keeps six, a further pick is refused
        pickPhotos(edit, image("1.png"), image("2.png"), image("3.png"), image("4.png"));
        // Eight are offered in two picks, but the grid keeps 6, so the second pick is cut at the
        // limit. The ninth pick is then refused with the limit toast and the grid stays at 6.
        pickPhotos(edit, image("5.png"), image("6.png"), image("7.png"), image("8.png"));
        assertEquals(6, grid.getChildCount());
        pickPhotos(edit, image("9.png"));
        assertEquals("最多只能发布6张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(6, grid.getChildCount());

        // the camera (no camera device here) returns the video the user recorded
        File video = new File(Files.createTempDirectory("cam").toFile(), "clip.mp4");
        // A few header bytes are enough, because duration and frames come from
        // ShadowMediaMetadataRetriever, which is keyed by the same absolute path.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The frame is registered at times -1, 0 and 1, so a frame lookup at any of these times
        // finds a bitmap.
        for (long t : new long[]{-1, 0, 1}) {
            ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), t, frame);
        }
        // capture runs CameraViewActivity up to its OK button and hands its result to the editor;
        // the result must be typed as video.
        Intent result = capture(edit, video);
        assertEquals(CameraViewActivity.RESULT_TYPE_VIDEO, CameraViewActivity.getResultType(result));

        // the video takes the photos' place
        assertEquals(1, grid.getChildCount());
        // One child is left because the video replaced all six photos. The post must be shortVideo
        // with no image URLs, but with a video URL and a thumbnail.
        publish(edit);
        app.waitUntil("published", edit::isFinishing);
        Store.Active posted = onlyActiveOf(me);
        assertEquals("shortVideo", posted.type);
        assertTrue(posted.imgUrls.isEmpty());
        assertNotNull(posted.videoUrl);
        assertNotNull(posted.videoThumbUrl);
    }

    @Test
    public void browseActivesLikeAndOpenMedia() throws Exception {
        String me = app.newAccount("13900000441", "小唐", "1");
        String video;
        // The Store is changed while holding its monitor, as every write in these tests does; the
        // video post's id is kept to compare its URL later.
        synchronized (app.server.store()) {
            Store st = app.server.store();
            addActive(st, "10003", "images", st.photos.get("P10003").url, st.photos.get("P10009").url);
            video = addActive(st, "10006", "shortVideo", st.photos.get("P10006").url);
            // This follow edge decides what the following page lists; exactly one row is expected
            // there.
            st.addEdge(st.follows, me, "10001");
        }
        app.signIn(me);
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = app.launch(MainActivity.class);
        // The topic pages live on the second tab; shown returns null until TopicActiveListFragment
        // has a view, hence the wait.
        main.findViewById(R.id.tab_item_2).performClick();
        app.waitUntil("topic tab", () -> shown(main, TopicActiveListFragment.class) != null);
        RecyclerView all = list(shown(main, TopicActiveListFragment.class));
        app.waitUntil("all actives", () -> count(all) >= 6);
        // idle lets pending work settle before rows are measured and read.
        app.idle();

        // like 晓雨's post, then take the like back
        TextView like = row(all, "晓雨").findViewById(R.id.tv_like_count);
        // The like count toggles. The first tap adds me to A10001's likes and shows 1; the second
        // tap removes me. The row is looked up again each time because the adapter may bind
        // another view after an update.
        like.performClick();
        app.waitUntil("liked", () -> app.server.store().actives.get("A10001").likes.contains(me));
        app.waitUntil("count shown", () -> "1".contentEquals(((TextView) row(all, "晓雨").findViewById(R.id.tv_like_count)).getText()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        row(all, "晓雨").findViewById(R.id.tv_like_count).performClick();
        app.waitUntil("like taken back", () -> app.server.store().actives.get("A10001").likes.isEmpty());
        app.waitUntil("toast", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        // a photo opens the image preview at that photo; the video opens the player with its URL
        ShadowActivity started = shadowOf(main);
        // The loop body is empty on purpose: it drains every activity started so far, so
        // peekNextStartedActivity below sees only what the video tap starts.
        while (started.getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }
        ViewGroup photos = row(all, "小鹿").findViewById(R.id.gl_photos);
        assertEquals(2, photos.getChildCount());
        // Child 1 is the second of two photos, so the preview index must read 2/2.
        photos.getChildAt(1).performClick();
        ImagePreviewActivity preview = app.follow(main, ImagePreviewActivity.class);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_vp_index)).getText().toString());

        row(all, "子轩").findViewById(R.id.iv_short_video).performClick();
        Intent play = started.peekNextStartedActivity();
        assertNotNull(play);
        String url = play.getStringExtra("ARG_VIDEO_URL");
        // The extra carries a full URL while the Store keeps a relative path, so only the suffix
        // is compared; the URL doubles as the failure message.
        assertTrue(url, url != null && url.endsWith(app.server.store().actives.get(video).videoUrl));
        app.follow(main, FullscreenVideoPlayerActivity.class);

        // the following page holds only the posts of people I follow
        RecyclerView following = list(shown(main, FollowingActivesFragment.class));
        // This is the same main activity; the following page is another tab page, found by its
        // type.
        app.waitUntil("following actives", () -> count(following) > 0);
        app.idle();
        // Exactly one row, because only user 10001 is followed.
        assertEquals(1, count(following));
        assertEquals("今天天气真好", ((TextView) row(following, "晓雨").findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void manageMyActivesAndTheirComments() throws Exception {
        String me = app.newAccount("13900000461", "小冯", "1");
        String first, second;
        synchronized (app.server.store()) {
            Store st = app.server.store();
            // The text post is created first and the image post second; only the second gets two
            // comments from other users.
            first = addActive(st, me, "text");
            second = addActive(st, me, "images", st.photos.get("P10003").url);
            addComment(st, second, "10001", "好看");
            addComment(st, second, "10003", "羡慕");
        }
        app.signIn(me);
        MyActiveListActivity mine = app.launch(MyActiveListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Row 0 must be the second post, the newer one: its comment count reads 2 through the
        // format string, and deleting row 0 below removes second.
        app.waitUntil("my actives", () -> count(list) == 2);

        // comments of the newest post; long-press one → delete
        TextView comments = row(list, 0).findViewById(R.id.tv_comment_count);
        assertEquals(mine.getString(R.string.active_item_comment_format, 2), comments.getText().toString());
        comments.performClick();
        ActiveCommentListActivity commentList = app.follow(mine, ActiveCommentListActivity.class);
        RecyclerView commentRows = commentList.findViewById(R.id.recyclerView);
        app.waitUntil("comments", () -> count(commentRows) == 2);
        // A long press opens a list dialog, and chooseFirst picks item 0, which deletes. Both the
        // Store and the list are waited on, because the list refreshes after the server changes.
        assertTrue(row(commentRows, 0).performLongClick());
        chooseFirst();
        app.waitUntil("comment deleted", () -> app.server.store().activeComments.size() == 1);
        app.waitUntil("one comment left", () -> count(commentRows) == 1);

        // long-press my posts → delete, until none is left
        assertTrue(row(list, 0).performLongClick());
        // After the first delete, row 0 is first; deleting it too empties the list, and the
        // empty-list message must become visible.
        chooseFirst();
        app.waitUntil("post deleted", () -> !app.server.store().actives.containsKey(second));
        app.waitUntil("one post left", () -> count(list) == 1);
        assertTrue(row(list, 0).performLongClick());
        chooseFirst();
        app.waitUntil("all deleted", () -> !app.server.store().actives.containsKey(first));
        TextView message = mine.findViewById(R.id.tv_message);
        app.waitUntil("empty list message", () -> message.getVisibility() == View.VISIBLE);
        assertEquals("赶紧发个动态吧~", message.getText().toString());
    }

    // ---- helpers ----

    private ActiveEditActivity openEdit(String uid) {
        // Permissions are granted before launch so the editor's storage, camera, audio and
        // location features work without a prompt.
        app.signIn(uid);
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActiveEditActivity edit = app.launch(ActiveEditActivity.class);
        TextView nickname = edit.findViewById(R.id.tv_nickname);
        app.waitUntil("my info", () -> nickname.getText().length() > 0);
        return edit;
    }

    /**
     * The publish button is tb_menu1 inside the action bar's custom view, not an options-menu
     * item, so it is reached through getCustomView.
     */
    private static void publish(AppCompatActivity activity) {
        activity.getSupportActionBar().getCustomView().findViewById(R.id.tb_menu1).performClick();
    }

    /** Taps the album button; the photo picker answers with the chosen files. */
    private void pickPhotos(ActiveEditActivity edit, File... files) {
        // The next start-for-result must target PhotoPickerActivity. The reply carries absolute
        // paths under EXTRA_PARAM2, and idle lets the editor add them to the grid.
        edit.findViewById(R.id.iv_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        String[] paths = Arrays.stream(files).map(File::getAbsolutePath).toArray(String[]::new);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.EXTRA_PARAM2, paths));
        app.idle();
    }

    /** Taps the camera button; the camera screen opens, shows the recording and the user keeps it. */
    private Intent capture(ActiveEditActivity edit, File video) {
        // The real CameraViewActivity is built from the editor's intent. onVideoResult is called
        // directly with the file, then the preview must be visible and OK must finish it with
        // RESULT_OK. That result intent goes back to the editor and is also returned for the
        // caller's type check.
        edit.findViewById(R.id.iv_take_photo).performClick();
        ShadowActivity.IntentForResult open = shadowOf(edit).getNextStartedActivityForResult();
        CameraViewActivity camera = org.robolectric.Robolectric.buildActivity(CameraViewActivity.class, open.intent).setup().get();
        camera.onVideoResult(video);
        CameraPreviewView result = camera.findViewById(R.id.resultView);
        assertEquals(View.VISIBLE, result.getVisibility());
        camera.findViewById(R.id.result_ok).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent data = shadowOf(camera).getResultIntent();
        shadowOf(edit).receiveResult(open.intent, Activity.RESULT_OK, data);
        app.idle();
        return data;
    }

    /**
     * The file is an 8×8 PNG in the app cache; the picker screen is bypassed, so the file need not
     * be in any gallery.
     */
    private File image(String name) throws Exception {
        File file = new File(app.app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Scans every active. A second match for uid fails at once with "more than one active", and no
     * match fails at assertNotNull.
     */
    private Store.Active onlyActiveOf(String uid) {
        Store.Active found = null;
        for (Store.Active a : app.server.store().actives.values()) {
            if (a.userId.equals(uid)) {
                assertNull("more than one active", found);
                found = a;
            }
        }
        assertNotNull(found);
        return found;
    }

    /**
     * The caller must hold the Store's monitor. For shortVideo, media[0] becomes the thumbnail and
     * the video URL is files/<new id>.mp4, so at least one media URL is required or media[0]
     * throws. Other types use every media URL as both image and thumbnail; type text with no media
     * gets no images. logTime and updateTime share one st.now() reading.
     */
    private static String addActive(Store st, String uid, String type, String... media) {
        Store.Active a = new Store.Active();
        a.activeId = st.newId("A");
        a.userId = uid;
        a.type = type;
        a.text = "动态 " + a.activeId;
        if ("shortVideo".equals(type)) {
            a.videoUrl = "files/" + a.activeId + ".mp4";
            a.videoThumbUrl = media[0];
        } else {
            a.imgUrls.addAll(Arrays.asList(media));
            a.imgThumbUrls.addAll(Arrays.asList(media));
        }
        a.logTime = a.updateTime = st.now();
        st.actives.put(a.activeId, a);
        return a.activeId;
    }

    /**
     * targetId ties the comment to an active; the caller must hold the Store's monitor.
     */
    private static void addComment(Store st, String activeId, String uid, String text) {
        Store.Comment c = new Store.Comment();
        c.commentId = st.newId("C");
        c.targetId = activeId;
        c.userId = uid;
        c.text = text;
        c.logTime = st.now();
        st.activeComments.add(c);
    }

    /**
     * The latest dialog must be an AlertDialog with a list, or the cast or getListView fails.
     * Position 0 is clicked with a null view.
     */
    private static void chooseFirst() {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
    }

    /** A page of the topic tab, or null. */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // Only a page of the wanted type that already has a view counts; pages not yet created are
        // skipped, so callers poll until the result is non-null.
        for (Fragment f : ScreenHelpers.tabPages(main)) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment page) {
        // requireView throws if the page has no view yet, so callers first wait for shown to be
        // non-null.
        return page.requireView().findViewById(R.id.recyclerView);
    }

    /** The row at position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out at 720×20000 px on every call so that many rows get bound.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The row of the active whose author has the given nickname. */
    private static View row(RecyclerView list, String nickname) {
        // Every position is laid out again in turn, and the first row whose tv_nickname matches is
        // returned; with no match, the test fails.
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (nickname.contentEquals(((TextView) row.findViewById(R.id.tv_nickname)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no active of " + nickname);
    }
}

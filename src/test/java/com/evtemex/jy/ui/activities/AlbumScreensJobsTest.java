/*
 * Runs the album's upload and delete flow, and PhotoPickerActivity in its multi-select, limit and
 * single-pick modes, each time starting from the real calling screen. Gallery content comes from
 * DeviceMedia, a ContentProvider registered under the media authority in setUp, so the picker and
 * the video chooser query real files written by image and video. Child screens are built from the
 * intent their caller started, and their result is handed back through the caller's shadow with
 * receiveResult. Server effects are checked in the Store.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.adapter.MyPhotoListAdapter;
import com.evtemex.jy.ui.fragment.UserVerifiedInputFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Store;

/**
 * My album (upload photos and a video, delete) and picking photos with PhotoPickerActivity
 * from its callers. The device's gallery is a MediaStore provider filled by the test with real files.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumScreensJobsTest {

    /**
     * Supplies the server, accounts, sign-in, launching and waiting used throughout.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Replaced before each test, so every test starts with an empty gallery.
     */
    private DeviceMedia media;

    @Before
    public void setUp() {
        // The authority media is the one MediaStore content URIs use, so the app's gallery queries
        // reach DeviceMedia. The permissions are granted up front for every screen the tests open.
        media = Robolectric.setupContentProvider(DeviceMedia.class, "media");
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void uploadPhotosAndAVideoThenDeleteOne() throws Exception {
        String me = app.newAccount("13900004701", "小相", "2");
        File[] photos = {image("a.jpg"), image("b.jpg"), image("c.jpg")};
        // a photo already in my album, with a comment from another user
        Store st = app.server.store();
        // One image of mine that reuses P10006's URL, plus one comment on it by user 10006, so the
        // album opens with one item and one comment.
        Store.Photo old = new Store.Photo();
        old.fileId = st.newId("P");
        old.uid = me;
        old.fileType = "image";
        old.url = old.thumbUrl = st.photos.get("P10006").url;
        old.logTime = st.now();
        st.photos.put(old.fileId, old);
        Store.Comment comment = new Store.Comment();
        comment.commentId = st.newId("C");
        comment.targetId = old.fileId;
        comment.userId = "10006";
        comment.text = "拍得真好";
        comment.logTime = st.now();
        st.photoComments.add(comment);
        app.signIn(me);
        MainActivity main = app.launch(MainActivity.class);
        main.findViewById(R.id.tab_item_4).performClick();
        app.idle();
        View item = main.findViewById(R.id.item_photo);
        // Each pass clicks the album entry and then checks whether a start was recorded; the
        // clicks repeat until one is.
        app.waitUntil("album opened", () -> {
            item.performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        MyPhotoListActivity album = app.follow(main, MyPhotoListActivity.class);
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        RecyclerView comments = album.findViewById(R.id.rv_comments);
        // Both the grid and the comment list load asynchronously, so both counts are polled
        // together.
        app.waitUntil("album and comments", () -> grid.getAdapter().getItemCount() == 1 && comments.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_comments).getVisibility());
        assertEquals("拍得真好", ((TextView) row(comments, 0).findViewById(R.id.tv_comment)).getText().toString());

        // photos: upload menu → "上传照片" → the picker (two of the three images) → uploaded
        uploadType(album, R.id.item_publish_photo);
        // uploadType has opened the upload-type dialog and picked the photo item; the picker is
        // then built from the intent the album started.
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        RecyclerView images = picker.findViewById(R.id.recyclerView);
        app.waitUntil("gallery", () -> images.getAdapter().getItemCount() == 3);
        // newest first: c, b, a
        row(images, 0).findViewById(R.id.iv_photo).performClick();
        // Newest first, so row 0 is c and row 2 is a. The result must hold c then a.
        row(images, 2).findViewById(R.id.iv_photo).performClick();
        assertTrue(row(images, 2).findViewById(R.id.iv_selector).isSelected());
        menu(picker);
        assertTrue(picker.isFinishing());
        String[] paths = PhotoPickerActivity.getImagePaths(shadowOf(picker).getResultIntent());
        assertArrayEquals(new String[]{photos[2].getPath(), photos[0].getPath()}, paths);
        // Handing the result back makes the album upload both files, so the grid grows from 1 to 3
        // and the Store has three images of mine.
        shadowOf(album).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.waitUntil("photos listed", () -> grid.getAdapter().getItemCount() == 3);
        assertEquals(3, myFiles(me, "image"));

        // a video: "上传视频" → the device's videos (none yet, then one) → preview → uploaded
        uploadType(album, R.id.item_publish_video);
        // No video exists in DeviceMedia yet, so the chooser shows only this toast.
        app.waitUntil("no videos", () -> "没有找到可上传的视频".equals(ShadowToast.getTextOfLatestToast()));
        // Adds a video row to DeviceMedia and registers its 5000 ms duration and frames, so the
        // second try lists it.
        video("v.mp4", 5000);
        uploadType(album, R.id.item_publish_video);
        app.waitUntil("video picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The chooser is a dialog, so its RecyclerView is found by searching the dialog's view
        // tree.
        RecyclerView videos = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertEquals(1, videos.getAdapter().getItemCount());
        row(videos, 0).findViewById(R.id.iv_photo).performClick();
        // Tapping the video starts VideoPickerPreviewActivity for a result; its completed action
        // uploads the video and finishes the activity.
        ShadowActivity.IntentForResult preview = shadowOf(album).getNextStartedActivityForResult();
        VideoPickerPreviewActivity previewer = Robolectric.buildActivity(VideoPickerPreviewActivity.class, preview.intent).setup().get();
        previewer.findViewById(R.id.action_completed).performClick();
        app.waitUntil("video uploaded", previewer::isFinishing);
        shadowOf(album).receiveResult(preview.intent, shadowOf(previewer).getResultCode(), shadowOf(previewer).getResultIntent());
        // The grid holds 3 + 1 = 4 items, and the stored duration equals the 5000 ms that the
        // retriever reported.
        app.waitUntil("video listed", () -> grid.getAdapter().getItemCount() == 4);
        assertEquals(1, myFiles(me, "video"));
        assertEquals(5000, app.server.store().photos.values().stream().filter(p -> "video".equals(p.fileType)).findFirst().get().duration);

        // long press → delete the video
        MyPhotoListAdapter adapter = (MyPhotoListAdapter) grid.getAdapter();
        // The video's adapter position is found by scanning items; the loop assumes there is one,
        // or get throws.
        int at = 0;
        while (!"video".equals(adapter.items.get(at).fileType)) {
            at++;
        }
        // The long press opens a confirm dialog, and its positive button deletes.
        row(grid, at).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("video deleted", () -> grid.getAdapter().getItemCount() == 3);
        assertEquals(0, myFiles(me, "video"));
        assertEquals("删除照片成功", ShadowToast.getTextOfLatestToast());

        // long press on the comment → "删除评论"
        row(comments, 0).performLongClick();
        // getView gives performItemClick a real row view for position 0, the delete-comment item.
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        app.waitUntil("comment deleted", () -> comments.getAdapter().getItemCount() == 0);
        assertTrue(st.photoComments.isEmpty());
        // Once its list is empty, the comments panel is hidden.
        assertEquals(View.GONE, album.findViewById(R.id.ll_comments).getVisibility());
    }

    @Test
    public void pickerFromThePostEditorKeepsToTheLimit() throws Exception {
        app.signIn(app.newAccount("13900004702", "小选", "1"));
        List<File> files = new ArrayList<>();
        // Seven images, p0 to p6, are written in order, so p6 is the newest and is listed first.
        for (int i = 0; i < 7; i++) {
            files.add(image("p" + i + ".jpg"));
        }
        ActiveEditActivity edit = app.launch(ActiveEditActivity.class);
        edit.findViewById(R.id.iv_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        RecyclerView images = picker.findViewById(R.id.recyclerView);
        app.waitUntil("gallery", () -> images.getAdapter().getItemCount() == 7);

        // nothing chosen yet
        menu(picker);
        // Confirming with nothing chosen shows a toast and keeps the picker open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // newest first (p6 … p0): the seventh is one too many; tapping a chosen one again lets it go
        for (int i = 0; i < 7; i++) {
            // Seven taps select six; the seventh, row 6, which is p0, is refused with the limit
            // toast and stays unselected.
            row(images, i).findViewById(R.id.iv_photo).performClick();
        }
        assertEquals("最多只能选择6张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(row(images, 6).findViewById(R.id.iv_selector).isSelected());
        // Tapping row 0 again frees p6's slot, so row 6, p0, can now be chosen. The result is p5
        // through p0: six paths, p5 first and p0 last.
        row(images, 0).findViewById(R.id.iv_photo).performClick();
        row(images, 6).findViewById(R.id.iv_photo).performClick();
        menu(picker);
        String[] paths = PhotoPickerActivity.getImagePaths(shadowOf(picker).getResultIntent());
        assertEquals(6, paths.length);
        assertEquals(files.get(5).getPath(), paths[0]);
        assertEquals(files.get(0).getPath(), paths[5]);

        // All six paths reach the editor's grid, one child each.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.idle();
        assertEquals(6, ((GridLayout) edit.findViewById(R.id.gl_photos)).getChildCount());
    }

    @Test
    public void singlePickReturnsTheTappedImageToTheVerificationForm() throws Exception {
        String me = app.newAccount("13900004703", "小单", "1");
        app.signIn(me);
        // x.jpg is added first, so card.jpg is the newer file and sits in row 0.
        image("x.jpg");
        File card = image("card.jpg");
        UserVerificationActivity screen = app.launch(UserVerificationActivity.class);
        app.waitUntil("form", () -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.container);
            return f instanceof UserVerifiedInputFragment && f.getView() != null;
        });
        screen.findViewById(R.id.iv_card_1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        RecyclerView images = picker.findViewById(R.id.recyclerView);
        app.waitUntil("gallery", () -> images.getAdapter().getItemCount() == 2);
        // In single-pick mode no selector is shown.
        assertEquals(View.GONE, row(images, 1).findViewById(R.id.iv_selector).getVisibility());
        // the newest image is listed first
        row(images, 0).findViewById(R.id.iv_photo).performClick();
        // A single tap finishes the picker at once with RESULT_OK and card.jpg's path.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(card.getPath(), PhotoPickerActivity.getImagePath(shadowOf(picker).getResultIntent()));

        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Store.User user = app.server.store().user(me);
        // Once the form gets the path, it uploads the card; the upload shows up in the user's
        // verificationUploads.
        app.waitUntil("card uploaded", () -> user.verificationUploads.size() == 1);
    }

    /** The title bar's menu of MyPhotoList ("上传") or the picker ("完成"). */
    private void menu(AppCompatActivity activity) {
        // Both screens put tb_menu1 in the action bar's custom view; idle lets the click's effects
        // run before the caller checks.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.tb_menu1).performClick();
        app.idle();
    }

    private void uploadType(MyPhotoListActivity album, int item) {
        menu(album);
        // The upload-type dialog is a DialogFragment found by its tag; the chosen item is clicked
        // inside its view.
        Fragment f = album.getSupportFragmentManager().findFragmentByTag("dialog_upload_file_type");
        assertNotNull("no upload type dialog", f);
        ((DialogFragment) f).requireView().findViewById(item).performClick();
        app.idle();
    }

    /**
     * Counts Store photos owned by uid with the given fileType; every photo needs a non-null uid,
     * or equals throws.
     */
    private int myFiles(String uid, String type) {
        int n = 0;
        for (Store.Photo p : app.server.store().photos.values()) {
            if (p.uid.equals(uid) && type.equals(p.fileType)) {
                n++;
            }
        }
        return n;
    }

    /** A JPEG on the device, in the gallery (newer ones first). */
    private File image(String name) throws Exception {
        // A 16×16 JPEG in external files, added as an images row with duration 0.
        File file = new File(app.app().getExternalFilesDir(null), name);
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file);
        media.add("images", file, "image/jpeg", 0);
        return file;
    }

    /** A video on the device, with the length and first frame the media retriever reports. */
    private File video(String name, int durationMs) throws Exception {
        // The content is arbitrary, because length and frames come from
        // ShadowMediaMetadataRetriever, keyed by the same path; frames at 1 and -1 cover both
        // lookups.
        File file = new File(app.app().getExternalFilesDir(null), name);
        Files.write(file.toPath(), "a short video".getBytes());
        media.add("video", file, "video/mp4", durationMs);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        Bitmap frame = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, frame);
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), -1, frame);
        return file;
    }

    /**
     * Depth-first search in child order that returns the first view of the type, the root
     * included, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The device's media store: images and videos as MediaStore lists them, newest first. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Kept newest first, because add inserts at index 0.
         */
        private final List<Map<String, Object>> rows = new ArrayList<>();

        /**
         * _id counts from 1 in insertion order, and date_added is a base plus the earlier row
         * count, so later files are newer. For example, the third file added gets _id 3 and base +
         * 2.
         */
        void add(String kind, File file, String mimeType, int durationMs) {
            Map<String, Object> row = new HashMap<>();
            row.put("kind", kind);
            row.put("_id", rows.size() + 1);
            row.put("_data", file.getPath());
            row.put("_display_name", file.getName());
            row.put("date_added", 1700000000L + rows.size());
            row.put("mime_type", mimeType);
            row.put("_size", file.length());
            row.put("duration", durationMs);
            rows.add(0, row);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Selection, arguments and sort order are ignored. Rows are kept when their kind,
            // images or video, is one of the URI's path segments, in list order, newest first.
            // Only the requested columns are filled, null for unknown names, and projection must
            // not be null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                if (uri.getPathSegments().contains(row.get("kind"))) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: getType, insert, delete and update all return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

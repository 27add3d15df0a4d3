/*
 * Robolectric tests for a user's album and the album's video player against the test server's
 * Store. Each test adds a video for a seeded user with addVideo, which returns the same object it
 * puts in the store. The tests then read likes, play counts and file types straight off that
 * object while the screens change it through the server. Screens are opened with intents built by
 * hand or through the activity's own open methods.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.db;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.db.dao.PhotoDao;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.types.GalleryType;
import com.evtemex.jy.ui.adapter.UserPhotoListAdapter;
import com.evtemex.jy.ui.viewmodel.PhotoViewModel;
import com.evtemex.jy.vo.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Browse a user's album, public or private, and like; follow, like and comment from the album's video player. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void browseAlbumAndLikePhotos() throws Exception {
        String me = app.newAccount("13900000481", "小罗", "1");
        // A seeded photo of user 10006; its thumbnail is reused so the added video has an image to
        // show.
        Store.Photo photo = app.server.store().photos.get("P10006");
        Store.Photo video = addVideo("10006", photo.thumbUrl);
        synchronized (app.server.store()) {
            // 120 likes, above the 99 that the screen shows in full, so the count reads "99+".
            for (int i = 0; i < 120; i++) {
                video.likes.add("fan" + i);
            }
        }
        app.signIn(me);

        Intent intent = new Intent(app.app(), UserPhotoPreviewActivity.class).putExtra(Intents.EXTRA_PARAM1, "10006");
        UserPhotoPreviewActivity album = Robolectric.buildActivity(UserPhotoPreviewActivity.class, intent).setup().get();
        TextView index = album.findViewById(R.id.tv_index);
        TextView like = album.findViewById(R.id.tv_like);
        ViewPager pager = album.findViewById(R.id.photo_container);
        app.waitUntil("album", () -> index.getVisibility() == View.VISIBLE);
        app.waitUntil("photo detail", () -> like.getText().toString().endsWith("人赞过"));
        // The album holds the seeded photo and the added video, two pages in all.
        assertEquals("1/2", index.getText().toString());
        // the newest item (the video) first: over 99 likes shows as 99+
        assertEquals("99+人赞过", like.getText().toString());

        pager.setCurrentItem(1);
        // The second page is the seeded photo, which starts with no likes.
        app.waitUntil("second page", () -> "2/2".contentEquals(index.getText()) && "0人赞过".contentEquals(like.getText()));

        // like the photo, then take the like back
        like.performClick();
        app.waitUntil("liked", () -> photo.likes.contains(me));
        app.waitUntil("like shown", () -> "1人赞过".contentEquals(like.getText()));
        like.performClick();
        app.waitUntil("like taken back", () -> !photo.likes.contains(me));
        app.waitUntil("count shown", () -> "0人赞过".contentEquals(like.getText()));
    }

    @Test
    public void followAndLikeFromAlbumVideo() throws Exception {
        String me = app.newAccount("13900000482", "小白", "2");
        // User 10009's seeded photo supplies the thumbnail; the test expects that user's nickname
        // "诗涵" as the owner shown.
        Store.Photo video = addVideo("10009", app.server.store().photos.get("P10009").thumbUrl);
        app.signIn(me);

        // as the profile screen opens it for one of the user's videos
        Intent intent = new Intent(app.app(), UserVideoPlayerNewActivity.class).putExtra("ARG_VIDEO_USER_ID", "10009")
                .putExtra("ARG_VIDEO_ID", video.fileId).putExtra("ARG_VIDEO_URL", app.server.baseUrl() + video.url);
        UserVideoPlayerNewActivity player = Robolectric.buildActivity(UserVideoPlayerNewActivity.class, intent).setup().get();
        TextView nickname = player.findViewById(R.id.tv_nickname);
        View follow = player.findViewById(R.id.btn_follow);
        app.waitUntil("owner shown", () -> "诗涵".contentEquals(nickname.getText()));
        // Opening the player must raise the stored play count from 0 to 1.
        app.waitUntil("video counted", () -> video.playCount == 1);
        app.waitUntil("video detail", () -> ((TextView) player.findViewById(R.id.tv_play_count)).getText().length() > 0);
        assertEquals(View.VISIBLE, follow.getVisibility());

        follow.performClick();
        app.waitUntil("followed", () -> app.server.store().follows(me, "10009"));
        app.waitUntil("toast", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful follow, the follow button is hidden.
        assertEquals(View.GONE, follow.getVisibility());

        player.findViewById(R.id.tv_like_count).performClick();
        app.waitUntil("liked", () -> video.likes.contains(me));
        assertEquals(1, video.likes.size());

        // a comment on the video leaves the cached play count as it is
        PhotoDao photoDao = DatabaseCreator.getInstance(app.app()).getAppDatabase().getPhotoDao();
        // The locally cached play count before the comment; it must be the same afterwards.
        int plays = db(() -> photoDao.getUserPhotoItemEntity(video.fileId).playCount);
        PhotoViewModel photos = new ViewModelProvider(player).get(PhotoViewModel.class);
        List<Status> comment = new ArrayList<>();
        // Records each status the comment result reports; the wait passes once SUCCESS has been
        // seen.
        photos.addPhotoComment().observe(player, r -> comment.add(r.status));
        photos.setAddPhotoCommentArgs(video.fileId, "好看");
        app.waitUntil("commented", () -> comment.contains(Status.SUCCESS));
        assertEquals(plays, (int) db(() -> photoDao.getUserPhotoItemEntity(video.fileId).playCount));
    }

    @Test
    public void publicAndPrivateAlbumsKeepToTheirOwnPhotos() throws Exception {
        app.signIn(app.newAccount("13900000483", "小陆", "1"));
        Store.Photo hidden = addVideo("10006", app.server.store().photos.get("P10006").thumbUrl);
        // Marks the added video as private, so the public album should hold only P10006 and the
        // private album only this video.
        hidden.fileType = GalleryType.PRIVATE;
        // A plain activity used only as the caller of the album's open methods.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserPhotoPreviewActivity.openPublicAlbum(from, "10006", null);
        assertEquals("P10006", shownAlbum(app.follow(from, UserPhotoPreviewActivity.class)));
        UserPhotoPreviewActivity.openPrivateAlbum(from, "10006", null);
        assertEquals(hidden.fileId, shownAlbum(app.follow(from, UserPhotoPreviewActivity.class)));
    }

    /** The file id of the album's only page. */
    private String shownAlbum(UserPhotoPreviewActivity album) {
        TextView index = album.findViewById(R.id.tv_index);
        app.waitUntil("album", () -> index.getVisibility() == View.VISIBLE);
        assertEquals("1/1", index.getText().toString());
        ViewPager pager = album.findViewById(R.id.photo_container);
        return ((UserPhotoListAdapter) pager.getAdapter()).get(0).fileId;
    }

    /**
     * Builds a 5-second video with an id from the store's "P" sequence, a files/<id>.mp4 path and
     * the store's current time, so it is the newest item. All of this happens while holding the
     * store's monitor.
     */
    private Store.Photo addVideo(String uid, String thumbUrl) {
        Store st = app.server.store();
        synchronized (st) {
            Store.Photo p = new Store.Photo();
            p.fileId = st.newId("P");
            p.uid = uid;
            p.fileType = "video";
            p.url = "files/" + p.fileId + ".mp4";
            p.thumbUrl = thumbUrl;
            p.duration = 5;
            p.logTime = st.now();
            st.photos.put(p.fileId, p);
            return p;
        }
    }
}

/*
 * Writes chat rows through ChatDao on a background executor, then reads them back through LiveData
 * queries that the test drives on the main looper. One test covers the conversation list, a chat's
 * messages and the unread badge. It checks filtering by the logged-in uid, ordering, assigned ids,
 * and that the badge follows an update. Each write blocks until it is done, so every read starts
 * after its data is committed. Reads poll until the observed value matches or about five seconds
 * pass.
 */
package com.evtemex.jy.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.db.entity.ConversationItemEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/** The app's database (DatabaseCreator → Room → AppDatabase_Impl) under the chat jobs. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /** Room refuses blocking queries on the main thread, so writes run here as in AppExecutors. */
    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // Stops the executor's thread so it does not outlive the test.
        diskIO.shutdownNow();
    }

    @Test
    public void chatMessagesFeedConversationListUnreadBadgeAndChatScreen() throws Exception {
        AppDatabase db = DatabaseCreator.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase();
        ChatDao chatDao = db.getChatDao();
        Date latest = new Date(5_000L);
        onDisk(() -> {
            // Two received messages from u2 and their conversation, as ChatMsgHandler saves them.
            chatDao.save(message("m1", "u2", 1_000L));
            chatDao.save(message("m2", "u2", 2_000L));
            ConversationItemEntity c = conversation("u2", 2, latest);
            c.msgId = "m2";
            chatDao.save(c);
            chatDao.save(conversation("u3", 1, new Date(4_000L)));
            // This is the same peer under another uid; the list and the badge for "me" must ignore
            // it, and the counts below prove that.
            ConversationItemEntity otherLogin = conversation("u2", 7, latest);
            otherLogin.uid = "other";
            chatDao.save(otherLogin);
            return null;
        });

        List<ConversationItemEntity> list = waitFor(chatDao.loadConversationItemEntities("me"), v -> v != null);
        // There are two rows, not three, because the "other" row is filtered out; u2 comes first
        // because its update time of 5,000 is later than u3's 4,000.
        assertEquals(2, list.size());
        assertEquals("u2", list.get(0).userId);
        assertEquals("m2", list.get(0).msgId);
        assertEquals(latest, list.get(0).updateTime);
        assertEquals("u3", list.get(1).userId);

        List<ChatItemEntity> chat = waitFor(chatDao.loadChatItemEntities("me", "u2"), v -> v != null);
        assertEquals(2, chat.size());
        assertEquals("m1", chat.get(0).msgId);
        assertEquals("m2", chat.get(1).msgId);
        // Both messages were saved without setting id, so distinct values mean the database
        // assigned them.
        assertNotEquals(chat.get(0).id, chat.get(1).id);
        assertEquals("hi m2", chat.get(1).msgContent);

        // Opening the chat clears its unread count; the observed badge follows the table.
        LiveData<Integer> unread = chatDao.loadMsgUnReadCount("me");
        AtomicReference<Integer> badge = observe(unread);
        // 3 is u2's 2 plus u3's 1, with the other login's 7 excluded; waiting for the exact value
        // skips any earlier null emission.
        waitFor(badge, v -> v != null && v == 3);
        onDisk(() -> {
            // Fetches the stored row so that update writes back all of its fields with only
            // unReadCount changed.
            ConversationItemEntity c = chatDao.getConversationItemEntity("me", "u2");
            c.unReadCount = 0;
            chatDao.update(c);
            return null;
        });
        // The update invalidates the observed query, which re-runs and posts 1, u3's count alone.
        waitFor(badge, v -> v != null && v == 1);
    }

    private static ChatItemEntity message(String msgId, String peer, long time) {
        ChatItemEntity m = new ChatItemEntity();
        m.uid = "me";
        m.userId = peer;
        m.msgId = msgId;
        m.direction = "in";
        m.msgType = "text";
        m.msgContent = "hi " + msgId;
        m.logTime = time;
        return m;
    }

    private static ConversationItemEntity conversation(String peer, int unread, Date updated) {
        ConversationItemEntity c = new ConversationItemEntity();
        c.uid = "me";
        c.userId = peer;
        c.nickname = peer;
        c.unReadCount = unread;
        c.updateTime = updated;
        c.logTime = updated.getTime();
        return c;
    }

    private <T> T onDisk(Callable<T> work) throws Exception {
        // get blocks until the work finishes and rethrows any failure wrapped in
        // ExecutionException, which fails the test.
        return diskIO.submit(work).get();
    }

    private static <T> AtomicReference<T> observe(LiveData<T> live) {
        AtomicReference<T> ref = new AtomicReference<>();
        // The observer is never removed, so the reference keeps receiving every later value.
        live.observeForever(ref::set);
        return ref;
    }

    private static <T> T waitFor(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        return waitFor(observe(live), done);
    }

    /** Room computes on its own executor and posts to the main looper, which the test drives. */
    private static <T> T waitFor(AtomicReference<T> ref, Predicate<T> done) throws InterruptedException {
        // 500 rounds of idling the looper and then sleeping 10 ms allow roughly five seconds
        // before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.test(ref.get())) return ref.get();
            Thread.sleep(10);
        }
        // fail throws AssertionError, so the return after it only satisfies the compiler.
        fail("no expected value, last: " + ref.get());
        return null;
    }
}

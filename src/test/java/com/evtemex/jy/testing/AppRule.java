/*
 * Sets up and tears down the environment for one JUnit test of the screens and repository.
 * before() resets the process-wide singletons that would carry state over from the previous test
 * (the database, AndroidViewModelFactory and FileProvider's path cache), collects background
 * crashes, starts BackendServer over a fresh temp directory and publishes its address in the
 * jy.api.baseUrl system property. after() drains disk work, stops the server and reports the first
 * collected crash. Between the two, tests drive the app with launch and follow, seed the server
 * with newAccount and signIn, and poll with waitUntil, which alternates main-looper idling,
 * running started services and checking a condition.
 */
package com.evtemex.jy.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.dto.LoginInfo;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import server.BackendServer;

/**
 * The host's part for the job tests: starts the stand-in server in-process and points the app's API
 * setting at it, gives each test a fresh database, signs accounts in the way the app stores a login,
 * runs the main looper, starts the activities and runs the services that the app starts (as Android
 * would), and waits for results.
 */
public class AppRule extends ExternalResource {

    /**
     * Replaced in every before(); tests reach the server's store and SMS codes through it.
     */
    public BackendServer server;
    private File dataDir;
    /**
     * The default uncaught-exception handler fills this from any thread, hence the thread-safe
     * list; it is checked in after().
     */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    static {
        // Runs once when the class loads, so the JVM-wide TLS defaults are in place before any
        // test or app code opens a connection; a failure stops the class from loading.
        trustStandInCertificate();
    }

    /**
     * The device trusts the stand-in server's certificate beside its own authorities, as a phone
     * trusts a public one: the app's image loads and plain URL downloads reach the stand-in's files.
     */
    private static void trustStandInCertificate() {
        // Copies the platform's default accepted issuers into an empty key store and adds the
        // server's certificate. A TLS context built from that store is then installed both as the
        // SSLContext default and as HttpsURLConnection's default socket factory.
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            TrustManagerFactory device = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            device.init((KeyStore) null);
            for (X509Certificate authority : ((X509TrustManager) device.getTrustManagers()[0]).getAcceptedIssuers()) {
                trusted.setCertificateEntry(authority.getSubjectX500Principal().getName(), authority);
            }
            trusted.setCertificateEntry("stand-in", BackendServer.certificate());
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, factory.getTrustManagers(), null);
            SSLContext.setDefault(context);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Order matters: stale singletons are reset before anything could create them for this test,
     * and the base URL is published only once the server is running.
     */
    @Override
    protected void before() throws Throwable {
        resetDatabase();
        resetViewModelFactory();
        resetFileProviderCache();
        // A crash on a background thread fails the test (the crash reporter would end the process).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        dataDir = Files.createTempDirectory("jy-server").toFile();
        server = BackendServer.start(0, dataDir);
        System.setProperty("jy.api.baseUrl", server.baseUrl());
    }

    /**
     * Disk work ends before the server stops and the database closes. A recorded crash is raised
     * only after this cleanup, so it never leaves the server running.
     */
    @Override
    protected void after() {
        finishDiskWork();
        server.stop();
        System.clearProperty("jy.api.baseUrl");
        resetDatabase();
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed on a background thread", crashes.get(0));
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new account on the server, with a complete profile; its uid. */
    public String newAccount(String mobile, String nickname, String gender) throws Exception {
        // Every account made here has the password 123456, which tests later use as the old
        // password.
        return server.createUser(mobile, "123456", nickname, gender);
    }

    /** Stores a login for uid as LoginActivity does after a successful login. */
    public void signIn(String uid) {
        // The token is issued by the server itself, so it sits in the server's token table like
        // one from a real login.
        LoginInfo info = new LoginInfo();
        info.uid = uid;
        info.token = server.issueToken(uid);
        LoginHelper.setLoginInfo(app(), info);
    }

    /** Creates, starts and resumes an activity, as the launcher or a plain startActivity would. */
    public <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
    }

    /** Launches the activity that the app started last from activity (which must be of the given type). */
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed only once. The new activity is built from that same intent, so its extras
        // are kept.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next);
        return controller.setup().get();
    }

    /** Runs the main looper once, then every service the app has started, until none is left. */
    public void idle() {
        // Only work already due on the main looper runs here; services started by that work are
        // then handled until the queue is empty.
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();
    }

    /** Runs the main looper and the app's services until the condition holds (15 s at most). */
    public void waitUntil(String what, BooleanSupplier condition) {
        // The condition is checked after each idle pass and before the deadline test, so a result
        // arriving in the last pass still counts; between passes the thread sleeps 20 ms.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Handles each started IntentService's intent on a worker thread, as the service would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void runStartedServices() {
        // The loop also picks up services that a handled service starts.
        ShadowApplication shadowApp = shadowOf(app());
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            try {
                Class type = Class.forName(intent.getComponent().getClassName());
                // Built and created through Robolectric, but its onHandleIntent is then called
                // through reflection, because that method is protected.
                IntentService service = (IntentService) Robolectric.buildService(type, intent).create().get();
                Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                // Effectively final copy of intent for the lambda, since the loop reassigns
                // intent.
                Intent work = intent;
                // One-element array so the worker can hand its throwable back; an exception from
                // the service arrives wrapped in InvocationTargetException.
                Throwable[] failure = new Throwable[1];
                Thread thread = new Thread(() -> {
                    try {
                        handle.invoke(service, work);
                    } catch (Throwable t) {
                        failure[0] = t;
                    }
                });
                thread.start();
                // While the worker runs, the main looper is idled at least every 10 ms. Work the
                // service posts to the main thread is therefore processed, and a worker waiting on
                // it does not hang.
                while (thread.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    thread.join(10);
                }
                if (failure[0] != null) {
                    throw new AssertionError("service failed: " + intent, failure[0]);
                }
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's pending database writes end before its database is closed. */
    private static void finishDiskWork() {
        // Three rounds. Each queues a marker task on a disk-I/O executor, waits up to 5 s for it,
        // then sleeps 50 ms, so work queued by earlier tasks also gets its turn.
        try {
            for (int i = 0; i < 3; i++) {
                CountDownLatch done = new CountDownLatch(1);
                new AppExecutors().diskIO().execute(done::countDown);
                done.await(5, TimeUnit.SECONDS);
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lifecycle keeps one AndroidViewModelFactory, holding the first test's Application. */
    private static void resetViewModelFactory() throws ReflectiveOperationException {
        // Clearing the static instance makes the next request build a factory around the current
        // test's Application.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** FileProvider caches its path strategy per authority, holding the first test's directories. */
    private static void resetFileProviderCache() throws ReflectiveOperationException {
        // Clearing the static map makes FileProvider rebuild each authority's paths from the
        // current test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The app keeps one database per process; each test gets its own. */
    private static void resetDatabase() {
        // Closes the database before dropping the singleton, and does nothing if no code created
        // it; called both before and after each test.
        try {
            Field field = DatabaseCreator.class.getDeclaredField("databaseCreator");
            field.setAccessible(true);
            DatabaseCreator creator = (DatabaseCreator) field.get(null);
            if (creator != null) {
                creator.getAppDatabase().close();
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

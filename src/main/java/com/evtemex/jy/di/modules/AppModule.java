/*
 * Supplies the app-wide objects Dagger injects: the Application and its context, one OkHttpClient,
 * a Retrofit ServiceApi built on that client, one AppDatabase, and the DAOs taken from that
 * database. Every provider is marked @Singleton, so each object is built on first request and then
 * reused. On the network side the path runs Application to OkHttpClient to ServiceApi. On the
 * storage side it runs Application context to AppDatabase to each DAO, and Dagger builds each
 * dependency before the provider that takes it as a parameter.
 */
package com.evtemex.jy.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.evtemex.jy.api.ApiHeadersInterceptor;
import com.evtemex.jy.api.AuthenticationInterceptor;
import com.evtemex.jy.api.LiveDataCallAdapterFactory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.db.dao.ActiveDao;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.ArticleDao;
import com.evtemex.jy.db.dao.BlackListDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.FavoriteDao;
import com.evtemex.jy.db.dao.FollowingDao;
import com.evtemex.jy.db.dao.GiftDao;
import com.evtemex.jy.db.dao.LwArticleDao;
import com.evtemex.jy.db.dao.PhotoDao;
import com.evtemex.jy.db.dao.RankDao;
import com.evtemex.jy.db.dao.SearchDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.dao.VideoDao;
import com.evtemex.jy.db.dao.VipDao;
import com.evtemex.jy.db.dao.WalletDao;
import com.evtemex.jy.utils.Utils;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class AppModule {

    /**
     * Fixed for the module's lifetime; the context, the debuggable flag, both custom interceptors
     * and the database are all derived from it.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Hands out the application-wide context rather than any Activity, so long-lived singletons
     * holding it do not keep a screen alive.
     */
    @Singleton @Provides
    public Context provideContext() {
        return application.getApplicationContext();
    }

    @Singleton @Provides
    public Application provideApplication() {
        return application;
    }

    /**
     * A single shared client means all ServiceApi calls reuse one connection pool and one
     * interceptor chain.
     */
    @Singleton @Provides
    OkHttpClient provideOkHttpClient() {

        // In debuggable builds, full request and response bodies pass through the logger.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // FLAG_DEBUGGABLE is a single bit in ApplicationInfo.flags, so masking and comparing to
        // zero reads the installed build's debuggable setting at runtime. A release build yields
        // false, Level.NONE is set, and the logging interceptor then passes calls through
        // unchanged.
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.level(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // OkHttp's sslSocketFactory overload takes the socket factory and its trust manager
        // together, so the same trust manager instance is used to build the factory and is passed
        // alongside it below.
        X509TrustManager x509TrustManager = Utils.buildX509TrustManager(application);
        SSLSocketFactory socketFactory = Utils.buildSSLSocketFactory(x509TrustManager);

        // Each 30-second timeout covers one phase on its own: connecting, each write and each
        // read. A slow response that keeps delivering data therefore does not trip the read
        // timeout. Application interceptors run in the order they are added, so the headers
        // interceptor runs first, then authentication, then logging. Because logging is last, it
        // sees the request only after both earlier interceptors have had their turn.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ApiHeadersInterceptor(application))
                .addInterceptor(new AuthenticationInterceptor(application))
                .addInterceptor(interceptor)
                .sslSocketFactory(socketFactory, x509TrustManager)
                .build();
    }

    @Singleton @Provides
    ServiceApi provideServiceApi(OkHttpClient client) {
        // The base URL can be overridden through the jy.api.baseUrl system property, and Retrofit
        // rejects a base URL that does not end in a slash. Converter factories are tried in the
        // order added. Scalars claims String and primitive bodies first, and Gson, which accepts
        // any type, handles everything else, so Gson must stay last. The LiveData call adapter
        // factory is consulted for ServiceApi return types before Retrofit's built-in adapters.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("jy.api.baseUrl", "https://service.example:20443/app-api/"))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ServiceApi.class);
    }

    @Singleton @Provides
    AppDatabase provideUserDb() {
        // Always uses the application context, so the database is never tied to a shorter-lived
        // context; every DAO provider below receives this one instance.
        return DatabaseCreator.getInstance(application.getApplicationContext()).getAppDatabase();
    }

    @Singleton @Provides
    UserDao provideUserDao(AppDatabase database) {
        return database.getUserDao();
    }

    @Singleton @Provides
    PhotoDao providePhotoDao(AppDatabase database) {
        return database.getPhotoDao();
    }

    @Singleton @Provides
    FollowingDao provideContactsDao(AppDatabase database) {
        // Dagger binds by return type, so consumers inject FollowingDao; the method name and the
        // database getter name play no part in the lookup.
        return database.getContactsDao();
    }

    @Singleton @Provides
    FavoriteDao provideFavoriteDao(AppDatabase database) {
        return database.getFavoriteDao();
    }

    @Singleton @Provides
    AppDao provideAppDao(AppDatabase database) {
        return database.getAppDao();
    }

    @Singleton @Provides
    ArticleDao provideArticleDao(AppDatabase database) {
        return database.getArticleDao();
    }

    @Singleton @Provides
    SearchDao provideSearchDao(AppDatabase database) {
        return database.getSearchDao();
    }

    @Singleton @Provides
    BlackListDao provideBlackListDao(AppDatabase database) {
        return database.getBlackListDao();
    }

    @Singleton @Provides
    ActiveDao provideActiveDao(AppDatabase database) {
        return database.getActiveDao();
    }

    @Singleton @Provides
    VipDao provideVipDao(AppDatabase database) {
        return database.getVipDao();
    }

    @Singleton @Provides
    WalletDao provideWealthDao(AppDatabase database) {
        // Bound as WalletDao by its return type; renaming this method would not affect injection.
        return database.getWalletDao();
    }

    @Singleton @Provides
    ChatDao provideChatDao(AppDatabase database) {
        return database.getChatDao();
    }

    @Singleton @Provides
    GiftDao provideGiftDao(AppDatabase database) {
        return database.getGiftDao();
    }

    @Singleton @Provides
    RankDao provideRankDao(AppDatabase database) {
        return database.getRankDao();
    }

    @Singleton @Provides
    VideoDao provideVideoDao(AppDatabase database) {
        return database.getVideoDao();
    }

    @Singleton @Provides
    BroadcastDao provideBroadcastDao(AppDatabase database) {
        return database.getBroadcastDao();
    }

    @Singleton @Provides
    LwArticleDao provideLwArticleDao(AppDatabase database) {
        return database.getLwArticleDao();
    }
}

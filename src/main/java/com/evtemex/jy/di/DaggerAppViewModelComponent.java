/*
 * Implements AppViewModelComponent by wiring AppModule factories into lazily cached providers and
 * injecting UserRepository, AppRepository and MessageRepository into an AppViewModel. initialize
 * links the providers so that the shared pieces are single instances within this component: the
 * database with its UserDao and ChatDao, the ServiceApi over one OkHttpClient, and the executors.
 * All three repositories and ChatMsgHandler reuse them. Builder supplies the module; objects are
 * created only when inject first calls get(), and later injects reuse them.
 */
package com.evtemex.jy.di;

import android.app.Application;
import android.content.Context;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.api.ServiceApiClient_Factory;
import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.content.ChatMsgHandler_Factory;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideContextFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.repository.AppRepository_Factory;
import com.evtemex.jy.repository.MessageRepository;
import com.evtemex.jy.repository.MessageRepository_Factory;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.repository.UserRepository_Factory;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.AppViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerAppViewModelComponent implements AppViewModelComponent{
    /**
     * The fields are listed in a different order from their assignment in initialize; only the
     * assignment order affects correctness.
     */
    private Provider<Context> provideContextProvider;

    private Provider<AppDatabase> provideUserDbProvider;

    private Provider<ChatDao> provideChatDaoProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ServiceApi> provideServiceApiProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<AppExecutors> appExecutorsProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AppDao> provideAppDaoProvider;

    private Provider<BroadcastDao> provideBroadcastDaoProvider;

    private Provider<AppRepository> appRepositoryProvider;

    private Provider<ServiceApiClient> serviceApiClientProvider;

    private Provider<ChatMsgHandler> chatMsgHandlerProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    /**
     * Reached only through Builder.build, after the module check.
     */
    private DaggerAppViewModelComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory that takes it, because factories capture the
     * provider reference at create time; a still-null field would cause a NullPointerException on
     * the first get(). The trace for MessageRepository is OkHttpClient, then ServiceApi, then
     * ServiceApiClient, then ChatMsgHandler, then MessageRepository.
     */
    private void initialize(final AppModule appModuleParam) {
        this.provideApplicationProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
        this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
        this.provideServiceApiProvider =
                DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
        // One AppDatabase provider feeds the UserDao, ChatDao, AppDao and BroadcastDao factories,
        // so all four come from the same cached database.
        this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
        this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
        this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
        this.userRepositoryProvider =
                DoubleCheck.provider(
                        UserRepository_Factory.create(
                                provideApplicationProvider,
                                appExecutorsProvider,
                                provideServiceApiProvider,
                                provideUserDaoProvider,
                                provideChatDaoProvider));
        // Context is a separate module binding from Application; only AppRepository takes it here.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
        this.provideAppDaoProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));
        this.provideBroadcastDaoProvider = DoubleCheck.provider(AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));
        this.appRepositoryProvider =
                DoubleCheck.provider(
                        AppRepository_Factory.create(
                                provideApplicationProvider,
                                provideContextProvider,
                                appExecutorsProvider,
                                provideUserDaoProvider,
                                provideAppDaoProvider,
                                provideBroadcastDaoProvider,
                                provideServiceApiProvider));
        // ServiceApiClient wraps the cached ServiceApi. ChatMsgHandler depends on it, while
        // MessageRepository also takes ServiceApi directly.
        this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
        this.chatMsgHandlerProvider =
                DoubleCheck.provider(
                        ChatMsgHandler_Factory.create(
                                provideApplicationProvider,
                                provideChatDaoProvider,
                                provideUserDaoProvider,
                                serviceApiClientProvider));
        this.messageRepositoryProvider =
                DoubleCheck.provider(
                        MessageRepository_Factory.create(
                                provideApplicationProvider,
                                provideChatDaoProvider,
                                chatMsgHandlerProvider,
                                provideServiceApiProvider,
                                appExecutorsProvider));
    }

    @Override
    public void inject(AppViewModel viewModel) {
        injectAppViewModel(viewModel);
    }

    /**
     * Repositories are fetched in this order, so the first inject builds UserRepository's chain
     * first. AppRepository and MessageRepository then reuse the Application, executors, ServiceApi
     * and DAOs already created.
     */
    private AppViewModel injectAppViewModel(AppViewModel instance) {
        AppViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        AppViewModel_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
        AppViewModel_MembersInjector.injectMessageRepository(
                instance,
                messageRepositoryProvider.get());
        return instance;
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppViewModelComponent build() {
            // Throws IllegalStateException if appModule was never supplied.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Each build call makes a new component with its own caches, so instances are not
            // shared between components built separately.
            return new DaggerAppViewModelComponent(appModule);
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null at once with a NullPointerException; calling this again replaces the
            // module used by the next build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}

/*
 * Supplies a UserViewModel with three repositories, UserRepository, MyRepository and
 * AppRepository, all built from one AppModule. initialize wires thirteen caching providers so that
 * the application, executors, ServiceApi, AppDatabase and UserDao are each created once and shared
 * by all three repositories. AppRepository additionally draws on a Context, an AppDao and a
 * BroadcastDao from the same database. inject fetches each repository from its provider and sets
 * it through the matching member-injector method.
 */
package com.evtemex.jy.di;

import android.app.Application;
import android.content.Context;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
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
import com.evtemex.jy.repository.MyRepository;
import com.evtemex.jy.repository.MyRepository_Factory;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.repository.UserRepository_Factory;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerUserViewModelComponent implements UserViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MyRepository> myRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private DaggerUserViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Shared dependencies come first: the application, executors, OkHttp client, ServiceApi and
    // database are assigned before the repository and DAO factories that take them, since an unset
    // field would pass a null provider.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // UserDao, ChatDao and later AppDao and BroadcastDao all take provideUserDbProvider, so every
    // DAO in this component is made from the same cached AppDatabase.
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
    // MyRepository reuses the same application, UserDao, executor and ServiceApi providers as
    // UserRepository, so both repositories hold identical instances of those objects.
    this.myRepositoryProvider = DoubleCheck.provider(MyRepository_Factory.create(provideApplicationProvider, provideUserDaoProvider, appExecutorsProvider, provideServiceApiProvider));
    // The Context comes from its own module method, separate from the Application provider;
    // AppRepository receives both.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideAppDaoProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideBroadcastDaoProvider = DoubleCheck.provider(AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));
    // AppRepository_Factory takes seven providers in the order application, context, executors,
    // UserDao, AppDao, BroadcastDao, ServiceApi.
    this.appRepositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(provideApplicationProvider, provideContextProvider, appExecutorsProvider, provideUserDaoProvider, provideAppDaoProvider, provideBroadcastDaoProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(UserViewModel userViewModel) {
    injectUserViewModel(userViewModel);
  }

  private UserViewModel injectUserViewModel(UserViewModel instance) {
    // The UserRepository is resolved first and builds the shared objects, such as the ServiceApi
    // and database, that the two later get() calls then reuse from their caches.
    UserViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    UserViewModel_MembersInjector.injectMyInfoRepository(instance, myRepositoryProvider.get());
    // After this line the view model holds all three repositories; injecting a second
    // UserViewModel through this component gives it the very same three.
    UserViewModel_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException on a null module rather than failing later.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public UserViewModelComponent build() {
      // Throws IllegalStateException if appModule() was not called; each successful call creates
      // an independent component.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerUserViewModelComponent(appModule);
    }
  }
}

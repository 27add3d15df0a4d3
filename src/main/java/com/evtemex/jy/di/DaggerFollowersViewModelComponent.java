/*
 * Supplies a FollowersViewModel with a UserRepository assembled from AppModule bindings. build()
 * checks that a module was given, and the constructor then runs initialize. initialize links
 * caching providers for the application, executors, HTTP client, ServiceApi, database and the user
 * and chat DAOs into the repository provider. Only inject reads a value, and the first read builds
 * the full chain once for this component.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.repository.UserRepository_Factory;
import com.evtemex.jy.ui.viewmodel.FollowersViewModel;
import com.evtemex.jy.ui.viewmodel.FollowersViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerFollowersViewModelComponent implements FollowersViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  /**
   * One AppDatabase per component backs both provideUserDaoProvider and provideChatDaoProvider.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerFollowersViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields passed to it at creation, so a field must be
   * assigned before any later line reads it: OkHttp before ServiceApi, the database before both
   * DAOs, and every one before userRepositoryProvider. DoubleCheck makes each provider return the
   * same object on every get() for this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
  }

  @Override
  public void inject(FollowersViewModel target) {
    injectFollowersViewModel(target);
  }

  /**
   * Sets the view model's repository from the cached provider; injecting two view models through
   * one component gives both the same UserRepository.
   */
  private FollowersViewModel injectFollowersViewModel(FollowersViewModel instance) {
    FollowersViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A missing appModule makes checkBuilderRequirement throw IllegalStateException; otherwise a
     * fresh component with empty caches is returned.
     */
    public FollowersViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerFollowersViewModelComponent(appModule);
    }
  }
}

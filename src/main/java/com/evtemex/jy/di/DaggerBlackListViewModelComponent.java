/*
 * Builds a BlackListViewModel's dependency graph from one AppModule and hands it a
 * BlackListRepository. The Builder checks for the module and passes it to the private constructor.
 * The constructor runs initialize, which connects the providers in dependency order but creates
 * nothing yet. Every provider is wrapped in DoubleCheck, so each object is created on its first
 * get and then reused by this component for all later injections. This holds for the database, the
 * four DAOs, the HTTP stack and the repository.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.BlackListDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.FollowingDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideBlackListDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideContactsDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.BlackListRepository;
import com.evtemex.jy.repository.BlackListRepository_Factory;
import com.evtemex.jy.ui.viewmodel.BlackListViewModel;
import com.evtemex.jy.ui.viewmodel.BlackListViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBlackListViewModelComponent implements BlackListViewModelComponent {
  // Each provider field is null until initialize assigns it once from the constructor, and none is
  // reassigned after that.
  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<BlackListDao> provideBlackListDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<FollowingDao> provideContactsDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<BlackListRepository> blackListRepositoryProvider;

  // Only Builder.build calls this, and build has already rejected a missing module.
  private DaggerBlackListViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // The API factory holds the OkHttp client provider rather than a client, so the client is
    // built only when the API is first requested.
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    // All four DAOs draw on the same cached database provider, so they share one AppDatabase
    // within this component.
    this.provideBlackListDaoProvider = DoubleCheck.provider(AppModule_ProvideBlackListDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideContactsDaoProvider = DoubleCheck.provider(AppModule_ProvideContactsDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // The seven dependencies are passed as providers. The first repository get therefore builds
    // the whole chain beneath it, from the database and DAOs to the HTTP client.
    this.blackListRepositoryProvider = DoubleCheck.provider(BlackListRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideBlackListDaoProvider, provideChatDaoProvider, provideContactsDaoProvider, provideUserDaoProvider));
  }

  @Override
  public void inject(BlackListViewModel blackListViewModel) {
    injectBlackListViewModel(blackListViewModel);
  }

  // The first call creates the repository and everything below it. Later calls on this component
  // set the same repository instance on each view model. The method returns the instance it was
  // given.
  private BlackListViewModel injectBlackListViewModel(BlackListViewModel instance) {
    BlackListViewModel_MembersInjector.injectBlackListRepository(instance, blackListRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with a NullPointerException, at the point where it is passed in,
      // instead of later.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public BlackListViewModelComponent build() {
      // Throws IllegalStateException if appModule was never called. Each successful build yields a
      // component whose providers cache separately from those of any other component.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerBlackListViewModelComponent(appModule);
    }
  }
}

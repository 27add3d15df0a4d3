/*
 * Builds and injects the FollowingRepository used by a FollowingViewModel. The AppModule given to
 * the Builder backs the application, database, FollowingDao, HTTP client and ServiceApi providers,
 * while AppExecutors comes from its own factory with no module input. All providers are memoizing
 * DoubleCheck wrappers set up in initialize. Objects come into being only when inject first calls
 * followingRepositoryProvider.get(), and this component reuses them after that.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.FollowingDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideContactsDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.FollowingRepository;
import com.evtemex.jy.repository.FollowingRepository_Factory;
import com.evtemex.jy.ui.viewmodel.FollowingViewModel;
import com.evtemex.jy.ui.viewmodel.FollowingViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerFollowingViewModelComponent implements FollowingViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  /**
   * Yields the FollowingDao, obtained through AppModule_ProvideContactsDaoFactory from the shared
   * database provider.
   */
  private Provider<FollowingDao> provideContactsDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<FollowingRepository> followingRepositoryProvider;

  private DaggerFollowingViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: provideUserDbProvider is read when the DAO factory is created, and
   * provideOkHttpClientProvider when the ServiceApi factory is created, so reordering would pass
   * null. The repository factory takes its four inputs in the order application, executors, DAO,
   * ServiceApi.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideContactsDaoProvider = DoubleCheck.provider(AppModule_ProvideContactsDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.followingRepositoryProvider = DoubleCheck.provider(FollowingRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideContactsDaoProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(FollowingViewModel target) {
    injectFollowingViewModel(target);
  }

  /**
   * Hands the view model the single FollowingRepository cached by this component, building it and
   * its dependencies on the first call.
   */
  private FollowingViewModel injectFollowingViewModel(FollowingViewModel instance) {
    FollowingViewModel_MembersInjector.injectFollowingRepository(instance, followingRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException; a second call replaces the first
      // module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public FollowingViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerFollowingViewModelComponent(appModule);
    }
  }
}

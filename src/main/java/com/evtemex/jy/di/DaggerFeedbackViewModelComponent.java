/*
 * Wires a FeedbackViewModel to one AppRepository built from an AppModule. The Builder takes the
 * module, build() makes the component, and initialize chains providers so the application,
 * context, executors, database, three DAOs, HTTP client and ServiceApi all feed the repository
 * factory. Each provider is wrapped in DoubleCheck, so within one component every dependency is
 * created on first use and then reused. Nothing is built until inject first asks the repository
 * provider for a value.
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
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideContextFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.repository.AppRepository_Factory;
import com.evtemex.jy.ui.viewmodel.FeedbackViewModel;
import com.evtemex.jy.ui.viewmodel.FeedbackViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerFeedbackViewModelComponent implements FeedbackViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Shared by the user, app and broadcast DAO providers, so all three DAOs come from one
   * AppDatabase per component.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private DaggerFeedbackViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider fields it depends on when it is
   * created. So provideUserDbProvider must be set before the three DAO providers,
   * provideOkHttpClientProvider before provideServiceApiProvider, and all seven inputs before
   * appRepositoryProvider. Otherwise a factory would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideAppDaoProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideBroadcastDaoProvider = DoubleCheck.provider(AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.appRepositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(provideApplicationProvider, provideContextProvider, appExecutorsProvider, provideUserDaoProvider, provideAppDaoProvider, provideBroadcastDaoProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(FeedbackViewModel target) {
    injectFeedbackViewModel(target);
  }

  /**
   * The first appRepositoryProvider.get() walks the whole chain and builds the repository from its
   * seven inputs; later calls, including for other view models injected through this component,
   * get that same cached instance.
   */
  private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
    FeedbackViewModel_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects a null module with a NullPointerException here rather than at build
      // time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public FeedbackViewModelComponent build() {
      // Throws IllegalStateException if appModule was never called; each build() makes an
      // independent component with its own caches over the same module object.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerFeedbackViewModelComponent(appModule);
    }
  }
}

/*
 * Injects a MyRepository into a MyViewModel. The builder supplies the AppModule, and initialize
 * links cached providers for the application, database, user DAO, executors, HTTP client and
 * service API into the repository provider. inject reads that provider once per call. The provider
 * graph is the same one the password view model component uses.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.MyRepository;
import com.evtemex.jy.repository.MyRepository_Factory;
import com.evtemex.jy.ui.viewmodel.MyViewModel;
import com.evtemex.jy.ui.viewmodel.MyViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerMyViewModelComponent implements MyViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  /**
   * Only this provider is read directly; its first get builds the repository together with every
   * dependency it needs.
   */
  private Provider<MyRepository> myRepositoryProvider;

  private DaggerMyViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Ordered so that each provider exists before any factory that takes it is created. The user DAO
   * line needs the database provider, the service API line needs the HTTP client provider, and the
   * repository line needs all four of its inputs already assigned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.myRepositoryProvider =
        DoubleCheck.provider(
            MyRepository_Factory.create(
                provideApplicationProvider,
                provideUserDaoProvider,
                appExecutorsProvider,
                provideServiceApiProvider));
  }

  @Override
  public void inject(MyViewModel myViewModel) {
    injectMyViewModel(myViewModel);
  }

  /**
   * Repeated injections through one component reuse the same cached MyRepository; inject does not
   * use the returned instance.
   */
  private MyViewModel injectMyViewModel(MyViewModel instance) {
    MyViewModel_MembersInjector.injectMyRepository(instance, myRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Requires appModule to have been called, or it throws IllegalStateException; each call makes
     * a new component with fresh caches.
     */
    public MyViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerMyViewModelComponent(appModule);
    }
  }
}

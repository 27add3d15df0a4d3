/*
 * Wires a MobileBindViewModel to a MobileRepository. The builder takes the one required AppModule,
 * and initialize chains cached providers from the application, database, user DAO, executors, HTTP
 * client and service API up to the repository. inject then hands that repository to the view
 * model. Nothing is built until inject first calls get, so creating the component is cheap and the
 * object graph is made on the first injection.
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
import com.evtemex.jy.repository.MobileRepository;
import com.evtemex.jy.repository.MobileRepository_Factory;
import com.evtemex.jy.ui.viewmodel.MobileBindViewModel;
import com.evtemex.jy.ui.viewmodel.MobileBindViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerMobileBindViewModelComponent implements MobileBindViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  /**
   * Top of the graph and the only provider inject reads; its first get pulls in every provider
   * below it.
   */
  private Provider<MobileRepository> mobileRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked the module.
   */
  private DaggerMobileBindViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider fields it is given at the moment it is created, so a
   * dependency must be assigned before anything that uses it; moving the repository line above the
   * service API line would hand its factory a null provider. DoubleCheck makes each binding a
   * per-component singleton: the first get builds it and later calls return the same object.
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
    this.mobileRepositoryProvider =
        DoubleCheck.provider(
            MobileRepository_Factory.create(
                provideApplicationProvider,
                provideUserDaoProvider,
                appExecutorsProvider,
                provideServiceApiProvider));
  }

  @Override
  public void inject(MobileBindViewModel mobileBindViewModel) {
    injectMobileBindViewModel(mobileBindViewModel);
  }

  /**
   * The repository comes through the cached provider, so every view model injected by this
   * component shares one MobileRepository; inject ignores the returned instance.
   */
  private MobileBindViewModel injectMobileBindViewModel(MobileBindViewModel instance) {
    MobileBindViewModel_MembersInjector.injectMobileRepository(
        instance, mobileRepositoryProvider.get());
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
     * Throws IllegalStateException if appModule was never called. A Builder can build repeatedly,
     * and each component shares the module but keeps its own provider caches.
     */
    public MobileBindViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerMobileBindViewModelComponent(appModule);
    }
  }
}

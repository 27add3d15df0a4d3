/*
 * Provides a GiftViewModel with its GiftRepository, built from AppModule bindings. Because the
 * constructor is private, builder().appModule(...).build() is the only way to get an instance, and
 * the constructor wires the providers at once in initialize. The repository depends on the
 * application, AppExecutors, a GiftDao drawn from the shared AppDatabase, and a ServiceApi that
 * itself needs the OkHttpClient. DoubleCheck caches each of these per component.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.GiftDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideGiftDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.GiftRepository;
import com.evtemex.jy.repository.GiftRepository_Factory;
import com.evtemex.jy.ui.viewmodel.GiftViewModel;
import com.evtemex.jy.ui.viewmodel.GiftViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerGiftViewModelComponent implements GiftViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<GiftDao> provideGiftDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<GiftRepository> giftRepositoryProvider;

  private DaggerGiftViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order, since each create call reads the provider fields it is
   * given: database before GiftDao, OkHttp before ServiceApi, and everything before
   * giftRepositoryProvider. Nothing is created here; creation waits for the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideGiftDaoProvider = DoubleCheck.provider(AppModule_ProvideGiftDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.giftRepositoryProvider = DoubleCheck.provider(GiftRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideGiftDaoProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(GiftViewModel target) {
    injectGiftViewModel(target);
  }

  /**
   * Calling get() on the memoized provider means repeat injections from this component reuse one
   * GiftRepository.
   */
  private GiftViewModel injectGiftViewModel(GiftViewModel instance) {
    GiftViewModel_MembersInjector.injectGiftRepository(instance, giftRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Returns this so calls chain; a null module is rejected at once.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails with IllegalStateException when appModule was not supplied; each call yields a
     * separate component and so separate caches.
     */
    public GiftViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerGiftViewModelComponent(appModule);
    }
  }
}

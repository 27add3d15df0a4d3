/*
 * Supplies a VipViewModel with a VipRepository built from an AppModule. initialize sets eight
 * caching providers: the application, the executors, the OkHttp client and the ServiceApi built on
 * it, and one AppDatabase from which both the VipDao and the UserDao come. All of these feed the
 * repository. inject takes the repository from its provider and hands it to the view model's
 * member injector.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.dao.VipDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideVipDaoFactory;
import com.evtemex.jy.repository.VipRepository;
import com.evtemex.jy.repository.VipRepository_Factory;
import com.evtemex.jy.ui.viewmodel.VipViewModel;
import com.evtemex.jy.ui.viewmodel.VipViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerVipViewModelComponent implements VipViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<VipDao> provideVipDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<VipRepository> vipRepositoryProvider;

  private DaggerVipViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Providers are assigned in dependency order, so that the ServiceApi factory gets an already
    // set client provider and the DAO factories get an already set database provider rather than
    // null.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    // VipDao and UserDao depend only on the database, so their relative order does not matter;
    // both share the cached AppDatabase of this component.
    this.provideVipDaoProvider = DoubleCheck.provider(AppModule_ProvideVipDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // VipRepository_Factory receives the application, executors, ServiceApi, VipDao and UserDao,
    // in that order; creation is deferred until the first get().
    this.vipRepositoryProvider = DoubleCheck.provider(VipRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideVipDaoProvider, provideUserDaoProvider));
  }

  @Override
  public void inject(VipViewModel vipViewModel) {
    injectVipViewModel(vipViewModel);
  }

  private VipViewModel injectVipViewModel(VipViewModel instance) {
    // The first call creates the VipRepository and everything under it; later injections through
    // this component receive that same repository.
    VipViewModel_MembersInjector.injectVipRepository(instance, vipRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException for a null module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public VipViewModelComponent build() {
      // Without a module this throws IllegalStateException; otherwise it returns a new component
      // whose cached objects are separate from any other component's.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerVipViewModelComponent(appModule);
    }
  }
}

/*
 * Supplies a SettingViewModel with a MyRepository built from an AppModule. build() passes the
 * module to initialize, which wires seven caching providers: the application, the database and the
 * UserDao made from it, the executors, and the OkHttp client behind the ServiceApi. All of these
 * feed the repository. inject reads the repository from its provider and sets it through the view
 * model's member injector.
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
import com.evtemex.jy.ui.viewmodel.SettingViewModel;
import com.evtemex.jy.ui.viewmodel.SettingViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerSettingViewModelComponent implements SettingViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<MyRepository> myRepositoryProvider;

  private DaggerSettingViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // The database provider has to exist before the UserDao factory on the next line receives it,
    // so the DAO is made from this component's single cached database.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // MyRepository_Factory takes its providers in the order application, UserDao, executors,
    // ServiceApi; no object is created here, only when the repository is first requested.
    this.myRepositoryProvider = DoubleCheck.provider(MyRepository_Factory.create(provideApplicationProvider, provideUserDaoProvider, appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(SettingViewModel settingViewModel) {
    injectSettingViewModel(settingViewModel);
  }

  private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
    // The repository is set through injectMyInfoRepository, and injecting a second view model with
    // this component reuses the cached MyRepository.
    SettingViewModel_MembersInjector.injectMyInfoRepository(instance, myRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects a null module immediately with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SettingViewModelComponent build() {
      // Throws IllegalStateException if appModule() was never called, so a component is never
      // constructed without its module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerSettingViewModelComponent(appModule);
    }
  }
}

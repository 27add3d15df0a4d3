/*
 * Supplies a ShakeViewModel with a UserRepository built from an AppModule. initialize sets eight
 * caching providers: the application, the executors, the ServiceApi built on the OkHttp client,
 * and one AppDatabase from which both the UserDao and the ChatDao are made. All of them feed the
 * repository. inject reads the repository from its provider and hands it to the view model's
 * member injector.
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
import com.evtemex.jy.ui.viewmodel.ShakeViewModel;
import com.evtemex.jy.ui.viewmodel.ShakeViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerShakeViewModelComponent implements ShakeViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerShakeViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Assignments follow dependency order, for example the client before the ServiceApi and the
    // database before either DAO; a factory given a provider field that is still unset would
    // receive null.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    // UserDao and ChatDao are both given provideUserDbProvider, and because that provider caches,
    // both DAOs come from the same AppDatabase instance within this component.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    // The providers go in the order application, executors, ServiceApi, UserDao, ChatDao, which is
    // the order UserRepository_Factory.create takes them.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
  }

  @Override
  public void inject(ShakeViewModel shakeViewModel) {
    injectShakeViewModel(shakeViewModel);
  }

  private ShakeViewModel injectShakeViewModel(ShakeViewModel instance) {
    // The first call builds the repository and its whole provider chain; DoubleCheck makes later
    // calls on this component return the same UserRepository.
    ShakeViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is refused here with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ShakeViewModelComponent build() {
      // Without a prior appModule() call this throws IllegalStateException instead of creating the
      // component.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerShakeViewModelComponent(appModule);
    }
  }
}

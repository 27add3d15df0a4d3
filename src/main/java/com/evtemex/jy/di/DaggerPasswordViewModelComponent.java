/*
 * Injects a PasswordViewModel with a MyRepository, using the same chain of cached providers as the
 * MyViewModel component: application, database and user DAO, executors, and an HTTP client feeding
 * the service API. The builder needs an AppModule, initialize links the providers, and inject
 * triggers their construction on first use.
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
import com.evtemex.jy.ui.viewmodel.PasswordViewModel;
import com.evtemex.jy.ui.viewmodel.PasswordViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPasswordViewModelComponent implements PasswordViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  /**
   * The DoubleCheck cache here is separate from the one in the MyViewModel component, so these
   * providers do not by themselves make the two view models share a repository.
   */
  private Provider<MyRepository> myRepositoryProvider;

  private DaggerPasswordViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the current field value. The
   * database provider precedes the user DAO, the HTTP client precedes the service API, and all
   * four repository inputs precede the repository. Nothing is constructed here; DoubleCheck defers
   * each build to its first get and then returns that same object.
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
  public void inject(PasswordViewModel passwordViewModel) {
    injectPasswordViewModel(passwordViewModel);
  }

  /**
   * The MyRepository is set through the view model's injectMyInfoRepository member, and the same
   * cached object goes to each view model this component injects.
   */
  private PasswordViewModel injectPasswordViewModel(PasswordViewModel instance) {
    PasswordViewModel_MembersInjector.injectMyInfoRepository(
        instance, myRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PasswordViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPasswordViewModelComponent(appModule);
    }
  }
}

/*
 * Injects a PushIntentService with a UserDao and a ServiceApiClient, both built over one
 * AppModule. initialize links the database to the UserDao and the OkHttpClient to the ServiceApi,
 * which the ServiceApiClient factory wraps. DoubleCheck on every provider defers each build to its
 * first get() and caches the result, so repeated inject calls on this component share one DAO and
 * one client.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.api.ServiceApiClient_Factory;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.services.PushIntentService;
import com.evtemex.jy.services.PushIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerPushIntentServiceComponent implements PushIntentServiceComponent {
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private DaggerPushIntentServiceComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No object is created here; the factories only capture the module and earlier providers.
   */
  private void initialize(final AppModule appModuleParam) {
    // Set before the DAO provider, whose factory keeps this reference.
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // Must precede provideServiceApiProvider, which captures it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // ServiceApiClient_Factory takes no AppModule, so the client is built from the cached
    // ServiceApi alone.
    this.serviceApiClientProvider =
        DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
  }

  @Override
  public void inject(PushIntentService pushIntentService) {
    injectPushIntentService(pushIntentService);
  }

  /**
   * The DAO is fetched and assigned before the client. If building the ServiceApi chain throws,
   * the service already has its DAO set.
   */
  private PushIntentService injectPushIntentService(PushIntentService pushIntentService) {
    PushIntentService_MembersInjector.injectUserDao(pushIntentService, provideUserDaoProvider.get());
    PushIntentService_MembersInjector.injectServiceApiClient(
        pushIntentService, serviceApiClientProvider.get());
    return pushIntentService;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Null is refused here with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PushIntentServiceComponent build() {
      // Throws IllegalStateException if appModule was never supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPushIntentServiceComponent(appModule);
    }
  }
}

/*
 * Supplies a MyIntentService with five DAOs and a ServiceApiClient. initialize builds a cached
 * provider for the database and derives each DAO provider from that single database provider. A
 * separate chain turns the module's HTTP client into a ServiceApi and then a ServiceApiClient.
 * inject pulls all six values and sets them on the service; the database and HTTP client are first
 * created during that call, not when the component is built.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.api.ServiceApiClient_Factory;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.ActiveDao;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideActiveDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.services.MyIntentService;
import com.evtemex.jy.services.MyIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerMyIntentServiceComponent implements MyIntentServiceComponent {
  /**
   * Shared by all five DAO providers, so every DAO injected from this component comes from one
   * AppDatabase instance.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<ActiveDao> provideActiveDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private DaggerMyIntentServiceComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The database provider must be assigned before the five DAO lines, and the HTTP client before
   * the service API, because each factory keeps the provider reference it is given here; out of
   * order, it would keep null. DoubleCheck caches each result for the life of this component only,
   * so a second component built from the same Builder starts with empty caches.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideAppDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideActiveDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideActiveDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideBroadcastDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.serviceApiClientProvider =
        DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
  }

  @Override
  public void inject(MyIntentService myIntentService) {
    injectMyIntentService(myIntentService);
  }

  /**
   * The first get, for UserDao, triggers creation of the AppDatabase through its cached provider,
   * and the later DAO calls reuse it. Injecting a second service through the same component gives
   * it the same six objects.
   */
  private MyIntentService injectMyIntentService(MyIntentService instance) {
    MyIntentService_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    MyIntentService_MembersInjector.injectAppDao(instance, provideAppDaoProvider.get());
    MyIntentService_MembersInjector.injectActiveDao(instance, provideActiveDaoProvider.get());
    MyIntentService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
    MyIntentService_MembersInjector.injectBroadcastDao(instance, provideBroadcastDaoProvider.get());
    MyIntentService_MembersInjector.injectServiceApiClient(
        instance, serviceApiClientProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Null is rejected at once with NullPointerException rather than later at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails with IllegalStateException when no module was supplied.
     */
    public MyIntentServiceComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerMyIntentServiceComponent(appModule);
    }
  }
}

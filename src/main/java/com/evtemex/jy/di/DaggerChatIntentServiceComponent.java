/*
 * Wires the chat and user DAOs, the HTTP-backed ServiceApiClient and a ChatMsgHandler from one
 * AppModule, then sets all four on a ChatIntentService. build checks for the module, and the
 * constructor's initialize connects memoized providers in dependency order. inject then reads four
 * of those providers. The handler is built from the same DAO and client providers that inject
 * reads directly. As a result, the service and its handler hold the very same chat DAO, user DAO
 * and client objects.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.api.ServiceApiClient_Factory;
import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.content.ChatMsgHandler_Factory;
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
import com.evtemex.jy.services.ChatIntentService;
import com.evtemex.jy.services.ChatIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatIntentServiceComponent implements ChatIntentServiceComponent {
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  // Reachable only through Builder.build, which guarantees the module is non-null.
  private DaggerChatIntentServiceComponent(AppModule appModuleParam) {
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // The database provider is assigned first because both DAO providers on the next two lines
    // capture it.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // The chain runs from the OkHttp client to ServiceApi to ServiceApiClient. Asking for the
    // client later builds all three, in that order, on first use.
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    // The handler gets the DoubleCheck providers themselves. Its Application, DAOs and client are
    // therefore the same cached objects that the service receives below.
    this.chatMsgHandlerProvider = DoubleCheck.provider(ChatMsgHandler_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideUserDaoProvider, serviceApiClientProvider));
  }

  @Override
  public void inject(ChatIntentService chatIntentService) {
    injectChatIntentService(chatIntentService);
  }

  // The first inject creates the database, both DAOs, the HTTP stack and the handler. Any later
  // inject on this component reuses those objects. The method returns the same service it was
  // given.
  private ChatIntentService injectChatIntentService(ChatIntentService instance) {
    ChatIntentService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
    ChatIntentService_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    ChatIntentService_MembersInjector.injectServiceApiClient(instance, serviceApiClientProvider.get());
    ChatIntentService_MembersInjector.injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module triggers an immediate NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ChatIntentServiceComponent build() {
      // Throws IllegalStateException if appModule was never set. Every build creates a separate
      // component with its own cached objects.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerChatIntentServiceComponent(appModule);
    }
  }
}

/*
 * Supplies a ChatSendIntentService with a chat DAO, a user DAO, a ServiceApiClient and a
 * ChatMsgHandler, all derived from a single AppModule. The Builder validates the module, and the
 * constructor runs initialize to link DoubleCheck providers so each object is made once, lazily.
 * inject reads four of them. ChatMsgHandler is built from the same DAO and client providers that
 * inject reads, so the handler operates on exactly the objects the service holds.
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
import com.evtemex.jy.services.ChatSendIntentService;
import com.evtemex.jy.services.ChatSendIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatSendIntentServiceComponent implements ChatSendIntentServiceComponent {
  // Each field is assigned exactly once, in initialize, and stays null before the constructor
  // finishes.
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  // Private, because construction goes through Builder.build and its module check.
  private DaggerChatSendIntentServiceComponent(AppModule appModuleParam) {
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Both DAO lines below read this field, so the database provider has to be assigned before
    // them.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // ServiceApi is made from the OkHttp client provider. ServiceApiClient on the next line is
    // made from ServiceApi. The first client request creates all three.
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    // Because the handler's inputs are the same cached providers, it shares its DAOs and API
    // client with the service injected below.
    this.chatMsgHandlerProvider = DoubleCheck.provider(ChatMsgHandler_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideUserDaoProvider, serviceApiClientProvider));
  }

  @Override
  public void inject(ChatSendIntentService chatSendIntentService) {
    injectChatSendIntentService(chatSendIntentService);
  }

  // The first call creates the database, the HTTP stack and the handler. Later calls on this
  // component hand back the same objects. The method returns the instance it received.
  private ChatSendIntentService injectChatSendIntentService(ChatSendIntentService instance) {
    ChatSendIntentService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
    ChatSendIntentService_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    ChatSendIntentService_MembersInjector.injectServiceApiClient(instance, serviceApiClientProvider.get());
    ChatSendIntentService_MembersInjector.injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Fails fast with a NullPointerException when given null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ChatSendIntentServiceComponent build() {
      // Throws IllegalStateException if the module is missing. A new component, and so a new set
      // of cached objects, is made per call.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerChatSendIntentServiceComponent(appModule);
    }
  }
}

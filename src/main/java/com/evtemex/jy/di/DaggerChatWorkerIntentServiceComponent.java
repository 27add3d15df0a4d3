/*
 * Gives a ChatWorkerIntentService its chat DAO and a ChatMsgHandler, both built from one
 * AppModule. The handler needs the Application, the user DAO and a ServiceApiClient as well. Those
 * are wired here too, but only the handler uses them, since inject sets just two fields. All
 * providers are DoubleCheck, so the chat DAO the service receives is the same object the handler
 * was built with.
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
import com.evtemex.jy.services.ChatWorkerIntentService;
import com.evtemex.jy.services.ChatWorkerIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatWorkerIntentServiceComponent implements ChatWorkerIntentServiceComponent {
  // Each field is assigned once by initialize and is null before the constructor completes.
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  // Private, so a component can only come from Builder.build after the module check.
  private DaggerChatWorkerIntentServiceComponent(AppModule appModuleParam) {
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // The database must be wired first, because both DAO providers capture this field.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // The user DAO is wired after the Application, which is fine since it reads only the database
    // provider assigned above.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // The API depends on the OkHttp client provider, and ServiceApiClient on the next line depends
    // on the API. All three are created on the handler's first get.
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    // The handler is the only consumer of the Application, the user DAO and the API client
    // providers in this component.
    this.chatMsgHandlerProvider = DoubleCheck.provider(ChatMsgHandler_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideUserDaoProvider, serviceApiClientProvider));
  }

  @Override
  public void inject(ChatWorkerIntentService chatWorkerIntentService) {
    injectChatWorkerIntentService(chatWorkerIntentService);
  }

  // The first call creates the database, both DAOs and the HTTP stack through the handler.
  // Repeated calls on this component reuse them. The method returns the instance it was given.
  private ChatWorkerIntentService injectChatWorkerIntentService(ChatWorkerIntentService instance) {
    ChatWorkerIntentService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
    ChatWorkerIntentService_MembersInjector.injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Throws a NullPointerException right away for a null module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ChatWorkerIntentServiceComponent build() {
      // Throws IllegalStateException when no module was set. Each build yields an independent
      // component with its own cached objects.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerChatWorkerIntentServiceComponent(appModule);
    }
  }
}

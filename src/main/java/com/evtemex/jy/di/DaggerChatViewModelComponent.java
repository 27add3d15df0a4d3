/*
 * Assembles three repositories for a ChatViewModel and injects them. The messages, chats and user
 * repositories all draw on one shared set of dependencies: the Application, one database with its
 * chat and user DAOs, one ServiceApi and one AppExecutors. MessageRepository also takes a
 * ChatMsgHandler, which is built from the same DAOs and an API client. Every provider is a
 * DoubleCheck, so within one component each object is created on first use and shared by every
 * consumer.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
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
import com.evtemex.jy.repository.ChatRepository;
import com.evtemex.jy.repository.ChatRepository_Factory;
import com.evtemex.jy.repository.MessageRepository;
import com.evtemex.jy.repository.MessageRepository_Factory;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.repository.UserRepository_Factory;
import com.evtemex.jy.ui.viewmodel.ChatViewModel;
import com.evtemex.jy.ui.viewmodel.ChatViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatViewModelComponent implements ChatViewModelComponent {
  // These fields are set once in initialize and are null before that.
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  // Only Builder.build reaches this constructor, after checking the module.
  private DaggerChatViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // ServiceApiClient wraps the same cached ServiceApi that the three repositories receive
    // directly.
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    this.chatMsgHandlerProvider = DoubleCheck.provider(ChatMsgHandler_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideUserDaoProvider, serviceApiClientProvider));
    // The executors factory takes no module argument. Still, a single AppExecutors is cached here
    // and shared by all three repositories.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // MessageRepository and the handler both get the chat DAO provider, so they work on the same
    // ChatDao instance.
    this.messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(provideApplicationProvider, provideChatDaoProvider, chatMsgHandlerProvider, provideServiceApiProvider, appExecutorsProvider));
    this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideServiceApiProvider, appExecutorsProvider));
    // Unlike the other two repositories, UserRepository takes both the user DAO and the chat DAO.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
  }

  @Override
  public void inject(ChatViewModel chatViewModel) {
    injectChatViewModel(chatViewModel);
  }

  // The first call triggers creation of all three repositories and their shared chain. Later calls
  // on this component inject the same three instances. The method returns the instance passed in.
  private ChatViewModel injectChatViewModel(ChatViewModel instance) {
    ChatViewModel_MembersInjector.injectMessageRepository(instance, messageRepositoryProvider.get());
    ChatViewModel_MembersInjector.injectChatRepository(instance, chatRepositoryProvider.get());
    ChatViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws a NullPointerException immediately.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ChatViewModelComponent build() {
      // Throws IllegalStateException if appModule was not called. Each build gives a component
      // with separate cached objects.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerChatViewModelComponent(appModule);
    }
  }
}

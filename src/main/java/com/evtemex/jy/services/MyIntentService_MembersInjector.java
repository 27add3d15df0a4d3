/*
 * Fills the six dependency fields of a MyIntentService from Providers stored at construction: the
 * user, app, active, chat and broadcast DAOs and the ServiceApiClient. create and the constructor
 * only store the Providers. Each injectMembers call asks every Provider once and passes the value
 * to the matching static inject method, which assigns the service's field directly.
 */
package com.evtemex.jy.services;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.db.dao.ActiveDao;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIntentService_MembersInjector implements MembersInjector<MyIntentService> {
  /**
   * Providers are kept rather than instances, so each injectMembers call asks again. Whether that
   * gives a shared or a new object depends on each Provider's binding.
   */
  private final Provider<UserDao> userDaoProvider;
  private final Provider<AppDao> appDaoProvider;
  private final Provider<ActiveDao> activeDaoProvider;
  private final Provider<ChatDao> chatDaoProvider;
  private final Provider<BroadcastDao> broadcastDaoProvider;
  private final Provider<ServiceApiClient> serviceApiClientProvider;

  public MyIntentService_MembersInjector(Provider<UserDao> userDaoProvider,
      Provider<AppDao> appDaoProvider, Provider<ActiveDao> activeDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<BroadcastDao> broadcastDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    this.userDaoProvider = userDaoProvider;
    this.appDaoProvider = appDaoProvider;
    this.activeDaoProvider = activeDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.broadcastDaoProvider = broadcastDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<MyIntentService> create(Provider<UserDao> userDaoProvider,
      Provider<AppDao> appDaoProvider, Provider<ActiveDao> activeDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<BroadcastDao> broadcastDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    return new MyIntentService_MembersInjector(
        userDaoProvider,
        appDaoProvider,
        activeDaoProvider,
        chatDaoProvider,
        broadcastDaoProvider,
        serviceApiClientProvider);
  }

  @Override
  public void injectMembers(MyIntentService instance) {
    // Fields are set in a fixed order, userDao first and serviceApiClient last. If a Provider's
    // get() throws, the fields after it stay unset on that instance.
    injectUserDao(instance, userDaoProvider.get());
    injectAppDao(instance, appDaoProvider.get());
    injectActiveDao(instance, activeDaoProvider.get());
    injectChatDao(instance, chatDaoProvider.get());
    injectBroadcastDao(instance, broadcastDaoProvider.get());
    injectServiceApiClient(instance, serviceApiClientProvider.get());
  }

  public static void injectUserDao(MyIntentService instance, UserDao userDao) {
    // Plain field assignment, so MyIntentService must expose this field to the package. This and
    // the other static inject methods overwrite any existing value, including with null.
    instance.userDao = userDao;
  }

  public static void injectAppDao(MyIntentService instance, AppDao appDao) {
    instance.appDao = appDao;
  }

  public static void injectActiveDao(MyIntentService instance, ActiveDao activeDao) {
    instance.activeDao = activeDao;
  }

  public static void injectChatDao(MyIntentService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectBroadcastDao(MyIntentService instance, BroadcastDao broadcastDao) {
    instance.broadcastDao = broadcastDao;
  }

  public static void injectServiceApiClient(MyIntentService instance,
      ServiceApiClient serviceApiClient) {
    instance.serviceApiClient = serviceApiClient;
  }
}

/*
 * Dagger Factory for BlackListRepository that holds one Provider per constructor dependency. Each
 * call to get pulls a value from every provider and passes them to newInstance, so any reuse
 * depends on the providers it was given, not on this class. create is the static entry point that
 * wires the seven providers. newInstance calls the constructor directly, in its parameter order.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.BlackListDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.FollowingDao;
import com.evtemex.jy.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListRepository_Factory implements Factory<BlackListRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<BlackListDao> blackListDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  /**
   * Holds the FollowingDao provider; it fills the repository's followingDao parameter, the sixth
   * constructor argument.
   */
  private final Provider<FollowingDao> contactsDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  public BlackListRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<BlackListDao> blackListDaoProvider, Provider<ChatDao> chatDaoProvider,
      Provider<FollowingDao> contactsDaoProvider, Provider<UserDao> userDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.blackListDaoProvider = blackListDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.contactsDaoProvider = contactsDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public BlackListRepository get() {
    // Each call resolves all seven providers again and returns a new repository object; nothing is
    // cached here.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), serviceApiProvider.get(), blackListDaoProvider.get(), chatDaoProvider.get(), contactsDaoProvider.get(), userDaoProvider.get());
  }

  public static BlackListRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<BlackListDao> blackListDaoProvider, Provider<ChatDao> chatDaoProvider,
      Provider<FollowingDao> contactsDaoProvider, Provider<UserDao> userDaoProvider) {
    return new BlackListRepository_Factory(applicationProvider, appExecutorsProvider, serviceApiProvider, blackListDaoProvider, chatDaoProvider, contactsDaoProvider, userDaoProvider);
  }

  /**
   * Builds the repository without providers, passing the arguments straight through in constructor
   * order.
   */
  public static BlackListRepository newInstance(Application application,
      AppExecutors appExecutors, ServiceApi serviceApi, BlackListDao blackListDao, ChatDao chatDao,
      FollowingDao contactsDao, UserDao userDao) {
    return new BlackListRepository(application, appExecutors, serviceApi, blackListDao, chatDao, contactsDao, userDao);
  }
}

/*
 * Sets the userDao and serviceApiClient fields of a PushIntentService from two Providers stored at
 * construction. injectMembers asks each Provider once per call and assigns the values through the
 * static inject methods, userDao first.
 */
package com.evtemex.jy.services;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.db.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushIntentService_MembersInjector implements MembersInjector<PushIntentService> {
  private final Provider<UserDao> userDaoProvider;
  /**
   * Held as Providers, so each injection asks for a value at that time rather than when this
   * injector is built.
   */
  private final Provider<ServiceApiClient> serviceApiClientProvider;

  public PushIntentService_MembersInjector(Provider<UserDao> userDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    this.userDaoProvider = userDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
  }

  public static MembersInjector<PushIntentService> create(Provider<UserDao> userDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    return new PushIntentService_MembersInjector(userDaoProvider, serviceApiClientProvider);
  }

  @Override
  public void injectMembers(PushIntentService instance) {
    injectUserDao(instance, userDaoProvider.get());
    injectServiceApiClient(instance, serviceApiClientProvider.get());
  }

  public static void injectUserDao(PushIntentService instance, UserDao userDao) {
    // Plain field assignment, which is why PushIntentService declares these fields public; any
    // existing value is overwritten.
    instance.userDao = userDao;
  }

  public static void injectServiceApiClient(PushIntentService instance,
      ServiceApiClient serviceApiClient) {
    instance.serviceApiClient = serviceApiClient;
  }
}

/*
 * Fills the three repository fields of a UserViewModel from Dagger providers. injectMembers calls
 * get() on each provider once per injection and assigns the results. The static helpers let each
 * field be set on its own.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.repository.MyRepository;
import com.evtemex.jy.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserViewModel_MembersInjector implements MembersInjector<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyRepository> myInfoRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public UserViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<MyRepository> myInfoRepositoryProvider, Provider<AppRepository> appRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<UserViewModel> create(
      Provider<UserRepository> userRepositoryProvider, Provider<MyRepository> myInfoRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new UserViewModel_MembersInjector(userRepositoryProvider, myInfoRepositoryProvider, appRepositoryProvider);
  }

  @Override
  public void injectMembers(UserViewModel instance) {
    // The fields are assigned in the order user, my-info, app. Each get() happens at injection
    // time, not when the injector is constructed.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMyInfoRepository(instance, myInfoRepositoryProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  /**
   * These helpers write the fields directly, which only works because the fields are visible to
   * this class in the same package.
   */
  public static void injectUserRepository(UserViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMyInfoRepository(UserViewModel instance,
      MyRepository myInfoRepository) {
    instance.myInfoRepository = myInfoRepository;
  }

  public static void injectAppRepository(UserViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}

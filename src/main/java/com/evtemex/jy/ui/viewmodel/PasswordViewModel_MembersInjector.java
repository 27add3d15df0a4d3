/*
 * Writes a MyRepository from a Dagger Provider into PasswordViewModel's public myInfoRepository
 * field. injectMembers takes one instance per call and passes it to the static
 * injectMyInfoRepository, which does the assignment and can also be called directly to supply
 * another repository.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.MyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordViewModel_MembersInjector implements MembersInjector<PasswordViewModel> {
  private final Provider<MyRepository> myInfoRepositoryProvider;

  public PasswordViewModel_MembersInjector(Provider<MyRepository> myInfoRepositoryProvider) {
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
  }

  public static MembersInjector<PasswordViewModel> create(
      Provider<MyRepository> myInfoRepositoryProvider) {
    return new PasswordViewModel_MembersInjector(myInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(PasswordViewModel instance) {
    injectMyInfoRepository(instance, myInfoRepositoryProvider.get());
  }

  public static void injectMyInfoRepository(PasswordViewModel instance,
      MyRepository myInfoRepository) {
    instance.myInfoRepository = myInfoRepository;
  }
}

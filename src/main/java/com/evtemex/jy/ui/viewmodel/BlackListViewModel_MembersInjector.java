/*
 * Implements Dagger's MembersInjector for BlackListViewModel by taking a BlackListRepository from
 * its Provider on each injectMembers call and assigning it to the ViewModel's blackListRepository
 * field.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.BlackListRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListViewModel_MembersInjector
    implements MembersInjector<BlackListViewModel> {
  private final Provider<BlackListRepository> blackListRepositoryProvider;

  public BlackListViewModel_MembersInjector(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    this.blackListRepositoryProvider = blackListRepositoryProvider;
  }

  public static MembersInjector<BlackListViewModel> create(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    return new BlackListViewModel_MembersInjector(blackListRepositoryProvider);
  }

  @Override
  public void injectMembers(BlackListViewModel instance) {
    // Delegates to the static injectBlackListRepository, which other code can also call to set the
    // field directly.
    injectBlackListRepository(instance, blackListRepositoryProvider.get());
  }

  public static void injectBlackListRepository(
      BlackListViewModel instance, BlackListRepository blackListRepository) {
    instance.blackListRepository = blackListRepository;
  }
}

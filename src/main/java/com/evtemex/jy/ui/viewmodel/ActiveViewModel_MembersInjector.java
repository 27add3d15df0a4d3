/*
 * Implements Dagger's MembersInjector for ActiveViewModel: it holds a Provider of
 * ActiveRepository, and on injectMembers it takes an instance from that provider and writes it
 * into the ViewModel's activeRepository field through injectActiveRepository.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.ActiveRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveViewModel_MembersInjector
    implements MembersInjector<ActiveViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  public ActiveViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<ActiveViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new ActiveViewModel_MembersInjector(activeRepositoryProvider);
  }

  @Override
  public void injectMembers(ActiveViewModel instance) {
    // provider.get() runs once per injection; whether it hands back a shared instance depends on
    // how the provider is scoped.
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static void injectActiveRepository(
      ActiveViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}

/*
 * Injects RedPacketViewModel's repository field. The constructor or create stores the Provider,
 * injectMembers pulls one RedPacketRepository per call, and the static helper performs the
 * assignment.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.RedPacketRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketViewModel_MembersInjector implements MembersInjector<RedPacketViewModel> {
  private final Provider<RedPacketRepository> redPacketRepositoryProvider;

  public RedPacketViewModel_MembersInjector(
      Provider<RedPacketRepository> redPacketRepositoryProvider) {
    this.redPacketRepositoryProvider = redPacketRepositoryProvider;
  }

  public static MembersInjector<RedPacketViewModel> create(
      Provider<RedPacketRepository> redPacketRepositoryProvider) {
    return new RedPacketViewModel_MembersInjector(redPacketRepositoryProvider);
  }

  @Override
  public void injectMembers(RedPacketViewModel instance) {
    // Because get() runs on each injection, whether two view models share a repository depends
    // only on how the provider is bound.
    injectRedPacketRepository(instance, redPacketRepositoryProvider.get());
  }

  public static void injectRedPacketRepository(RedPacketViewModel instance,
      RedPacketRepository redPacketRepository) {
    instance.redPacketRepository = redPacketRepository;
  }
}

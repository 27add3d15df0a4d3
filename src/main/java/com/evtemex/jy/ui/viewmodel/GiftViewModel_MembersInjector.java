/*
 * Sets GiftViewModel.giftRepository from a Dagger provider. The constructor and create store the
 * provider, injectMembers draws one value from it per injected instance, and the static
 * injectGiftRepository writes the public field directly.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.GiftRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftViewModel_MembersInjector implements MembersInjector<GiftViewModel> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  public GiftViewModel_MembersInjector(Provider<GiftRepository> giftRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  public static MembersInjector<GiftViewModel> create(
      Provider<GiftRepository> giftRepositoryProvider) {
    return new GiftViewModel_MembersInjector(giftRepositoryProvider);
  }

  @Override
  public void injectMembers(GiftViewModel instance) {
    injectGiftRepository(instance, giftRepositoryProvider.get());
  }

  public static void injectGiftRepository(GiftViewModel instance, GiftRepository giftRepository) {
    instance.giftRepository = giftRepository;
  }
}

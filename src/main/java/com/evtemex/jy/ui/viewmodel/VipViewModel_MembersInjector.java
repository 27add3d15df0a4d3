/*
 * Sets VipViewModel.vipRepository from a Dagger provider. It calls get() once for each
 * injectMembers call, and the static helper can assign the field on its own.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.VipRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipViewModel_MembersInjector implements MembersInjector<VipViewModel> {
  private final Provider<VipRepository> vipRepositoryProvider;

  public VipViewModel_MembersInjector(Provider<VipRepository> vipRepositoryProvider) {
    this.vipRepositoryProvider = vipRepositoryProvider;
  }

  public static MembersInjector<VipViewModel> create(Provider<VipRepository> vipRepositoryProvider) {
    return new VipViewModel_MembersInjector(vipRepositoryProvider);
  }

  @Override
  public void injectMembers(VipViewModel instance) {
    // The provider is queried at injection time, so every injected instance receives whatever the
    // provider returns at that moment.
    injectVipRepository(instance, vipRepositoryProvider.get());
  }

  public static void injectVipRepository(VipViewModel instance, VipRepository vipRepository) {
    instance.vipRepository = vipRepository;
  }
}

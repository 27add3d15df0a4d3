/*
 * Sets PayViewModel's public payRepository field from a Dagger Provider. injectMembers pulls one
 * repository per call and delegates to the static injectPayRepository, which does the write and
 * can be used alone to set a repository.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.PayRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayViewModel_MembersInjector implements MembersInjector<PayViewModel> {
  private final Provider<PayRepository> payRepositoryProvider;

  public PayViewModel_MembersInjector(Provider<PayRepository> payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  public static MembersInjector<PayViewModel> create(
      Provider<PayRepository> payRepositoryProvider) {
    return new PayViewModel_MembersInjector(payRepositoryProvider);
  }

  @Override
  public void injectMembers(PayViewModel instance) {
    injectPayRepository(instance, payRepositoryProvider.get());
  }

  public static void injectPayRepository(PayViewModel instance, PayRepository payRepository) {
    instance.payRepository = payRepository;
  }
}

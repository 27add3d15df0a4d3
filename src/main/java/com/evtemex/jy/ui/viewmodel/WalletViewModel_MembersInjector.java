/*
 * Dagger members injector that fills the wealthRepository field of a WalletViewModel.
 * injectMembers asks the provider for a repository on every call and hands it to the static
 * injectWealthRepository, which assigns the field directly. That field must therefore stay
 * non-private, and it is set only after the view model has been constructed.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.WalletRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletViewModel_MembersInjector implements MembersInjector<WalletViewModel> {
    private final Provider<WalletRepository> wealthRepositoryProvider;

    public WalletViewModel_MembersInjector(Provider<WalletRepository> wealthRepositoryProvider) {
        this.wealthRepositoryProvider = wealthRepositoryProvider;
    }

    public static MembersInjector<WalletViewModel> create(Provider<WalletRepository> wealthRepositoryProvider) {
        return new WalletViewModel_MembersInjector(wealthRepositoryProvider);
    }

    @Override
    public void injectMembers(WalletViewModel instance) {
        injectWealthRepository(instance, wealthRepositoryProvider.get());
    }

    public static void injectWealthRepository(WalletViewModel instance, WalletRepository wealthRepository) {
        instance.wealthRepository = wealthRepository;
    }
}

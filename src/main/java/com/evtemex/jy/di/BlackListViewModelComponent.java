/*
 * Dagger component using AppModule in singleton scope that injects members into a
 * BlackListViewModel instance.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.ui.viewmodel.BlackListViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface BlackListViewModelComponent {
    void inject(BlackListViewModel viewModel);
}

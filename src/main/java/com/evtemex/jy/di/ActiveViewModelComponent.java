/*
 * Dagger component built from AppModule in singleton scope; its inject method sets the
 * ActiveRepository on an ActiveViewModel.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ActiveViewModelComponent {
    void inject(ActiveViewModel viewModel);
}

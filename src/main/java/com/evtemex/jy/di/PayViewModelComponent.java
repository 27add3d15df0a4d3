/*
 * Declares a singleton-scoped Dagger component over AppModule that fills the injected fields of a
 * PayViewModel.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.ui.viewmodel.PayViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface PayViewModelComponent {
    void inject(PayViewModel payViewModel);
}

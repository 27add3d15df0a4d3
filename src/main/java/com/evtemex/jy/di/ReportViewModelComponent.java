/*
 * Declares a singleton-scoped Dagger component, backed by AppModule, that fills the injected
 * fields of a ReportViewModel.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.ui.viewmodel.ReportViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface ReportViewModelComponent {
    void inject(ReportViewModel reportViewModel);
}

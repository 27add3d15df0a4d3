/*
 * Declares a singleton-scoped Dagger component, backed by AppModule, that fills the injected
 * fields of a PushIntentService.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.services.PushIntentService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface PushIntentServiceComponent {
    void inject(PushIntentService pushIntentService);
}

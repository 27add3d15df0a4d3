/*
 * Dagger component using AppModule in singleton scope that injects members into a
 * ChatWorkerIntentService instance.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.services.ChatWorkerIntentService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ChatWorkerIntentServiceComponent {
    void inject(ChatWorkerIntentService service);
}

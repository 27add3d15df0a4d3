/*
 * Dagger component using AppModule in singleton scope that injects members into a
 * ChatSendIntentService instance.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.services.ChatSendIntentService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ChatSendIntentServiceComponent {
    void inject(ChatSendIntentService service);
}

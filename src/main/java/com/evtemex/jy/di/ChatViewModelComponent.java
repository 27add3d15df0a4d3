/*
 * Dagger component using AppModule in singleton scope that injects members into a ChatViewModel.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.ui.viewmodel.ChatViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ChatViewModelComponent {
    void inject(ChatViewModel viewModel);
}

/*
 * Dagger component using AppModule in singleton scope whose inject method fills the members of
 * MyApplication.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.MyApplication;
import com.evtemex.jy.di.modules.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ApplicationComponent {
    void inject(MyApplication application);
}

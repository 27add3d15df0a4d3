/*
 * Supplies AppDatabase from the module's provideUserDb. It needs only the module, because that
 * method reads the module's own Application and takes no other binding.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUserDbFactory implements Factory<AppDatabase> {
  private final AppModule module;

  public AppModule_ProvideUserDbFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideUserDb(module);
  }

  public static AppModule_ProvideUserDbFactory create(AppModule module) {
    return new AppModule_ProvideUserDbFactory(module);
  }

  // A null database from the module throws NullPointerException here, and the module is called
  // again on every invocation.
  public static AppDatabase provideUserDb(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDb());
  }
}

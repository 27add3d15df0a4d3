/*
 * Wraps AppModule.provideChatDao as a Factory<ChatDao>. Its get() resolves AppDatabase from the
 * stored provider and forwards it to the module through a null-checking static helper.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.ChatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideChatDaoFactory implements Factory<ChatDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideChatDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatDao get() {
    return provideChatDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideChatDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideChatDaoFactory(module, databaseProvider);
  }

  // Depends on the module method being visible from this package. A null return raises
  // NullPointerException here instead of reaching the injected field.
  public static ChatDao provideChatDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatDao(database));
  }
}

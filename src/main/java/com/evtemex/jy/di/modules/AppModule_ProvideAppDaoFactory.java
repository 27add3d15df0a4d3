/*
 * Turns the module's provideAppDao into a Factory<AppDao>. The constructor only stores the module
 * and database provider, and each get() fetches the database, then calls the module.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.AppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppDaoFactory implements Factory<AppDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAppDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppDao get() {
    return provideAppDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideAppDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAppDaoFactory(module, databaseProvider);
  }

  // Keeps no cache, so every call asks the module again; checkNotNullFromProvides throws if the
  // module returns null.
  public static AppDao provideAppDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDao(database));
  }
}

/*
 * Produces BroadcastDao for injection. create() and the constructor only store the module and
 * database provider, and get() pulls the database and passes it through the static helper to the
 * module.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.BroadcastDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBroadcastDaoFactory implements Factory<BroadcastDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideBroadcastDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // Each call re-reads the database provider and calls the module anew; this class keeps no
  // instance of its own.
  @Override
  public BroadcastDao get() {
    return provideBroadcastDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideBroadcastDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideBroadcastDaoFactory(module, databaseProvider);
  }

  public static BroadcastDao provideBroadcastDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcastDao(database));
  }
}

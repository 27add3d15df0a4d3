/*
 * Builds FavoriteDao for injection. The stored AppDatabase provider is queried on every get(), and
 * the database is handed to the module's provideFavoriteDao through the static helper.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.FavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFavoriteDaoFactory implements Factory<FavoriteDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideFavoriteDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteDao get() {
    return provideFavoriteDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideFavoriteDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideFavoriteDaoFactory(module, databaseProvider);
  }

  // Being static, it can be called with just a module and a database, without a factory instance;
  // a null result throws NullPointerException instead of being returned.
  public static FavoriteDao provideFavoriteDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteDao(database));
  }
}

/*
 * Supplies ActiveDao for injection. get() asks the database provider for the AppDatabase on each
 * call and hands it to the module's provideActiveDao, so the database is resolved lazily rather
 * than at construction.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.ActiveDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideActiveDaoFactory implements Factory<ActiveDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideActiveDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ActiveDao get() {
    return provideActiveDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideActiveDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideActiveDaoFactory(module, databaseProvider);
  }

  // Calls the module's package-private provider, which only works because this class shares
  // AppModule's package; a null DAO fails here with NullPointerException.
  public static ActiveDao provideActiveDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideActiveDao(database));
  }
}

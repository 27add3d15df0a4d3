/*
 * Supplies RankDao. get() takes the current AppDatabase from its provider and hands it to the
 * module's provideRankDao through a static, null-checking helper.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.RankDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRankDaoFactory implements Factory<RankDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideRankDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RankDao get() {
    return provideRankDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideRankDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideRankDaoFactory(module, databaseProvider);
  }

  // Reachable without a factory instance; it needs AppModule's package-private method and throws
  // NullPointerException if the DAO comes back null.
  public static RankDao provideRankDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideRankDao(database));
  }
}

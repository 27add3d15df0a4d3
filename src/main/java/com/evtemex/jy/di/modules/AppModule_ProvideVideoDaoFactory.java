/*
 * Provides VideoDao for injection by querying the stored AppDatabase provider on each get() and
 * passing the database to the module's provideVideoDao.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.VideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideVideoDaoFactory implements Factory<VideoDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideVideoDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoDao get() {
    return provideVideoDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideVideoDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideVideoDaoFactory(module, databaseProvider);
  }

  // Requires package access to the module method. The result passes through
  // checkNotNullFromProvides, which throws NullPointerException on null, so no null VideoDao
  // escapes.
  public static VideoDao provideVideoDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDao(database));
  }
}

/*
 * Adapts AppModule.providePhotoDao to Factory<PhotoDao>. The constructor stores the module and an
 * AppDatabase provider, and get() resolves the database before asking the module for the DAO.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.PhotoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePhotoDaoFactory implements Factory<PhotoDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidePhotoDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhotoDao get() {
    return providePhotoDao(module, databaseProvider.get());
  }

  public static AppModule_ProvidePhotoDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidePhotoDaoFactory(module, databaseProvider);
  }

  // Relies on package access to the module method and throws NullPointerException when the module
  // yields null, so a PhotoDao from here is never null.
  public static PhotoDao providePhotoDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providePhotoDao(database));
  }
}

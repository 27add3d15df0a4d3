/*
 * Lets Dagger obtain ArticleDao through this Factory. get() first resolves AppDatabase from its
 * provider, then delegates to the static provideArticleDao, which calls the module and checks the
 * result.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.ArticleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideArticleDaoFactory implements Factory<ArticleDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideArticleDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ArticleDao get() {
    return provideArticleDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideArticleDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideArticleDaoFactory(module, databaseProvider);
  }

  // Can be called without a factory instance; it rejects a null DAO with NullPointerException and
  // relies on package access to AppModule.provideArticleDao.
  public static ArticleDao provideArticleDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDao(database));
  }
}

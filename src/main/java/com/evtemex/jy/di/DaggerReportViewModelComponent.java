/*
 * Injects an AppRepository into a ReportViewModel, using the same provider graph as the
 * photo-picker component over one AppModule. The Builder requires the module; initialize then
 * chains the database into three DAOs, the OkHttpClient into the ServiceApi, and all of them with
 * the Application, Context and executors into the repository. DoubleCheck makes each object lazy
 * and single within this component. A separately built component keeps its own caches and creates
 * its own AppRepository.
 */
package com.evtemex.jy.di;

import android.app.Application;
import android.content.Context;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideContextFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.repository.AppRepository_Factory;
import com.evtemex.jy.ui.viewmodel.ReportViewModel;
import com.evtemex.jy.ui.viewmodel.ReportViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerReportViewModelComponent implements ReportViewModelComponent {
  /**
   * These provider fields are read only by the repository factory in initialize. Sharing one
   * provider object gives every consumer the same cached instance.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Read by the UserDao, AppDao and BroadcastDao factories, so all three DAOs share the same
   * cached database within this component.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppRepository> appRepositoryProvider;

  /**
   * The private constructor leaves the Builder as the only entry, and the Builder guarantees a
   * non-null module.
   */
  private DaggerReportViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No module method runs during this setup; each factory waits for the first get() in
   * injectReportViewModel.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Must be assigned before the three DAO providers, because each create call captures this
    // field; placed later, they would receive null.
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideAppDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideBroadcastDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));
    // Must precede provideServiceApiProvider, which captures it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // Assigned last because it captures all seven providers above, in the order
    // AppRepository_Factory.create expects. The first get() builds the whole chain; for example,
    // UserDao first builds AppDatabase, and ServiceApi first builds OkHttpClient.
    this.appRepositoryProvider =
        DoubleCheck.provider(
            AppRepository_Factory.create(
                provideApplicationProvider,
                provideContextProvider,
                appExecutorsProvider,
                provideUserDaoProvider,
                provideAppDaoProvider,
                provideBroadcastDaoProvider,
                provideServiceApiProvider));
  }

  @Override
  public void inject(ReportViewModel reportViewModel) {
    injectReportViewModel(reportViewModel);
  }

  /**
   * The first call creates the repository and its dependencies. Subsequent calls on this component
   * reuse that same repository.
   */
  private ReportViewModel injectReportViewModel(ReportViewModel reportViewModel) {
    ReportViewModel_MembersInjector.injectAppRepository(reportViewModel, appRepositoryProvider.get());
    return reportViewModel;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with a NullPointerException, not later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ReportViewModelComponent build() {
      // Throws IllegalStateException if appModule() was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerReportViewModelComponent(appModule);
    }
  }
}

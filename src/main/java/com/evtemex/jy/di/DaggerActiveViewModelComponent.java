/*
 * Implements ActiveViewModelComponent by wiring AppModule factories into lazily cached providers
 * and handing the resulting ActiveRepository to an ActiveViewModel. Builder takes the AppModule,
 * and the constructor runs initialize once to chain the providers together. inject then asks the
 * repository provider, which pulls in the application, the ActiveDao (built from the database),
 * the executors and the ServiceApi (built from the HTTP client). Nothing is created until the
 * first inject, and every later inject on the same component gets the same instances.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.ActiveDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideActiveDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.ActiveRepository;
import com.evtemex.jy.repository.ActiveRepository_Factory;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerActiveViewModelComponent implements ActiveViewModelComponent {
    /**
     * Each field is a DoubleCheck provider, so its object is built on the first get() and reused
     * after that; the cache belongs to this component instance alone.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ServiceApi> provideServiceApiProvider;

    private Provider<AppDatabase> provideUserDbProvider;

    private Provider<ActiveDao> provideActiveDaoProvider;

    private Provider<AppExecutors> appExecutorsProvider;

    private Provider<ActiveRepository> activeRepositoryProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that the
     * module is set.
     */
    private DaggerActiveViewModelComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A provider must be assigned before it is passed to a dependent factory; otherwise that
     * factory captures null and fails on its first get(). For example, provideUserDbProvider is
     * set before the ActiveDao factory, and the OkHttp provider before ServiceApi.
     */
    private void initialize(final AppModule appModuleParam) {
        this.provideApplicationProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
        this.provideUserDbProvider =
                DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
        this.provideActiveDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideActiveDaoFactory.create(appModuleParam, provideUserDbProvider));
        this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
        this.provideServiceApiProvider =
                DoubleCheck.provider(
                        AppModule_ProvideServiceApiFactory.create(
                                appModuleParam, provideOkHttpClientProvider));
        this.activeRepositoryProvider =
                DoubleCheck.provider(
                        ActiveRepository_Factory.create(
                                provideApplicationProvider,
                                provideActiveDaoProvider,
                                appExecutorsProvider,
                                provideServiceApiProvider));
    }

    @Override
    public void inject(ActiveViewModel viewModel) {
        injectActiveViewModel(viewModel);
    }

    /**
     * The first activeRepositoryProvider.get() builds the repository and its whole chain, and
     * later calls return the cached one. The instance is returned unchanged.
     */
    private ActiveViewModel injectActiveViewModel(ActiveViewModel instance) {
        ActiveViewModel_MembersInjector.injectActiveRepository(
                instance, activeRepositoryProvider.get());
        return instance;
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public ActiveViewModelComponent build() {
            // Throws IllegalStateException when appModule was never set.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Calling build twice yields two components whose provider caches are separate.
            return new DaggerActiveViewModelComponent(appModule);
        }

        public Builder appModule(AppModule appModule) {
            // Passing null fails here with a NullPointerException, not later in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}

/*
 * Wires an AppRepository into a PhotoPickerViewModel, using providers built from one AppModule.
 * The Builder insists on the module and passes it through the constructor to initialize.
 * initialize chains the factories: the database feeds three DAOs, the OkHttpClient feeds the
 * ServiceApi, and all of these feed the repository. Every provider is wrapped in DoubleCheck, so
 * each object is built on its first get() rather than at construction, and at most once per
 * component. inject then fetches that one cached repository and assigns it to the view model.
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
import com.evtemex.jy.ui.viewmodel.PhotoPickerViewModel;
import com.evtemex.jy.ui.viewmodel.PhotoPickerViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerPhotoPickerViewModelComponent implements PhotoPickerViewModelComponent {
  /**
   * This field and the providers below are read only by the repository factory at the end of
   * initialize. That factory receives these same cached provider objects, so every consumer in
   * this component sees one instance of each.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * The three DAO factories below all read this provider, so every DAO comes from the same cached
   * AppDatabase within this component.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppRepository> appRepositoryProvider;

  /**
   * The constructor is private, so the Builder is the only way to create a component, and its
   * build() has already checked that the module is present.
   */
  private DaggerPhotoPickerViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers here, and no module method runs yet. Each DoubleCheck defers its factory
   * until the first get(), which happens inside injectPhotoPickerViewModel.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Must be assigned before the three DAO providers, because their create calls capture this
    // field's current value. Placed lower, it would hand them null.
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
    // Must be set before provideServiceApiProvider, which captures it in the same way.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // Assigned last because it captures all seven providers above, in the order
    // AppRepository_Factory.create expects. The first get() pulls the whole chain; for example,
    // ServiceApi first builds OkHttpClient, and UserDao first builds AppDatabase.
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
  public void inject(PhotoPickerViewModel photoPickerViewModel) {
    injectPhotoPickerViewModel(photoPickerViewModel);
  }

  /**
   * The first call builds the repository and its dependencies. Later injections through this
   * component receive the same instance, since the provider is cached.
   */
  private PhotoPickerViewModel injectPhotoPickerViewModel(
      PhotoPickerViewModel photoPickerViewModel) {
    PhotoPickerViewModel_MembersInjector.injectAppRepository(
        photoPickerViewModel, appRepositoryProvider.get());
    return photoPickerViewModel;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException, rather than failing later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PhotoPickerViewModelComponent build() {
      // Throws IllegalStateException if appModule() was never called, so no component can exist
      // without its module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPhotoPickerViewModelComponent(appModule);
    }
  }
}

/*
 * Supplies a PhotoRepository to a PhotoViewModel from providers assembled over one AppModule. The
 * database provider feeds the PhotoDao factory, and the OkHttpClient provider feeds the ServiceApi
 * factory. Both, with the Application and AppExecutors, feed the repository factory. Each link is
 * wrapped in DoubleCheck, so nothing is built until inject asks for the repository; each object is
 * then built once and reused for later injections through this component.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.PhotoDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvidePhotoDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.PhotoRepository;
import com.evtemex.jy.repository.PhotoRepository_Factory;
import com.evtemex.jy.ui.viewmodel.PhotoViewModel;
import com.evtemex.jy.ui.viewmodel.PhotoViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerPhotoViewModelComponent implements PhotoViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<PhotoDao> providePhotoDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private DaggerPhotoViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only links providers together. No module method runs until the repository is first requested.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // Assigned before providePhotoDaoProvider, which captures this field when it is created; the
    // reverse order would pass it null.
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.providePhotoDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhotoDaoFactory.create(appModuleParam, provideUserDbProvider));
    // AppExecutors_Factory takes no arguments, so the executors are built without AppModule.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // Set last because it needs the four providers above. They are passed in the order
    // PhotoRepository_Factory.create expects: application, DAO, executors, then service API.
    this.photoRepositoryProvider =
        DoubleCheck.provider(
            PhotoRepository_Factory.create(
                provideApplicationProvider,
                providePhotoDaoProvider,
                appExecutorsProvider,
                provideServiceApiProvider));
  }

  @Override
  public void inject(PhotoViewModel photoViewModel) {
    injectPhotoViewModel(photoViewModel);
  }

  /**
   * Assigns the cached PhotoRepository through injectPhotoGalleryRepository. The first call builds
   * the repository along with its DAO, database, executors, client and API.
   */
  private PhotoViewModel injectPhotoViewModel(PhotoViewModel photoViewModel) {
    PhotoViewModel_MembersInjector.injectPhotoGalleryRepository(
        photoViewModel, photoRepositoryProvider.get());
    return photoViewModel;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PhotoViewModelComponent build() {
      // Fails with IllegalStateException when no module was set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPhotoViewModelComponent(appModule);
    }
  }
}

/*
 * Fills PhotoViewModel.photoGalleryRepository from a Provider. injectMembers fetches one
 * PhotoRepository per call and hands it to the static helper. The helper is public and static, so
 * it can also be called with a repository obtained elsewhere.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.PhotoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoViewModel_MembersInjector implements MembersInjector<PhotoViewModel> {
  private final Provider<PhotoRepository> photoGalleryRepositoryProvider;

  public PhotoViewModel_MembersInjector(Provider<PhotoRepository> photoGalleryRepositoryProvider) {
    this.photoGalleryRepositoryProvider = photoGalleryRepositoryProvider;
  }

  public static MembersInjector<PhotoViewModel> create(
      Provider<PhotoRepository> photoGalleryRepositoryProvider) {
    return new PhotoViewModel_MembersInjector(photoGalleryRepositoryProvider);
  }

  @Override
  public void injectMembers(PhotoViewModel instance) {
    injectPhotoGalleryRepository(instance, photoGalleryRepositoryProvider.get());
  }

  public static void injectPhotoGalleryRepository(PhotoViewModel instance,
      PhotoRepository photoGalleryRepository) {
    // This direct field write works only because the field is public and not final.
    instance.photoGalleryRepository = photoGalleryRepository;
  }
}

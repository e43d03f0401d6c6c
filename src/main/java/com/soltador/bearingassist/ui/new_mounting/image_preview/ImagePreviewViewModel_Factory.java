/*
 * Builds ImagePreviewViewModel instances that combine an injected MountingRepository with two
 * values chosen per call, an ImageModel and an isHuman flag. The repository comes from a Provider
 * that is read on each get call, so that Provider's scoping decides whether view models share one
 * repository.
 */
package com.soltador.bearingassist.ui.new_mounting.image_preview;

import com.soltador.bearingassist.backend.mounting.MountingRepository;
import com.soltador.bearingassist.model.dto.ImageModel;

import javax.inject.Provider;

public final class ImagePreviewViewModel_Factory {
  private final Provider<MountingRepository> mountingRepositoryProvider;

  public ImagePreviewViewModel_Factory(Provider<MountingRepository> mountingRepositoryProvider) {
    this.mountingRepositoryProvider = mountingRepositoryProvider;
  }

  /**
   * Reads the provider on every call, then passes the caller's two values through unchanged.
   */
  public ImagePreviewViewModel get(ImageModel imageModel, boolean isHuman) {
    return newInstance(mountingRepositoryProvider.get(), imageModel, isHuman);
  }

  public static ImagePreviewViewModel_Factory create(
      Provider<MountingRepository> mountingRepositoryProvider) {
    return new ImagePreviewViewModel_Factory(mountingRepositoryProvider);
  }

  public static ImagePreviewViewModel newInstance(MountingRepository mountingRepository,
      ImageModel imageModel, boolean isHuman) {
    return new ImagePreviewViewModel(mountingRepository, imageModel, isHuman);
  }
}

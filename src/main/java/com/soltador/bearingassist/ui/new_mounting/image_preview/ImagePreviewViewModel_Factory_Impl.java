/*
 * Adapts ImagePreviewViewModel_Factory to the ImagePreviewViewModel.Factory interface by
 * forwarding each create call to the wrapped factory's get. Both static methods wrap a new adapter
 * in a Dagger InstanceFactory, so the returned provider hands back that one adapter on every get.
 */
package com.soltador.bearingassist.ui.new_mounting.image_preview;

import com.soltador.bearingassist.model.dto.ImageModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ImagePreviewViewModel_Factory_Impl implements ImagePreviewViewModel.Factory {
  private final ImagePreviewViewModel_Factory delegateFactory;

  ImagePreviewViewModel_Factory_Impl(ImagePreviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ImagePreviewViewModel create(ImageModel imageModel, boolean isHuman) {
    return delegateFactory.get(imageModel, isHuman);
  }

  public static Provider<ImagePreviewViewModel.Factory> create(
      ImagePreviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ImagePreviewViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as dagger.internal.Provider for callers that need that
   * type.
   */
  public static dagger.internal.Provider<ImagePreviewViewModel.Factory> createFactoryProvider(
      ImagePreviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ImagePreviewViewModel_Factory_Impl(delegateFactory));
  }
}

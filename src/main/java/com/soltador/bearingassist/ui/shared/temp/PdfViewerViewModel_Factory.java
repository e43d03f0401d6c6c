/*
 * Builds PdfViewerViewModel instances for Dagger. The constructor stores a SavedStateHandle
 * provider and a MountingRepository provider. get takes a value from each and passes both to
 * newInstance, which calls the view model's constructor.
 */
package com.soltador.bearingassist.ui.shared.temp;

import androidx.lifecycle.SavedStateHandle;

import com.soltador.bearingassist.backend.mounting.MountingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfViewerViewModel_Factory implements Factory<PdfViewerViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<MountingRepository> mountingRepositoryProvider;

  public PdfViewerViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<MountingRepository> mountingRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.mountingRepositoryProvider = mountingRepositoryProvider;
  }

  @Override
  public PdfViewerViewModel get() {
    // Each call asks both providers again, so whether instances are shared depends on how the
    // providers are scoped.
    return newInstance(stateProvider.get(), mountingRepositoryProvider.get());
  }

  public static PdfViewerViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<MountingRepository> mountingRepositoryProvider) {
    return new PdfViewerViewModel_Factory(stateProvider, mountingRepositoryProvider);
  }

  // Skips the providers, for callers that already hold both arguments.
  public static PdfViewerViewModel newInstance(SavedStateHandle state,
      MountingRepository mountingRepository) {
    return new PdfViewerViewModel(state, mountingRepository);
  }
}

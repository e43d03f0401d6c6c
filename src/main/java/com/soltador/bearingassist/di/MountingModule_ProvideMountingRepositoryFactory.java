/*
 * Builds the MountingRepository by passing an ApiInterface to
 * MountingModule.provideMountingRepository. get() resolves the interface provider on demand and
 * delegates, and the static helper rejects a null repository with a NullPointerException.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.mounting.MountingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MountingModule_ProvideMountingRepositoryFactory implements Factory<MountingRepository> {
  private final MountingModule module;

  /**
   * This is held as a provider so the API interface, and whatever it needs, is created only when
   * get() runs.
   */
  private final Provider<ApiInterface> apiInterfaceProvider;

  public MountingModule_ProvideMountingRepositoryFactory(MountingModule module,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public MountingRepository get() {
    return provideMountingRepository(module, apiInterfaceProvider.get());
  }

  public static MountingModule_ProvideMountingRepositoryFactory create(MountingModule module,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new MountingModule_ProvideMountingRepositoryFactory(module, apiInterfaceProvider);
  }

  /**
   * Code that already has an ApiInterface can call this directly and gets the same null check as
   * get().
   */
  public static MountingRepository provideMountingRepository(MountingModule instance,
      ApiInterface apiInterface) {
    return Preconditions.checkNotNullFromProvides(instance.provideMountingRepository(apiInterface));
  }
}

/*
 * Builds the BearingService from four resolved inputs: a Context, a UnitStorage and two
 * ApiInterface values, one for bearing and one for description. get() resolves them in that
 * parameter order and passes them to BearingModule.provideBearingService. The two API providers
 * share a type, so only their position tells them apart, and the constructor, create and the
 * static method all put bearing before description.
 */
package com.soltador.bearingassist.di;

import android.content.Context;

import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.bearing.BearingService;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BearingModule_ProvideBearingServiceFactory implements Factory<BearingService> {
  private final BearingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  private final Provider<ApiInterface> bearingApiProvider;

  /**
   * Same type as bearingApiProvider, so swapping the two arguments at construction would still
   * compile and would hand the service the wrong API.
   */
  private final Provider<ApiInterface> descriptionApiProvider;

  public BearingModule_ProvideBearingServiceFactory(BearingModule module,
      Provider<Context> contextProvider, Provider<UnitStorage> unitStorageProvider,
      Provider<ApiInterface> bearingApiProvider, Provider<ApiInterface> descriptionApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unitStorageProvider = unitStorageProvider;
    this.bearingApiProvider = bearingApiProvider;
    this.descriptionApiProvider = descriptionApiProvider;
  }

  @Override
  public BearingService get() {
    return provideBearingService(module, contextProvider.get(), unitStorageProvider.get(), bearingApiProvider.get(), descriptionApiProvider.get());
  }

  public static BearingModule_ProvideBearingServiceFactory create(BearingModule module,
      Provider<Context> contextProvider, Provider<UnitStorage> unitStorageProvider,
      Provider<ApiInterface> bearingApiProvider, Provider<ApiInterface> descriptionApiProvider) {
    return new BearingModule_ProvideBearingServiceFactory(module, contextProvider, unitStorageProvider, bearingApiProvider, descriptionApiProvider);
  }

  /**
   * The argument order matches the constructor's; a null service from the module throws through
   * checkNotNullFromProvides.
   */
  public static BearingService provideBearingService(BearingModule instance, Context context,
      UnitStorage unitStorage, ApiInterface bearingApiInterface,
      ApiInterface descriptionApiInterface) {
    return Preconditions.checkNotNullFromProvides(instance.provideBearingService(context, unitStorage, bearingApiInterface, descriptionApiInterface));
  }
}

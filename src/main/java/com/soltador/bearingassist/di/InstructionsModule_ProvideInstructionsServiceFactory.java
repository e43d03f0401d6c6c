/*
 * Builds the InstructionsService from unit storage and the instructions API by delegating to
 * InstructionsModule.provideInstructionsService. get() resolves the UnitStorage provider and then
 * the InstructionsApi provider, passes both in that order, and null-checks the module's return
 * value. It takes the same input types, in the same order, as the filters service factory.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.InstructionsApi;
import com.soltador.bearingassist.backend.instructions.InstructionsService;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstructionsModule_ProvideInstructionsServiceFactory implements Factory<InstructionsService> {
  private final InstructionsModule module;

  private final Provider<UnitStorage> unitStorageProvider;

  private final Provider<InstructionsApi> instructionsApiProvider;

  public InstructionsModule_ProvideInstructionsServiceFactory(InstructionsModule module,
      Provider<UnitStorage> unitStorageProvider,
      Provider<InstructionsApi> instructionsApiProvider) {
    this.module = module;
    this.unitStorageProvider = unitStorageProvider;
    this.instructionsApiProvider = instructionsApiProvider;
  }

  @Override
  public InstructionsService get() {
    // The API provider is only consulted here, so any failure while building the API is raised
    // from this get() and the module method is not called.
    return provideInstructionsService(module, unitStorageProvider.get(), instructionsApiProvider.get());
  }

  public static InstructionsModule_ProvideInstructionsServiceFactory create(
      InstructionsModule module, Provider<UnitStorage> unitStorageProvider,
      Provider<InstructionsApi> instructionsApiProvider) {
    return new InstructionsModule_ProvideInstructionsServiceFactory(module, unitStorageProvider, instructionsApiProvider);
  }

  public static InstructionsService provideInstructionsService(InstructionsModule instance,
      UnitStorage unitStorage, InstructionsApi instructionsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstructionsService(unitStorage, instructionsApi));
  }
}

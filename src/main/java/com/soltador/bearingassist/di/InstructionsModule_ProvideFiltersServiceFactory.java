/*
 * Creates the FiltersService from a UnitStorage and an InstructionsApi by calling
 * InstructionsModule.provideFiltersService. Both values come from providers resolved at get()
 * time, unit storage first and then the API. The module's result is null-checked before it is
 * returned. The instructions service factory takes the same two input types in the same order.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.InstructionsApi;
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersService;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstructionsModule_ProvideFiltersServiceFactory implements Factory<FiltersService> {
  private final InstructionsModule module;

  private final Provider<UnitStorage> unitStorageProvider;

  private final Provider<InstructionsApi> instructionsApiProvider;

  public InstructionsModule_ProvideFiltersServiceFactory(InstructionsModule module,
      Provider<UnitStorage> unitStorageProvider,
      Provider<InstructionsApi> instructionsApiProvider) {
    this.module = module;
    this.unitStorageProvider = unitStorageProvider;
    this.instructionsApiProvider = instructionsApiProvider;
  }

  @Override
  public FiltersService get() {
    // No field caches the result, so a second get() calls the module again and may yield a
    // different service unless the providers or the module reuse objects.
    return provideFiltersService(module, unitStorageProvider.get(), instructionsApiProvider.get());
  }

  public static InstructionsModule_ProvideFiltersServiceFactory create(
      InstructionsModule module, Provider<UnitStorage> unitStorageProvider,
      Provider<InstructionsApi> instructionsApiProvider) {
    return new InstructionsModule_ProvideFiltersServiceFactory(module, unitStorageProvider, instructionsApiProvider);
  }

  public static FiltersService provideFiltersService(InstructionsModule instance,
      UnitStorage unitStorage, InstructionsApi instructionsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersService(unitStorage, instructionsApi));
  }
}

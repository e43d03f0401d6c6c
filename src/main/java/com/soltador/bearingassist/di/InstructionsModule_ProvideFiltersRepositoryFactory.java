/*
 * Wraps a FiltersService into a FiltersRepository through
 * InstructionsModule.provideFiltersRepository. get() asks the service provider for its value each
 * time and then delegates, holding no repository between calls.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersRepository;
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstructionsModule_ProvideFiltersRepositoryFactory implements Factory<FiltersRepository> {
  private final InstructionsModule module;

  private final Provider<FiltersService> filtersServiceProvider;

  public InstructionsModule_ProvideFiltersRepositoryFactory(InstructionsModule module,
      Provider<FiltersService> filtersServiceProvider) {
    this.module = module;
    this.filtersServiceProvider = filtersServiceProvider;
  }

  @Override
  public FiltersRepository get() {
    // The service is obtained first, so if its provider throws, the module method is never
    // reached.
    return provideFiltersRepository(module, filtersServiceProvider.get());
  }

  public static InstructionsModule_ProvideFiltersRepositoryFactory create(
      InstructionsModule module, Provider<FiltersService> filtersServiceProvider) {
    return new InstructionsModule_ProvideFiltersRepositoryFactory(module, filtersServiceProvider);
  }

  public static FiltersRepository provideFiltersRepository(InstructionsModule instance,
      FiltersService filtersService) {
    // A null repository from the module becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersRepository(filtersService));
  }
}

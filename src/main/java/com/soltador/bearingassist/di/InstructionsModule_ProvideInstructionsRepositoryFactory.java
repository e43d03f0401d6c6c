/*
 * Turns an InstructionsService into an InstructionsRepository via
 * InstructionsModule.provideInstructionsRepository. The service is looked up from its provider
 * only when get() runs. The module builds the repository from it, and a null result is rejected
 * before return.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.instructions.InstructionsRepository;
import com.soltador.bearingassist.backend.instructions.InstructionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstructionsModule_ProvideInstructionsRepositoryFactory implements Factory<InstructionsRepository> {
  private final InstructionsModule module;

  /**
   * This is held as a provider rather than a ready service, so the service's own dependencies are
   * not built until a repository is requested.
   */
  private final Provider<InstructionsService> instructionsServiceProvider;

  public InstructionsModule_ProvideInstructionsRepositoryFactory(InstructionsModule module,
      Provider<InstructionsService> instructionsServiceProvider) {
    this.module = module;
    this.instructionsServiceProvider = instructionsServiceProvider;
  }

  @Override
  public InstructionsRepository get() {
    return provideInstructionsRepository(module, instructionsServiceProvider.get());
  }

  public static InstructionsModule_ProvideInstructionsRepositoryFactory create(
      InstructionsModule module, Provider<InstructionsService> instructionsServiceProvider) {
    return new InstructionsModule_ProvideInstructionsRepositoryFactory(module, instructionsServiceProvider);
  }

  /**
   * Callers already holding a service can use this static method directly and still get the same
   * null check as get().
   */
  public static InstructionsRepository provideInstructionsRepository(InstructionsModule instance,
      InstructionsService instructionsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstructionsRepository(instructionsService));
  }
}

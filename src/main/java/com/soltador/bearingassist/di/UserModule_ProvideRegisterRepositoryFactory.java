/*
 * Builds a RegisterRepository from a RegisterService through UserModule.provideRegisterRepository.
 * It mirrors the marketing repository factory, and the RegisterService input type is what
 * UserModule_ProvideRegisterServiceFactory yields.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.register.RegisterRepository;
import com.soltador.bearingassist.backend.register.RegisterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRegisterRepositoryFactory implements Factory<RegisterRepository> {
  private final UserModule module;

  private final Provider<RegisterService> registerServiceProvider;

  public UserModule_ProvideRegisterRepositoryFactory(UserModule module,
      Provider<RegisterService> registerServiceProvider) {
    this.module = module;
    this.registerServiceProvider = registerServiceProvider;
  }

  /**
   * Every call pulls a RegisterService from the provider and invokes the module method anew, with
   * no result held in this object.
   */
  @Override
  public RegisterRepository get() {
    return provideRegisterRepository(module, registerServiceProvider.get());
  }

  public static UserModule_ProvideRegisterRepositoryFactory create(UserModule module,
      Provider<RegisterService> registerServiceProvider) {
    return new UserModule_ProvideRegisterRepositoryFactory(module, registerServiceProvider);
  }

  /**
   * This is the direct path for callers that already have the service. A null from the module
   * throws NullPointerException rather than returning.
   */
  public static RegisterRepository provideRegisterRepository(UserModule instance,
      RegisterService registerService) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterRepository(registerService));
  }
}

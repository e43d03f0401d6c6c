/*
 * Produces a RegisterService by handing an ApiInterface from apiProvider to
 * UserModule.provideRegisterService, and it null-checks the result.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.register.RegisterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRegisterServiceFactory implements Factory<RegisterService> {
  private final UserModule module;

  private final Provider<ApiInterface> apiProvider;

  public UserModule_ProvideRegisterServiceFactory(UserModule module,
      Provider<ApiInterface> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * The provider is consulted on each call, and the factory stores only the module and the
   * provider.
   */
  @Override
  public RegisterService get() {
    return provideRegisterService(module, apiProvider.get());
  }

  public static UserModule_ProvideRegisterServiceFactory create(UserModule module,
      Provider<ApiInterface> apiProvider) {
    return new UserModule_ProvideRegisterServiceFactory(module, apiProvider);
  }

  /**
   * A null RegisterService from the module throws NullPointerException here.
   */
  public static RegisterService provideRegisterService(UserModule instance, ApiInterface api) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterService(api));
  }
}

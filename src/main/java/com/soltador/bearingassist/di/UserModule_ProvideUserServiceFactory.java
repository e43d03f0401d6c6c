/*
 * Creates a UserService from an EnlightAccessApi and two ApiInterface values, each taken from its
 * own provider and passed to UserModule.provideUserService.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.EnlightAccessApi;
import com.soltador.bearingassist.backend.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final UserModule module;

  private final Provider<EnlightAccessApi> enlightAccessApiProvider;

  /**
   * This field has the same type as bearingApiProvider, so only position separates them. Swapping
   * the two in the constructor, create or get compiles without error but hands each API to the
   * other's parameter.
   */
  private final Provider<ApiInterface> userApiProvider;

  private final Provider<ApiInterface> bearingApiProvider;

  public UserModule_ProvideUserServiceFactory(UserModule module,
      Provider<EnlightAccessApi> enlightAccessApiProvider, Provider<ApiInterface> userApiProvider,
      Provider<ApiInterface> bearingApiProvider) {
    this.module = module;
    this.enlightAccessApiProvider = enlightAccessApiProvider;
    this.userApiProvider = userApiProvider;
    this.bearingApiProvider = bearingApiProvider;
  }

  /**
   * Providers are queried in the order enlightAccess, user API and then bearing API, and the
   * module method runs on each call.
   */
  @Override
  public UserService get() {
    return provideUserService(module, enlightAccessApiProvider.get(), userApiProvider.get(), bearingApiProvider.get());
  }

  public static UserModule_ProvideUserServiceFactory create(UserModule module,
      Provider<EnlightAccessApi> enlightAccessApiProvider, Provider<ApiInterface> userApiProvider,
      Provider<ApiInterface> bearingApiProvider) {
    return new UserModule_ProvideUserServiceFactory(module, enlightAccessApiProvider, userApiProvider, bearingApiProvider);
  }

  /**
   * The two ApiInterface arguments must stay in the order userApi then bearingApi, because the
   * compiler cannot tell them apart. A null service throws NullPointerException.
   */
  public static UserService provideUserService(UserModule instance,
      EnlightAccessApi enlightAccessApi, ApiInterface userApi, ApiInterface bearingApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(enlightAccessApi, userApi, bearingApi));
  }
}

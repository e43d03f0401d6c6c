/*
 * Assembles a UserRepository from a UserService and an AuthorizationRepository via
 * UserModule.provideUserRepository. The AuthorizationRepository type also feeds
 * UserModule_ProvidesOkHttpClientFactory, so one authorization source can reach both the HTTP
 * client and this repository. The UserService input matches what
 * UserModule_ProvideUserServiceFactory produces.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;
import com.soltador.bearingassist.backend.user.UserRepository;
import com.soltador.bearingassist.backend.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final UserModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AuthorizationRepository> authRepositoryProvider;

  public UserModule_ProvideUserRepositoryFactory(UserModule module,
      Provider<UserService> userServiceProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * The UserService is resolved before the AuthorizationRepository. Both are fetched on every
   * call, and nothing is cached here.
   */
  @Override
  public UserRepository get() {
    return provideUserRepository(module, userServiceProvider.get(), authRepositoryProvider.get());
  }

  public static UserModule_ProvideUserRepositoryFactory create(UserModule module,
      Provider<UserService> userServiceProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    return new UserModule_ProvideUserRepositoryFactory(module, userServiceProvider, authRepositoryProvider);
  }

  /**
   * The parameters keep the same order as the constructor's providers. A null repository from the
   * module throws NullPointerException.
   */
  public static UserRepository provideUserRepository(UserModule instance, UserService userService,
      AuthorizationRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userService, authRepository));
  }
}

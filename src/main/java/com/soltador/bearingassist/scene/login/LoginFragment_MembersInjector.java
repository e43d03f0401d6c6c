/*
 * Supplies a LoginFragment with its authorization repository and user repository. Two javax.inject
 * Providers are stored at construction. injectMembers calls get() on the authorization provider
 * first and then on the user provider. Each value is written straight into the fragment's field by
 * a public static setter, which callers may also use on their own.
 */
package com.soltador.bearingassist.scene.login;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Its value lands in the field authRepository, not authorizationRepository, so renaming that
  // field means changing injectAuthRepository too.
  private final Provider<AuthorizationRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginFragment_MembersInjector(Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginFragment_MembersInjector(authRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectAuthRepository(LoginFragment instance,
      AuthorizationRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUserRepository(LoginFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

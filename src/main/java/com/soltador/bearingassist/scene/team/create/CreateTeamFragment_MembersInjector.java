/*
 * Sets the userRepository and authRepository fields of a CreateTeamFragment from two Providers
 * that are held since construction. injectMembers pulls one value from each provider on every call
 * and writes them through the two static setters. Other code can call either setter alone to set a
 * single field.
 */
package com.soltador.bearingassist.scene.team.create;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTeamFragment_MembersInjector implements MembersInjector<CreateTeamFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthorizationRepository> authRepositoryProvider;

  public CreateTeamFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<CreateTeamFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    return new CreateTeamFragment_MembersInjector(userRepositoryProvider, authRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateTeamFragment instance) {
    // The user repository is set before the authorization one. Each setter writes only its own
    // field, so neither step depends on the other.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectUserRepository(CreateTeamFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Writes the value as given; like injectUserRepository, it needs the field to be reachable from
   * this package.
   */
  public static void injectAuthRepository(CreateTeamFragment instance,
      AuthorizationRepository authRepository) {
    instance.authRepository = authRepository;
  }
}

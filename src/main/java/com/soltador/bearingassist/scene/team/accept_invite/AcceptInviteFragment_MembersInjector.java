/*
 * Sets the userRepository field of an AcceptInviteFragment from a Provider that is held since
 * construction. injectMembers pulls one value from the provider on each call and passes it to the
 * static setter. Other code can also call that setter directly.
 */
package com.soltador.bearingassist.scene.team.accept_invite;

import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptInviteFragment_MembersInjector implements MembersInjector<AcceptInviteFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AcceptInviteFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AcceptInviteFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AcceptInviteFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AcceptInviteFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the value as given into the field, so the field must be reachable from this package.
   */
  public static void injectUserRepository(AcceptInviteFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

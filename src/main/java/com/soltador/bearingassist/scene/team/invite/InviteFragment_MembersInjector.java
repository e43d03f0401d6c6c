/*
 * Sets the userRepository field of an InviteFragment from a Provider that is held since
 * construction. injectMembers pulls one value on each call and passes it to the static setter,
 * which can also be called directly.
 */
package com.soltador.bearingassist.scene.team.invite;

import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InviteFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InviteFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new InviteFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the value as given into the field, so the field must be reachable from this package.
   */
  public static void injectUserRepository(InviteFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

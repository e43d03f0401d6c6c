/*
 * Assigns a ResetPasswordFragment's userRepository field from a stored UserRepository Provider.
 * injectMembers pulls one value per call and routes it through the public static setter, which
 * callers may also invoke alone.
 */
package com.soltador.bearingassist.scene.password.reset;

import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ResetPasswordFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ResetPasswordFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Whatever get returns, including null, is assigned as is. A provider that throws leaves the
    // field unchanged.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ResetPasswordFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

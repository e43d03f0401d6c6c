/*
 * Writes a UserRepository into an UpdatePasswordFragment's userRepository field. The value comes
 * from a Provider stored at construction and is fetched anew on each injectMembers call. The
 * static setter does the actual field write and can be called without any provider.
 */
package com.soltador.bearingassist.scene.password.update;

import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdatePasswordFragment_MembersInjector implements MembersInjector<UpdatePasswordFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdatePasswordFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UpdatePasswordFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdatePasswordFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordFragment instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns that time.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(UpdatePasswordFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

/*
 * Sets the registerRepository field of a ValidateEmailFragment from a Provider that is held since
 * construction. injectMembers pulls one value from the provider on each call and hands it to the
 * static setter. Other code may also call that setter directly with a repository it already holds.
 */
package com.soltador.bearingassist.scene.validate_email;

import com.soltador.bearingassist.backend.register.RegisterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidateEmailFragment_MembersInjector implements MembersInjector<ValidateEmailFragment> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  public ValidateEmailFragment_MembersInjector(
      Provider<RegisterRepository> registerRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  public static MembersInjector<ValidateEmailFragment> create(
      Provider<RegisterRepository> registerRepositoryProvider) {
    return new ValidateEmailFragment_MembersInjector(registerRepositoryProvider);
  }

  @Override
  public void injectMembers(ValidateEmailFragment instance) {
    injectRegisterRepository(instance, registerRepositoryProvider.get());
  }

  /**
   * Writes the value as given into the field, so the field must be reachable from this package.
   */
  public static void injectRegisterRepository(ValidateEmailFragment instance,
      RegisterRepository registerRepository) {
    instance.registerRepository = registerRepository;
  }
}

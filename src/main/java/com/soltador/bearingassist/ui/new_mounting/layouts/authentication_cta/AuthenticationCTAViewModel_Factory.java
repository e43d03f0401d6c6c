/*
 * Supplies AuthenticationCTAViewModel instances through Dagger's Factory interface, building each
 * from a UserRepository read from the held Provider on every get. The static newInstance does the
 * construction, so get and any caller that already holds a repository reach the same single
 * constructor call.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta;

import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationCTAViewModel_Factory implements Factory<AuthenticationCTAViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AuthenticationCTAViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthenticationCTAViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static AuthenticationCTAViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthenticationCTAViewModel_Factory(userRepositoryProvider);
  }

  public static AuthenticationCTAViewModel newInstance(UserRepository userRepository) {
    return new AuthenticationCTAViewModel(userRepository);
  }
}

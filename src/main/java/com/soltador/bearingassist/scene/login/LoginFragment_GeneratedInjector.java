/*
 * Declares one method that hands a LoginFragment over for injection.
 */
package com.soltador.bearingassist.scene.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}

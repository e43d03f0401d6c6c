/*
 * Declares one method that hands a LoginOptionsFragment over for injection.
 */
package com.soltador.bearingassist.scene.login_options;

public interface LoginOptionsFragment_GeneratedInjector {
  void injectLoginOptionsFragment(LoginOptionsFragment loginOptionsFragment);
}

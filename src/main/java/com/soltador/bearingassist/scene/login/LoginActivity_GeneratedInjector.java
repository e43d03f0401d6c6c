/*
 * Declares one method that hands a LoginActivity over for injection.
 */
package com.soltador.bearingassist.scene.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}

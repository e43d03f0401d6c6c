/*
 * Declares one method that injects dependencies into a given ResetPasswordFragment.
 */
package com.soltador.bearingassist.scene.password.reset;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}

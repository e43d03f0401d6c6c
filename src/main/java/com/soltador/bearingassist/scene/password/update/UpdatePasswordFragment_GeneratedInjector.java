/*
 * Declares one method that injects dependencies into a given UpdatePasswordFragment.
 */
package com.soltador.bearingassist.scene.password.update;

public interface UpdatePasswordFragment_GeneratedInjector {
  void injectUpdatePasswordFragment(UpdatePasswordFragment updatePasswordFragment);
}

/*
 * Declares one method that injects dependencies into a given RegisterFragment.
 */
package com.soltador.bearingassist.scene.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}

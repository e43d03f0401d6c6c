/*
 * Declares one method that injects dependencies into a given RegisterActivity.
 */
package com.soltador.bearingassist.scene.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}

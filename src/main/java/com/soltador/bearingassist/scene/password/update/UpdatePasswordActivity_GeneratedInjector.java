/*
 * Declares one method that injects dependencies into a given UpdatePasswordActivity.
 */
package com.soltador.bearingassist.scene.password.update;

public interface UpdatePasswordActivity_GeneratedInjector {
  void injectUpdatePasswordActivity(UpdatePasswordActivity updatePasswordActivity);
}

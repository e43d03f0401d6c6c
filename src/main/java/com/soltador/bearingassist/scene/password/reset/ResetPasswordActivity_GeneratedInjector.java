/*
 * Declares one method that injects dependencies into a given ResetPasswordActivity.
 */
package com.soltador.bearingassist.scene.password.reset;

public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}

/*
 * Declares the method a component calls to inject a ValidateEmailActivity's fields.
 */
package com.soltador.bearingassist.scene.validate_email;

public interface ValidateEmailActivity_GeneratedInjector {
  void injectValidateEmailActivity(ValidateEmailActivity validateEmailActivity);
}

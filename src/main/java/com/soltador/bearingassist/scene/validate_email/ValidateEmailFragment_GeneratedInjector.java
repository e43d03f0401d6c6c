/*
 * Declares the method a component calls to inject a ValidateEmailFragment's fields.
 */
package com.soltador.bearingassist.scene.validate_email;

public interface ValidateEmailFragment_GeneratedInjector {
  void injectValidateEmailFragment(ValidateEmailFragment validateEmailFragment);
}

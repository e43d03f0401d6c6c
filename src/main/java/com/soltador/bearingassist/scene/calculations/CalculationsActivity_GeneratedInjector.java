/*
 * Declares one method that hands a CalculationsActivity over for injection.
 */
package com.soltador.bearingassist.scene.calculations;

public interface CalculationsActivity_GeneratedInjector {
  void injectCalculationsActivity(CalculationsActivity calculationsActivity);
}

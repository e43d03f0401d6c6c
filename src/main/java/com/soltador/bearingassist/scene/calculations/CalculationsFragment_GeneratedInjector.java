/*
 * Declares one method that hands a CalculationsFragment over for injection.
 */
package com.soltador.bearingassist.scene.calculations;

public interface CalculationsFragment_GeneratedInjector {
  void injectCalculationsFragment(CalculationsFragment calculationsFragment);
}

/*
 * Declares one method that hands a BearingsFragment over for injection.
 */
package com.soltador.bearingassist.scene.bearing;

public interface BearingsFragment_GeneratedInjector {
  void injectBearingsFragment(BearingsFragment bearingsFragment);
}

/*
 * Declares one method that hands a BearingDetailsFragment over for injection.
 */
package com.soltador.bearingassist.scene.bearing_details;

public interface BearingDetailsFragment_GeneratedInjector {
  void injectBearingDetailsFragment(BearingDetailsFragment bearingDetailsFragment);
}

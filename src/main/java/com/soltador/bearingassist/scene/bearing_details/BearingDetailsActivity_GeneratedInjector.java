/*
 * Declares one method that hands a BearingDetailsActivity over for injection.
 */
package com.soltador.bearingassist.scene.bearing_details;

public interface BearingDetailsActivity_GeneratedInjector {
  void injectBearingDetailsActivity(BearingDetailsActivity bearingDetailsActivity);
}

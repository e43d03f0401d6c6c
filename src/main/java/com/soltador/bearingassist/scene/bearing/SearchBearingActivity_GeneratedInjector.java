/*
 * Declares one method that hands a SearchBearingActivity over for injection.
 */
package com.soltador.bearingassist.scene.bearing;

public interface SearchBearingActivity_GeneratedInjector {
  void injectSearchBearingActivity(SearchBearingActivity searchBearingActivity);
}

/*
 * Declares one method that hands a BearingFilterDialog over for injection.
 */
package com.soltador.bearingassist.scene.bearing.filter;

public interface BearingFilterDialog_GeneratedInjector {
  void injectBearingFilterDialog(BearingFilterDialog bearingFilterDialog);
}

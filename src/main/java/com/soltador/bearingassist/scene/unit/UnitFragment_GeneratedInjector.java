/*
 * Declares the method a component calls to inject a UnitFragment's fields.
 */
package com.soltador.bearingassist.scene.unit;

public interface UnitFragment_GeneratedInjector {
  void injectUnitFragment(UnitFragment unitFragment);
}

/*
 * Declares the method a component calls to inject a UnitActivity's fields.
 */
package com.soltador.bearingassist.scene.unit;

public interface UnitActivity_GeneratedInjector {
  void injectUnitActivity(UnitActivity unitActivity);
}

/*
 * Declares the hook for injecting dependencies into a DimensionInputItem instance.
 */
package com.soltador.bearingassist.widget;

public interface DimensionInputItem_GeneratedInjector {
  void injectDimensionInputItem(DimensionInputItem dimensionInputItem);
}

/*
 * Declares one method that injects dependencies into a given ScanFragment.
 */
package com.soltador.bearingassist.scene.scan;

public interface ScanFragment_GeneratedInjector {
  void injectScanFragment(ScanFragment scanFragment);
}

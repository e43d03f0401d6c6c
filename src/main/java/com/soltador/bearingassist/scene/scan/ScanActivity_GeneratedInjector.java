/*
 * Declares one method that injects dependencies into a given ScanActivity.
 */
package com.soltador.bearingassist.scene.scan;

public interface ScanActivity_GeneratedInjector {
  void injectScanActivity(ScanActivity scanActivity);
}

/*
 * Declares one entry point that injects dependencies into a given MainActivity.
 */
package com.soltador.bearingassist.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

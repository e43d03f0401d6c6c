/*
 * Declares one method that injects dependencies into a given SplashFragment.
 */
package com.soltador.bearingassist.scene.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}

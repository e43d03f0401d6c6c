/*
 * Declares one method that injects dependencies into a given SplashActivity.
 */
package com.soltador.bearingassist.scene.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}

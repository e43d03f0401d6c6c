package com.soltador.bearingassist;

/**
 * Implemented by the singleton component so the application instance gets its fields injected.
 */
public interface App_GeneratedInjector {
  /**
   * Called once per process, from Hilt_App.hiltInternalInject.
   */
  void injectApp(App app);
}

/*
 * Declares one method that injects dependencies into a given MoreActivity.
 */
package com.soltador.bearingassist.scene.more;

public interface MoreActivity_GeneratedInjector {
  void injectMoreActivity(MoreActivity moreActivity);
}

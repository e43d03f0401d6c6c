/*
 * Declares one method that injects dependencies into a given MoreFragment.
 */
package com.soltador.bearingassist.scene.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}

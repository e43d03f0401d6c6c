/*
 * Declares the method Dagger uses to fill the injected fields of a NewMountingActivity.
 */
package com.soltador.bearingassist.ui.new_mounting;

public interface NewMountingActivity_GeneratedInjector {
  void injectNewMountingActivity(NewMountingActivity newMountingActivity);
}

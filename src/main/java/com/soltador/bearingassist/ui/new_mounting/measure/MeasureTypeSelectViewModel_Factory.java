/*
 * Supplies MeasureTypeSelectViewModel through Dagger's Factory interface. The view model takes no
 * dependencies, so the factory holds no state and create returns one shared instance from
 * InstanceHolder, while each get still builds a new view model.
 */
package com.soltador.bearingassist.ui.new_mounting.measure;

import dagger.internal.Factory;

public final class MeasureTypeSelectViewModel_Factory implements Factory<MeasureTypeSelectViewModel> {
  @Override
  public MeasureTypeSelectViewModel get() {
    return newInstance();
  }

  public static MeasureTypeSelectViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeasureTypeSelectViewModel newInstance() {
    return new MeasureTypeSelectViewModel();
  }

  private static final class InstanceHolder {
    private static final MeasureTypeSelectViewModel_Factory INSTANCE = new MeasureTypeSelectViewModel_Factory();
  }
}

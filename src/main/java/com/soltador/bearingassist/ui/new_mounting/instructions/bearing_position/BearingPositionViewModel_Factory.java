/*
 * Supplies BearingPositionViewModel instances through Dagger's Factory interface, building each
 * from a SavedStateHandle read from the held Provider. get reads the provider and hands the value
 * to newInstance, so every construction path ends in the same constructor call.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BearingPositionViewModel_Factory implements Factory<BearingPositionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BearingPositionViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BearingPositionViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static BearingPositionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BearingPositionViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds a SavedStateHandle build the view model without a factory
   * instance.
   */
  public static BearingPositionViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BearingPositionViewModel(savedStateHandle);
  }
}

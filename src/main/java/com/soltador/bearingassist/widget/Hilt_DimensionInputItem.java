/*
 * Injects the dimension input view with Hilt from inside each of its constructors. The component
 * manager is created from the view on first use. The injected flag stops a second call from
 * injecting again.
 */
package com.soltador.bearingassist.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint view DimensionInputItem. Each constructor injects it through
 * DimensionInputItem_GeneratedInjector from the component of the activity it is inflated in (no fragment
 * bindings).
 */
public abstract class Hilt_DimensionInputItem extends ConstraintLayout implements GeneratedComponentManagerHolder {
  /**
   * Created lazily without a lock, unlike the activity's manager.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_DimensionInputItem(Context context) {
    super(context);
    // Runs before the subclass constructor body, so injected fields exist there, but the
    // subclass's own field initialisers have not run yet and may overwrite them.
    inject();
  }

  Hilt_DimensionInputItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DimensionInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_DimensionInputItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // false means the component comes from the activity the view lives in, not from a fragment.
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DimensionInputItem_GeneratedInjector) this.generatedComponent()).injectDimensionInputItem(UnsafeCasts.<DimensionInputItem>unsafeCast(this));
    }
  }
}

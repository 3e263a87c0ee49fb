/*
 * Builds the application's Dagger component on first use through an ApplicationComponentManager,
 * and injects the TridentaApplication subclass once at the start of onCreate. The supplier gives
 * the component's ApplicationContextModule this Application as its context. generatedComponent
 * exposes that same component to any code holding the application.
 */
package org.zalvoria.tridenta;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written in the shape Hilt generates; DaggerTridentaApplication_HiltComponents_SingletonC exists
 * only once dagger-compiler has run over TridentaApplication_HiltComponents.
 */
public abstract class Hilt_TridentaApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerTridentaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TridentaApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields such as logDao are already set
    // when the rest of startup runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes repeated calls inject only once; the cast requires this object to be a
    // TridentaApplication.
    if (!injected) {
      injected = true;
      ((TridentaApplication_GeneratedInjector) generatedComponent()).injectTridentaApplication(UnsafeCasts.<TridentaApplication>unsafeCast(this));
    }
  }
}

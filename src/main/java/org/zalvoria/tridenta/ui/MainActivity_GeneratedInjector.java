/*
 * Declares the method through which Hilt injects dependencies into a MainActivity.
 */
package org.zalvoria.tridenta.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

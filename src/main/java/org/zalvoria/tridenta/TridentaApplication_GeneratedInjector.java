/*
 * Contract for filling TridentaApplication's injected fields; SingletonC implements it.
 */
package org.zalvoria.tridenta;

public interface TridentaApplication_GeneratedInjector {
  void injectTridentaApplication(TridentaApplication tridentaApplication);
}

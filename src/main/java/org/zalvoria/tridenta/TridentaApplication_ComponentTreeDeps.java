/*
 * Empty marker class with no members and no state.
 */
package org.zalvoria.tridenta;

public final class TridentaApplication_ComponentTreeDeps {
}

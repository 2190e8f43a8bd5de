/*
 * Declares a final class with no members, so its instances carry no state.
 */
package com.amazon.shopkit.runtime.internal;

public final class ShopKitModuleInitializer {
}

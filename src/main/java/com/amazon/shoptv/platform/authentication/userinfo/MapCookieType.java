/*
 * Declares CookieType, an annotation with no elements that the compiler discards, nested in an
 * otherwise empty class.
 */
package com.amazon.shoptv.platform.authentication.userinfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapCookieType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface CookieType {
    }
}

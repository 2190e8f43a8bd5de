/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): marks a view manager's
 * setter of a view property.
 */
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
    String name();

    /** The value set when JavaScript sets the property to null or removes it. */
    boolean defaultBoolean() default false;
}

/*
 * Runtime-retained scope: each component keeps one instance of every binding that carries it.
 */
package com.amazon.shoptv.dagger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}

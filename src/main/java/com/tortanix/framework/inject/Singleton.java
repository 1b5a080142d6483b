/*
 * Runtime-visible annotation marked with Scope, so injection code can detect it by reflection.
 */
package com.tortanix.framework.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Singleton {

}

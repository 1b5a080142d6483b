/*
 * Runtime-visible qualifier annotation whose single value is a string name, readable by
 * reflection.
 */
package com.tortanix.framework.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {

    String value();
}

/*
 * Meta-annotation, kept at runtime and allowed only on annotation types, that marks annotations
 * such as Named, PropertyType and InjectView as qualifiers.
 */
package com.tortanix.framework.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Qualifier {

}

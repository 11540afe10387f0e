/*
 * Documented type annotation, readable at runtime, whose one required member supplies a default
 * enum code as an int.
 */
package com.zc.framework.infrastructure.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
public @interface EnumScan {

    int defaultEnumCode();
}

/*
 * Type-level marker annotation with no members, kept in class files but not visible to runtime
 * reflection.
 */
package com.zc.framework.infrastructure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface EnumConverter {

}

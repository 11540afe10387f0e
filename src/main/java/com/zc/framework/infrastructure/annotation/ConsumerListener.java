/*
 * Type-level annotation kept at runtime, so reflection can read its required tags array and group
 * name.
 */
package com.zc.framework.infrastructure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConsumerListener {

    String[] tags();

    String group();
}

/*
 * Marks types that ExceptionAdviceHandler turns into generated controller advice classes during
 * compilation, so class retention is enough.
 */
package com.zc.framework.infrastructure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface ExceptionAdvice {

}

/*
 * Runtime field annotation that reflective code can read to decide whether a field may change; a
 * bare @Immutable means true.
 */
package com.zc.framework.infrastructure.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface Immutable {

    /**
     * 字段是否可修改
     *
     * @return Boolean
     */
    boolean immutable() default true;
}

/*
 * Compile-time-only type annotation naming a table to initialise, plus its code and name column
 * names, which default to "code" and "name".
 */
package com.zc.framework.infrastructure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface FlywayInitializer {

    /**
     * 初始化数据库表名
     *
     * @return 表名
     */
    String table();

    /**
     * 编码列名
     *
     * @return 列名
     */
    String codeColumn() default "code";

    /**
     * 名称列名
     *
     * @return 列名
     */
    String valueColumn() default "name";
}

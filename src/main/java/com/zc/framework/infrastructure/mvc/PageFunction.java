/*
 * Functional interface for a transformation whose result has the same type as its input.
 */
package com.zc.framework.infrastructure.mvc;

@FunctionalInterface
public interface PageFunction<T> {
    T apply(T t);
}

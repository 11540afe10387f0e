/*
 * Builds a new instance of the second type argument named by the concrete subclass and copies
 * matching bean properties into it with Spring's BeanUtils. The target class is read from the
 * subclass's generic superclass, so a subclass must extend this class directly with concrete type
 * arguments.
 */
package com.zc.framework.infrastructure.dataconversion;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.function.Function;

import org.springframework.beans.BeanUtils;

/**
 * entity 与 dto 组装器.
 */
public abstract class AbstractBaseAssembler<S, T> implements Function<S, T> {

    @Override
    public T apply(S s) {
        if (s == null) {
            return null;
        }
        Type[] actualTypeArguments = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > 0) {
            Class<T> clazz = (Class<T>) actualTypeArguments[1];
            T t = null;
            try {
                // The target class needs an accessible no-argument constructor; a failure is
                // rethrown as IllegalStateException.
                t = clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            BeanUtils.copyProperties(s, t);
            return t;
        }
        return null;
    }

    protected T init() {
        return null;
    }
}

/*
 * JPA static metamodel for BaseStatusEntity. The provider fills the volatile attributes for typed
 * criteria queries, and the string constants give the same attribute names.
 */
package com.zc.framework.infrastructure.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BaseStatusEntity.class)
public abstract class BaseStatusEntity_ {
    public static volatile SingularAttribute<BaseEntity, Integer> code;
    public static volatile SingularAttribute<BaseEntity, String> name;
    public static final String CODE = "code";
    public static final String NAME = "name";
}

package com.zc.framework.infrastructure.entity;

import javax.persistence.MappedSuperclass;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Base of the entities that carry a code and a name.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@MappedSuperclass
public abstract class BaseStatusEntity extends BaseEntity {

    private Integer code;

    private String name;
}

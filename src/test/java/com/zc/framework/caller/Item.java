package com.zc.framework.caller;

import com.zc.framework.infrastructure.entity.BaseStatusEntity;
import com.zc.framework.infrastructure.entity.Sort;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A caller's entity: a code and name from BaseStatusEntity, an enum column and a JSON column.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
public class Item extends BaseStatusEntity {

    @Convert(converter = SortConverter.class)
    private Sort sort;

    @Column(columnDefinition = "json")
    private String attrs;
}

package com.zc.framework.caller;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.zc.framework.infrastructure.dataconversion.EnumDeserialize;
import com.zc.framework.infrastructure.entity.Sort;

import lombok.Data;

/**
 * What a caller's service reads and writes: sort through EnumDeserialize, order through SortConverter.
 */
@Data
public class ItemDto {

    private Integer code;
    private String name;

    @JsonDeserialize(using = EnumDeserialize.class)
    private Sort sort;

    @JsonDeserialize(using = SortConverter.class)
    @JSONField(deserializeUsing = SortConverter.class)
    private Sort order;
}

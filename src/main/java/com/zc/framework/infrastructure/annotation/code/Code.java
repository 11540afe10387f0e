package com.zc.framework.infrastructure.annotation.code;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One option of an enum type: the value and name that IntegerEnum gives.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class Code {

    /**
     * 枚举选择项的编码
     */
    private Integer code;

    /**
     * 枚举选择项的名称
     */
    private String name;
}

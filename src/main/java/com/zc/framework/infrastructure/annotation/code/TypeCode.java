/*
 * Leaf of the code tree: one enum type's name, its Code choices and its default choice, with
 * Lombok-generated accessors and builder.
 */
package com.zc.framework.infrastructure.annotation.code;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TypeCode {

    /**
     * 枚举类型名称
     */
    private String name;

    /**
     * 枚举的选择信息
     */
    private List<Code> codes;

    /**
     * 枚举的默认选择项
     */
    private Code defaultCode;
}

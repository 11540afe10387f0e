/*
 * Middle level of the RootCode, ModelCode, TypeCode tree: one module name and its TypeCode
 * entries, with Lombok accessors and builder.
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
public class ModelCode {

    /**
     * 注解所在的模块
     */
    private String model;

    /**
     * 注解的类型编码信息
     */
    private List<TypeCode> types;
}

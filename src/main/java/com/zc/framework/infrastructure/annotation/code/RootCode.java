/*
 * Top of the code tree: a project name and its ModelCode entries, with Lombok getters, setters,
 * constructors and builder.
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
public class RootCode {

    /**
     * 注解所在的工程
     */
    private String module;

    /**
     * 注解所在的工程中的模块详细信息
     */
    private List<ModelCode> models;
}

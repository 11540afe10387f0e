/*
 * Sort direction as an IntegerEnum: ASC has code 1 and DESC has code 2, and attributeName returns
 * each one's display name.
 */
package com.zc.framework.infrastructure.entity;

import com.zc.framework.infrastructure.annotation.EnumScan;
import com.zc.framework.infrastructure.dataconversion.IntegerEnum;

/**
 *
 * order by asc desc
 */
@EnumScan(defaultEnumCode = 1)
public enum Sort implements IntegerEnum<Sort> {
    ASC(1, "正序"),
    DESC(2, "反序");

    private int code;
    private String name;

    Sort(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public Number getValue() {
        // The int code is autoboxed to Integer, which IntegerEnum.valueOf lookups must pass to
        // match.
        return code;
    }

    @Override
    public String attributeName() {
        return name;
    }

}

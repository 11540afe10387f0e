package com.zc.framework.config;

import com.zc.framework.infrastructure.dataconversion.IntegerEnum;

import org.springframework.core.convert.converter.Converter;
import org.springframework.core.convert.converter.ConverterFactory;

/**
 * Binds a request value to the IntegerEnum constant with that value, so "2" gives Sort.DESC.
 */
public class EnumConverterFactory implements ConverterFactory<String, IntegerEnum> {

    @Override
    public <T extends IntegerEnum> Converter<String, T> getConverter(Class<T> targetType) {
        return source -> IntegerEnum.valueOf(targetType, Integer.valueOf(source));
    }
}

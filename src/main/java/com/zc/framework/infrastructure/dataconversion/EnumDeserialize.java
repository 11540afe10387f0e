/*
 * Jackson deserializer for enum properties that turns integer text into an IntegerEnum constant.
 * Jackson calls createContextual for each property, and it returns a fresh instance whose clazz is
 * that property's raw class. deserialize then passes clazz to IntegerEnum.valueOf. Empty text, a
 * class that is not IntegerEnum, or text that is not an integer all yield null.
 */
package com.zc.framework.infrastructure.dataconversion;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;

import java.io.IOException;
import java.util.regex.Pattern;

import lombok.Data;

import org.springframework.util.StringUtils;

/**
 * 枚举自定义 jackson 反序列化转换类
 */
@Data
public class EnumDeserialize extends JsonDeserializer<Enum> implements ContextualDeserializer {

    private Class clazz;

    @Override
    public Enum deserialize(JsonParser p, DeserializationContext context) throws IOException {
        Enum anEnum = null;
        if (!StringUtils.isEmpty(p.getText()) && IntegerEnum.class.isAssignableFrom(clazz)) {

            if (isInteger(p.getText())) {
                // Integer.valueOf gives an Integer, so only constants whose getValue returns
                // Integer can match. Digits beyond int range throw NumberFormatException.
                anEnum = (Enum) IntegerEnum.valueOf(clazz, Integer.valueOf(p.getText()));
            }

        }
        return anEnum;
    }

    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext context, BeanProperty property) {
        Class rawCls = context.getContextualType().getRawClass();
        EnumDeserialize clone = new EnumDeserialize();
        clone.setClazz(rawCls);
        return clone;
    }

    /**
     * 判断是否是整形
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }


}

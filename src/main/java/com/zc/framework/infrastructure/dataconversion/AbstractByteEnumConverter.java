/*
 * Maps an IntegerEnum type between its numeric code and its enum constant for JPA columns,
 * fastjson and Jackson. Concrete subclasses fix S and M as type arguments, and each lookup reads S
 * from the generic superclass by reflection and scans its constants. Database and fastjson reads
 * match by numeric value. Jackson reads try the number first and then fall back to the constant's
 * toString. fastjson writes emit toString.
 */
package com.zc.framework.infrastructure.dataconversion;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.util.TypeUtils;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.persistence.AttributeConverter;

/**
 * 枚举转换器.
 * 应用场景:
 * 1. Jpa操作枚举类型数据列中数据，在数据库中存的是枚举值。
 * 2. json数据枚举字段值
 */
public abstract class AbstractByteEnumConverter<S extends IntegerEnum, M extends Number>
        extends JsonDeserializer<S>
        implements ObjectDeserializer, ObjectSerializer, AttributeConverter<S, M> {

    @Override
    public M convertToDatabaseColumn(S attributeStatus) {
        // The Number from getValue is cast to M without a check.
        return attributeStatus == null ? null : (M) attributeStatus.getValue();
    }

    @Override
    public S convertToEntityAttribute(M i) {
        if (i == null) {
            return null;
        }
        Type[] actualTypeArguments = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > 0) {
            Class<S> clazz = (Class<S>) actualTypeArguments[0];
            if (Enum.class.isAssignableFrom(clazz)) {
                S[] values = clazz.getEnumConstants();
                for (S ele : values) {
                    // Matching uses equals on boxed values, so the classes must agree: Integer 2
                    // does not equal Long 2L, and that case ends in null.
                    if (i.equals(ele.getValue())) {
                        return ele;
                    }
                }
            }
        }
        return null;
    }

    private S convertToEntityAttribute(String i) {
        if (i == null) {
            return null;
        }

        Type[] actualTypeArguments = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > 0) {
            Class<S> clazz = (Class<S>) actualTypeArguments[0];
            if (Enum.class.isAssignableFrom(clazz)) {
                S[] values = clazz.getEnumConstants();
                for (S ele : values) {
                    // Matches toString, which for an enum without an override is the constant
                    // name, for example "DESC".
                    if (i.equals(ele.toString())) {
                        return ele;
                    }
                }
            }
        }
        return null;
    }

    protected S[] values() {
        return null;
    }

    /**
     * fastjson
     */
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        // castToInt yields an Integer, so lookup only matches constants whose getValue also
        // returns Integer.
        return (T) (value == null ? null : convertToEntityAttribute((M) TypeUtils.castToInt(value)));
    }

    /**
     * fastjson
     */
    @Override
    public int getFastMatchToken() {
        return 0;
    }


    /**
     * fastjson
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        // Writes the constant's toString rather than its numeric value.
        serializer.write(object.toString());
    }

    @Override
    public S deserialize(JsonParser p, DeserializationContext ctxt, S intoValue) {
        // Returns the given instance unchanged without reading from the parser.
        return intoValue;
    }

    /**
     * jackson
     */
    @Override
    public S deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        JsonNode node = p.getCodec().readTree(p);
        try {
            // JSON 2 or "2" parses to Integer 2 and matches by value. A name such as "DESC" makes
            // Integer.valueOf throw, and the catch retries by toString. A JSON null becomes "0".
            return convertToEntityAttribute((M) Integer.valueOf(node.asText("0")));
        } catch (Exception e) {
            return convertToEntityAttribute(node.asText());
        }
    }
}

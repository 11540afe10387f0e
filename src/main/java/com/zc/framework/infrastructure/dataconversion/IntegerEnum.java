/*
 * Contract for enums that carry a numeric code, which Jackson writes through getValue, with
 * helpers that find a constant by that code.
 */
package com.zc.framework.infrastructure.dataconversion;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface IntegerEnum<T extends IntegerEnum<?>> {

    @JsonValue
    Number getValue();

    String attributeName();

    default T[] enumValues() {
        return (T[]) this.getClass().getEnumConstants();
    }

    static <EnumType extends IntegerEnum> EnumType valueOf(Class<EnumType> enumType, Number i) {
        for (EnumType ele : enumType.getEnumConstants()) {
            // Uses equals, so the Number class must match: Integer 1 finds Sort.ASC, but Long 1L
            // does not. No match returns null.
            if (ele.getValue().equals(i)) {
                return ele;
            }
        }
        return null;
    }

    @JsonCreator
    default T jsonDeserialize(Number number) {
        // For an enum such as Sort, the generic superclass is Enum<Sort>, so argument 0 is the
        // enum class itself.
        Type[] actualTypeArguments = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > 0) {
            Class<T> clazz = (Class<T>) actualTypeArguments[0];
            if (Enum.class.isAssignableFrom(clazz)) {
                return (T) IntegerEnum.valueOf(clazz, number);
            }
        }
        return null;
    }

}

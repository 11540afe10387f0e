/*
 * Converts Sort to and from its integer value for JPA, Jackson and fastjson.
 */
package com.zc.framework.caller;

import com.zc.framework.infrastructure.dataconversion.AbstractByteEnumConverter;
import com.zc.framework.infrastructure.entity.Sort;

public class SortConverter extends AbstractByteEnumConverter<Sort, Integer> {
}

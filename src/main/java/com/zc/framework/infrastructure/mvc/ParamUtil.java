/*
 * Static helpers that prepare request parameters for queries: wrapping a keyword in % wildcards
 * and parsing a comma-separated sort string into a Spring Sort.
 */
package com.zc.framework.infrastructure.mvc;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Sort;

/**
 * @Description: 参数处理工具类
 */
public class ParamUtil {
    private ParamUtil() {
    }

    public static String keywordHandler(String keyword) {
        // A null or blank keyword becomes %%, which matches everything; " ab " becomes %ab%.
        return "%" + StringUtils.defaultIfBlank(keyword, "").trim() + "%";
    }

    public static Sort resolveSort(String value) {
        // Null or empty input returns null rather than an unsorted Sort, so callers must check for
        // null.
        if (value == null || value.length() == 0) {
            return null;
        }
        Sort result = null;
        // For example, "-age, name" gives age DESC then name ASC; a leading + or no sign means
        // ascending.
        String[] orders = value.split(",");
        for (String order : orders) {
            order = order.trim();
            Sort sort;
            if (order.startsWith("-")) {
                sort = Sort.by(Sort.Direction.DESC, order.substring(1));
            } else if (order.startsWith("+")) {
                sort = Sort.by(Sort.Direction.ASC, order.substring(1));
            } else {
                sort = Sort.by(Sort.Direction.ASC, order);
            }
            if (result == null) {
                result = sort;
            } else {
                result = result.and(sort);
            }
        }
        return result;
    }
}

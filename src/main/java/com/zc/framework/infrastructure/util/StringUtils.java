package com.zc.framework.infrastructure.util;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class StringUtils {
    public static <KEY,VALUE> Map<KEY,VALUE> strToMap(String str, String keyValueDelimiter, String delimiter, Function<String,KEY> keyConverter, Function<String,VALUE> valueConverter) {
        Map<KEY,VALUE> map = new HashMap<>();
        int i = 0;
        String key = null, token;
        String nextDelimiter = keyValueDelimiter;
        while (i < str.length()) {
            // Find next occurrence of the delimiter.
            int index = str.indexOf(nextDelimiter, i);
            if (index < 0) {
                // Not found - the token runs to the end of the string.
                token = str.substring(i);
                index = str.length();
            } else {
                token = str.substring(i, index);
            }
            if (key == null) {
                key = token;
                nextDelimiter = delimiter;
            } else {
                nextDelimiter = keyValueDelimiter;
                KEY kv = keyConverter.apply(key);
                VALUE vv = valueConverter.apply(token);
                map.put(kv, vv);
                key = null;
            }
            // Skips the whole delimiter just matched: the key-value one while a key waits, else the pair one.
            i = index + (key == null ? delimiter : keyValueDelimiter).length();
        }
        return map;
    }
}

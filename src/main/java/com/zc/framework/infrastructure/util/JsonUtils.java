/*
 * Renames JSON properties. One helper applies an ObjectMapper's naming strategy to a single name,
 * and another turns snake_case into lower camel case. convertPropertyNaming rewrites every object
 * key in a JSON tree with any such function.
 */
package com.zc.framework.infrastructure.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.util.RawValue;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

public class JsonUtils {

  public static String getJsonFieldName(ObjectMapper objectMapper, String fieldName) {
    PropertyNamingStrategy namingStrategy = objectMapper.getPropertyNamingStrategy();
    // Without a configured strategy the name is returned unchanged; otherwise the strategy gets
    // null config and field.
    if (namingStrategy == null) {
      return fieldName;
    }
    return namingStrategy.nameForField(null, null, fieldName);
  }

  /**
   * Underscores are dropped and the character after one is upper-cased: "user_id_no" becomes
   * "userIdNo", "a__b" becomes "aB", and a leading "_x" gives "X".
   */
  public static Function<String,String> SNAKE_TO_SMALL_CAMEL = name -> {
    StringBuilder sb = new StringBuilder(name.length());
    char prevChar = 0;
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      if (c == '_') {
        prevChar = c;
        continue;
      }
      if (prevChar == '_') {
        c = Character.toUpperCase(c);
      }
      sb.append(c);
      prevChar = c;
    }
    return sb.toString();
  };

  public static JsonNode convertPropertyNaming(ObjectMapper objectMapper, JsonNode json, Function<String, String> translator) throws JsonProcessingException {
    // Scalars and nulls come back as the same node; only arrays and objects are rebuilt.
    if (json.isValueNode()) {
      return json;
    }
    if (json.isArray()) {
      ArrayNode node = objectMapper.createArrayNode();
      for (JsonNode jsonNode : json) {
        // Converted children are wrapped as RawValue entries rather than linked as ordinary child
        // nodes, so the translated structure shows when the result is serialized.
        node.addRawValue(new RawValue(convertPropertyNaming(objectMapper, jsonNode, translator)));
      }
      return node;
    }

    ObjectNode node = objectMapper.createObjectNode();
    Iterator< Map.Entry<String,JsonNode>> it = json.fields();
    while (it.hasNext()) {
      Map.Entry<String, JsonNode> entry = it.next();
      String name = entry.getKey();
      JsonNode value = entry.getValue();
      // If two keys translate to the same name, the later entry replaces the earlier one.
      node.putRawValue(translator.apply(name), new RawValue(convertPropertyNaming(objectMapper, value, translator)));
    }
    return node;
  }

}

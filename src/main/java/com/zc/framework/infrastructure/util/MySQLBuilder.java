/*
 * Collects MySQL WHERE conditions with named parameters and joins them by one AND or OR. Nested
 * builders from and() or or() share the map from values to names. build() appends a nested group
 * in parentheses to its parent, and setParameters binds every collected value to a JPA Query.
 */
package com.zc.framework.infrastructure.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;
import javax.persistence.criteria.Predicate;

public class MySQLBuilder {

  /**
   * Suffix for the next parameter name; a nested builder starts from its parent's count and
   * returns it in build() so that names do not repeat.
   */
  int counter = 0;
  List<String> where = new ArrayList<>();
  Map<Object,String> valueNameMap;
  ObjectMapper objectMapper;
  ObjectWriter writer;
  MySQLBuilder parentBuilder;
  Predicate.BooleanOperator operator;
  String joinOperator;

  public MySQLBuilder(Predicate.BooleanOperator operator,ObjectMapper objectMapper){
    this.objectMapper = objectMapper;
    this.writer = objectMapper.writer();
    this.valueNameMap = new HashMap<>();
    this.operator = operator;
    this.joinOperator = " "+operator.name()+" ";
  }

  /**
   * Nothing reaches this builder until the child's build() runs.
   */
  private MySQLBuilder beginSubBuilder(Predicate.BooleanOperator operator) {
    MySQLBuilder builder = new MySQLBuilder(operator,this.objectMapper);
    builder.counter = counter;
    builder.parentBuilder = this;
    builder.valueNameMap = this.valueNameMap;
    return builder;
  }

  public MySQLBuilder and() {
    return beginSubBuilder(Predicate.BooleanOperator.AND);
  }

  public MySQLBuilder or() {
    return beginSubBuilder(Predicate.BooleanOperator.OR);
  }

  public String build() {
    if (parentBuilder != null) {
      parentBuilder.counter = counter;
    }

    // An empty builder adds nothing to its parent and returns null.
    if (where.size() < 1) {
      return null;
    }
    String sql = String.join(this.joinOperator, where);

    if (parentBuilder != null) {
      parentBuilder.where.add("("+sql+")");
    }

    return sql;
  }

  /**
   * The map is keyed by value, so an equal value reuses its first name whatever the prefix;
   * otherwise, with counter 2 and prefix "path", the name is path2 and counter becomes 3.
   */
  String getParameterizedName(String paramName, Object paramValue) {
    if (valueNameMap.containsKey(paramValue)) {
      return valueNameMap.get(paramValue);
    } else {
      String parameterized = paramName + (counter++);
      valueNameMap.put(paramValue, parameterized);
      return parameterized;
    }
  }
  public void whereJsonContains(String field, Object value, String jsonPath) throws JsonProcessingException {
    StringBuilder sql = new StringBuilder();
    String valueJson = writer.writeValueAsString(value);
    String paramPath = getParameterizedName("path", jsonPath);
    String paramValue = getParameterizedName("value", valueJson);
    // MySQL's JSON_CONTAINS rejects wildcard paths, so the matches are extracted first and then
    // searched.
    if (jsonPath.contains("*")) {
      sql
          .append("JSON_CONTAINS(JSON_EXTRACT(`")
          .append(field)
          .append("`, :")
          .append(paramPath)
          .append("),:")
          .append(paramValue)
          .append(")");
    } else {
      sql
          .append("JSON_CONTAINS(`")
          .append(field)
          .append("`, :")
          .append(paramValue)
          .append(",:")
          .append(paramPath)
          .append(")");
    }

    where.add(sql.toString());
  }

  /**
   * The clause holds when the serialized collection contains what the path extracts from the
   * column.
   */
  public void whereJsonContainsAny(String field, Collection value, String path) throws JsonProcessingException {
    String valueJson = writer.writeValueAsString(value);
    String paramPath = getParameterizedName("path", path);
    String paramValue = getParameterizedName("value", valueJson);

    String sql = "JSON_CONTAINS(:" + paramValue + ", JSON_EXTRACT(`"+field+"`, :" + paramPath + "))";

    where.add(sql);
  }

  /**
   * Adds one OR group with a clause for each pair of value and path; empty values or paths add
   * nothing.
   */
  public void whereAnyJsonPathContainsAny(String field, Collection values, Collection<String> paths) throws JsonProcessingException {
    MySQLBuilder sqlBuilder = or();
    sqlBuilder.counter = this.counter;
    for (Object value : values) {
      counter++;
      for (String jsonPath : paths) {
        sqlBuilder.whereJsonContains(field, value, jsonPath);
      }
    }
    sqlBuilder.build();
  }

  /**
   * No spacing is added: ("age", ">=", 18) gives age>=:value0 on a fresh builder.
   */
  public void where(String field, String operator, Object value) {
    String parameterized = getParameterizedName("value",value);
    StringBuilder sql = new StringBuilder();
    sql.append(field).append(operator).append(":").append(parameterized);
    where.add(sql.toString());
  }

  /**
   * Placeholders in the SQL must match the generated paramN names, or an earlier name when the
   * value was already registered.
   */
  public void where(String sql, Object... sqlParameters){
    where.add(sql);
    for (Object sqlParameter : sqlParameters) {
      getParameterizedName("param",sqlParameter);
    }
  }

  public List<String> getWhere() {
    return where;
  }

  public void setParameters(Query query) {
    valueNameMap.forEach((value, name) -> {
      query.setParameter(name, value);
    });
  }
}

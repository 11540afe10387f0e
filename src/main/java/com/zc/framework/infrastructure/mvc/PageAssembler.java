/*
 * Converts a Spring Data page into a PageDtoOut, shifting the zero-based page number to one-based,
 * so page 0 is reported as 1.
 */
package com.zc.framework.infrastructure.mvc;

import java.util.function.Function;

import org.springframework.data.domain.Page;

public class PageAssembler<T> implements Function<Page<T>, PageDtoOut<T>> {

  @Override
  public PageDtoOut<T> apply(final Page<T> ts) {
    return PageDtoOut.<T>builder()
        .pageNum(ts.getNumber() + 1)
        .pageSize(ts.getSize())
        .totalNums(ts.getTotalElements())
        .content(ts.getContent())
        .build();
  }
}

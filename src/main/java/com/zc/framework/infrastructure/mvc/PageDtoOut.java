/*
 * Paged query result with Lombok builder and accessors: page number, page size, total element
 * count across all pages, and that page's items.
 */
package com.zc.framework.infrastructure.mvc;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询数据
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PageDtoOut<T> {

  private Integer pageSize;
  private Integer pageNum;
  private Long totalNums;
  private List<T> content;

}

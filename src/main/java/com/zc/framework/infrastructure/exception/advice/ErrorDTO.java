/*
 * Body of an error response: the exception's message, the HTTP status code and the request URL.
 */
package com.zc.framework.infrastructure.exception.advice;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 异常响应数据
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ErrorDTO {

  private String message;
  private Integer status;
  private String url;

}

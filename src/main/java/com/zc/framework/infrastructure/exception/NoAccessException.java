/*
 * Runtime exception for refused access, which Spring answers with status 401 UNAUTHORIZED; every
 * message gets a fixed prefix.
 */
package com.zc.framework.infrastructure.exception;

import com.zc.framework.infrastructure.annotation.ExceptionAdvice;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.UNAUTHORIZED)
@ExceptionAdvice
public class NoAccessException extends RuntimeException {

  public NoAccessException(String msg) {
    super(String.format(" 禁止 : %s", msg));
  }

}

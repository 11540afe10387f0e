/*
 * Runtime exception for input that is too long, answered with status 500; the constructors build
 * the message from a text, a length or both.
 */
package com.zc.framework.infrastructure.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
public class OverLengthException extends RuntimeException {

  public OverLengthException(String  message) {
    super(String.format("data length is too long : %s", message));
  }

  public OverLengthException(Integer length) {
    super(String.format("data  is too long for length: %s", length));
  }

  public OverLengthException(Integer length,String  message) {
    // The arguments are swapped on purpose: message fills the first %s and length fills the
    // second. For example, (10, "name") gives input source " name " is too long for length: 10.
    super(String.format("input source \" %s \" is too long for length: %s", message,length));
  }

}

/*
 * Maps OverLengthException to a 500 response by delegating to the shared base, which reads the
 * body's status from this handler's @ResponseStatus.
 */
package com.zc.framework.infrastructure.exception.advice;

import com.zc.framework.infrastructure.exception.OverLengthException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.hateoas.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class OverLengthExceptionAdvice extends AbstractExceptionAdvice<OverLengthException> {

  @Override
  @ExceptionHandler(OverLengthException.class)
  @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
  public Resource<ErrorDTO> exceptionHandler(HttpServletRequest req,
      OverLengthException ex) {
    return super.baseExceptionHandler(req, ex);
  }

}

/*
 * Turns the framework's EntityExistsException, thrown from any controller, into a 409 CONFLICT
 * response whose ErrorDTO body carries the message, the status and the request URL.
 */
package com.zc.framework.infrastructure.exception.advice;

import com.zc.framework.infrastructure.exception.EntityExistsException;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.hateoas.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
@Slf4j
public class EntityExistsExceptionAdvice {


  @ExceptionHandler(EntityExistsException.class)
  @ResponseStatus(HttpStatus.CONFLICT)
  public Resource<ErrorDTO> handleBindException(final HttpServletRequest req,
      final EntityExistsException ex) {

    String errorMessage = ex.getMessage();
    String errorURL = req.getRequestURL().toString();

    // The status is written out here, not read from the annotation, so it must be kept equal to
    // @ResponseStatus by hand.
    ErrorDTO errorDTO = new ErrorDTO(errorMessage, HttpStatus.CONFLICT.value(), errorURL);

    return new Resource<ErrorDTO>(errorDTO);
  }
}

/*
 * Maps missing-entity errors to 404 NOT_FOUND responses with an ErrorDTO body holding the message,
 * the status and the request URL. Two handlers cover the framework subclass and the plain JPA
 * exception; Spring picks the closest matching type, so the framework subclass reaches the first
 * handler.
 */
package com.zc.framework.infrastructure.exception.advice;

import com.zc.framework.infrastructure.exception.EntityNotFoundException;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.hateoas.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
@Slf4j
public class EntityNotFoundExceptionAdvice {

  @ExceptionHandler(EntityNotFoundException.class)
  @ResponseStatus(HttpStatus.NOT_FOUND)
  public Resource<ErrorDTO> handleBindException(final HttpServletRequest req,
      final EntityNotFoundException ex) {

    String errorMessage = ex.getMessage();
    String errorURL = req.getRequestURL().toString();

    ErrorDTO errorDTO = new ErrorDTO(errorMessage, HttpStatus.NOT_FOUND.value(), errorURL);

    return new Resource<ErrorDTO>(errorDTO);
  }

  /**
   * Catches the JPA exception itself and any subclass of it other than the framework one.
   */
  @ExceptionHandler(javax.persistence.EntityNotFoundException.class)
  @ResponseStatus(HttpStatus.NOT_FOUND)
  public Resource<ErrorDTO> handleEntityNotFoundException(final HttpServletRequest req,
      final javax.persistence.EntityNotFoundException ex) {

    String errorMessage = ex.getMessage();
    String errorURL = req.getRequestURL().toString();

    // This status repeats the annotation by hand, so the two must change together.
    ErrorDTO errorDTO = new ErrorDTO(errorMessage, HttpStatus.NOT_FOUND.value(), errorURL);

    return new Resource<ErrorDTO>(errorDTO);
  }
}

/*
 * Base for exception advices: a subclass implements exceptionHandler with @ResponseStatus and
 * delegates to baseExceptionHandler. That method builds an ErrorDTO resource from the exception
 * message, the request URL and the status code, which getStatus reads by reflection from that
 * annotation.
 */
package com.zc.framework.infrastructure.exception.advice;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;

import org.springframework.hateoas.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

public abstract class AbstractExceptionAdvice<T extends RuntimeException> {

  protected Resource<ErrorDTO> baseExceptionHandler(final HttpServletRequest req,
      final T ex) {
    String errorMessage = ex.getMessage();
    String errorURL = req.getRequestURL().toString();
    ErrorDTO errorDTO = new ErrorDTO(errorMessage, getStatus().value(), errorURL);
    return new Resource<ErrorDTO>(errorDTO);
  }

  public abstract Resource<ErrorDTO> exceptionHandler(final HttpServletRequest req,
      final T ex);

  protected HttpStatus getStatus() {
    // the handler takes parameters, so find it by name and read its declared status
    for (Method method : this.getClass().getMethods()) {
      if ("exceptionHandler".equals(method.getName())) {
        ResponseStatus status = method.getAnnotation(ResponseStatus.class);
        if (status != null) {
          return status.value();
        }
      }
    }
    return null;
  }
}

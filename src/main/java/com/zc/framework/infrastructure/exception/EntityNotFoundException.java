/*
 * Builds a JPA entity-not-found exception whose message names the missing numeric id or code, or
 * carries the caller's own text.
 */
package com.zc.framework.infrastructure.exception;

public class EntityNotFoundException extends javax.persistence.EntityNotFoundException {

  private static final long serialVersionUID = -827816219192053509L;

  public EntityNotFoundException(Long id) {
    super(String.format("Could not find with id: %d", id));
  }

  public EntityNotFoundException(Integer code) {
    super(String.format("Could not find with code: %d", code));
  }

  public EntityNotFoundException(String msg) {
    // Formatting through %s turns a null msg into the text "null".
    super(String.format("%s", msg));
  }
}

/*
 * Builds a JPA entity-exists exception whose message names the conflicting numeric id or code, or
 * carries the caller's own text.
 */
package com.zc.framework.infrastructure.exception;

public class EntityExistsException extends javax.persistence.EntityExistsException {

  public EntityExistsException(Long id) {
    super(String.format("Entity exists with id: %d", id));
  }

  public EntityExistsException(Integer code) {
    super(String.format("Entity exists with code: %d", code));
  }

  public EntityExistsException(String msg) {
    super(String.format("%s", msg));
  }
}

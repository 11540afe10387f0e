package com.zc.framework.infrastructure.exception;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ThrowableEnum {


    /**
     * get message body.
     *
     * @return the message body.
     */
    String getMessageBody();

}

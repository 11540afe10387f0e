/*
 * Turns an object into bytes with Java's built-in object serialization and back again, entirely in
 * memory; parseByte expects the byte layout that toByte writes.
 */
package com.zc.framework.infrastructure.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ByteSerialize {

  public static byte[] toByte(Object source) throws IOException {
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
    ObjectOutputStream objectOut = new ObjectOutputStream(bytesOut);
    objectOut.writeObject(source);
    return bytesOut.toByteArray();
  }

  /**
   * Throws ClassNotFoundException when the stream names a class that cannot be loaded here.
   */
  public static Object parseByte(byte[] bytes) throws IOException, ClassNotFoundException {
    ByteArrayInputStream bytesIn = new ByteArrayInputStream(bytes);
    ObjectInputStream objectIn = new ObjectInputStream(bytesIn);
    return objectIn.readObject();
  }

}

package com.zc.framework.infrastructure.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ByteSerialize {

  public static byte[] toByte(Object source) throws IOException {
    ByteArrayOutputStream bai = new ByteArrayOutputStream();
    ObjectOutputStream obi = new ObjectOutputStream(bai);
    obi.writeObject(source);
    return bai.toByteArray();
  }

  public static Object parseByte(byte[] bytes) throws IOException, ClassNotFoundException {
    ObjectInputStream oii = null;
    ByteArrayInputStream bis = null;
    bis = new ByteArrayInputStream(bytes);
    oii = new ObjectInputStream(bis);
    return oii.readObject();
  }

}

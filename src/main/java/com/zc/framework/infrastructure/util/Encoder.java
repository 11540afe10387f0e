/*
 * Reversibly scrambles a string of decimal digits: each digit is substituted through a fixed
 * table, then characters in the first half are swapped pairwise. decode inverts the substitution
 * and replays the same swaps in reverse order.
 */
package com.zc.framework.infrastructure.util;

import java.util.Arrays;

public class Encoder {

  private Encoder() {
  }

  private static final String[] encipher = {"6", "3", "0", "9", "5", "4", "8", "1", "7", "2"};
  private static final int[] encodeIndex = {3, 4, 2, 6, 1, 0};

  public static String encode(String source) {
    StringBuffer encode = new StringBuffer();
    // Each digit d becomes the table entry at (d + 6) mod 10; a non-digit character, or empty
    // input, makes parseInt throw NumberFormatException.
    Arrays.stream(source.split("")).forEach(x -> {
      int parseInt = Integer.parseInt(x);
      encode.append(encipher[(parseInt + 6) % 10]);
    });
    String[] split = encode.toString().split("");
    StringBuffer code = new StringBuffer();
    for (int i = 0; i < (split.length / 2); i++) {
      if (i % 2 == 0) {
        String temp = split[i];
        split[i] = split[i + 2];
        split[i + 2] = temp;
      } else {
        String temp = split[i];
        split[i] = split[2 * i];
        split[i * 2] = temp;
      }
    }
    for (String s : split) {
      code.append(s);
    }
    return code.toString();
  }

  public static String decode(String source) {
    StringBuffer encode = new StringBuffer();
    Arrays.stream(source.split("")).forEach(x -> {
      // The result is unused, so the call only rejects non-digits; adding 4 below undoes encode's
      // shift of 6, since 6 + 4 = 10.
      Integer.parseInt(x);
      encode.append((Arrays.asList(encipher).indexOf(x) + 4) % 10);
    });
    String[] split = encode.toString().split("");
    StringBuffer code = new StringBuffer();
    // Each swap is its own inverse, so running them from the last index down restores encode's
    // order.
    for (int i = (split.length / 2) - 1; i >= 0; i--) {
      if (i % 2 == 0) {
        String temp = split[i];
        split[i] = split[i + 2];
        split[i + 2] = temp;
      } else {
        String temp = split[i];
        split[i] = split[2 * i];
        split[i * 2] = temp;
      }
    }
    for (String s : split) {
      code.append(s);
    }
    return code.toString();
  }

}

/*
 * Converts between longs and strings in a base set by the length of the digit array, whose
 * characters serve as the digits in order.
 */
package com.zc.framework.infrastructure.util;

public class NumberUtils {

    public static String scale(long number, char[] scaleChars) {
        long scale = scaleChars.length;
        StringBuilder sb = new StringBuilder();
        // With digits "01", 5 yields "1" and then "01", leaving 1, which is prepended to give
        // "101"; 0 still yields one digit.
        do {
            long val = number % scale;
            sb.insert(0, scaleChars[(int) val]);
            number /= scale;
        } while (number >= scale);
        if (number != 0) {
            sb.insert(0, scaleChars[(int) number]);
        }
        return sb.toString();
    }

    static int indexOf(char[] scaleChars, char c) {
        for (int i = 0; i < scaleChars.length; i++) {
            if (scaleChars[i] == c) {
                return i;
            }
        }
        return -1;
    }

    public static long scale(String number, char[] scaleChars) {
        long scale = scaleChars.length;
        long ret = 0;
        for (int i = 0; i < number.length(); i++) {
            int num = indexOf(scaleChars, number.charAt(i));
            if (num == -1) {
                throw new NumberFormatException();
            }

            // Horner's rule: "101" becomes ((1)*2 + 0)*2 + 1 = 5; long overflow wraps without an
            // error.
            ret = ret * scale + num;
        }
        return ret;
    }

}

/*
 * Formats and parses dates with fixed patterns. SimpleDateFormat is not thread-safe, so each
 * thread gets its own copy from ThreadLocals that are created lazily under a class-wide lock. The
 * no-argument variants instead format the current clock with shared java.time formatters.
 */
package com.zc.framework.infrastructure.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class DateHandler {

  private DateHandler() {
  }

  /**
   * Volatile so the unlocked null checks in the accessors see a fully built ThreadLocal.
   */
  private static volatile ThreadLocal<SimpleDateFormat> fullDateFormatThreadLocal;
  private static volatile ThreadLocal<SimpleDateFormat> noSpaceDateFormatThreadLocal;

  /**
   * These patterns have no separators, so formatFullDate() yields fourteen digits, unlike the
   * dashed, spaced layout that formatFullDate(Date) uses.
   */
  private static DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
  private static DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");

  public static SimpleDateFormat fullDateFormatInstance() {
    if (Objects.isNull(fullDateFormatThreadLocal)) {
      synchronized (DateHandler.class) {
        if (Objects.isNull(fullDateFormatThreadLocal)) {
          fullDateFormatThreadLocal = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        }
      }
    }

    return fullDateFormatThreadLocal.get();

  }

  public static SimpleDateFormat noSpaceDateFormatInstance() {
    if (Objects.isNull(noSpaceDateFormatThreadLocal)) {
      synchronized (DateHandler.class) {
        if (Objects.isNull(noSpaceDateFormatThreadLocal)) {
          noSpaceDateFormatThreadLocal = ThreadLocal.withInitial(() -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            // Fixed at UTC+08:00, while formatDate() and the full-date methods use the JVM default
            // zone.
            dateFormat.setTimeZone(TimeZone.getTimeZone(ZoneId.of("+8")));
            noSpaceDateFormatThreadLocal.set(dateFormat);
            return dateFormat;
          });
        }
      }
    }
    return noSpaceDateFormatThreadLocal.get();
  }

  public static String formatDate(Date date) {
    if (Objects.isNull(date)) {
      return null;
    }
    return noSpaceDateFormatInstance().format(date);
  }

  public static String formatDate() {
    return dateFormatter.format(LocalDate.now());
  }

  public static String formatFullDate(Date date) {
    if (Objects.isNull(date)) {
      return null;
    }
    return fullDateFormatInstance().format(date);
  }

  public static String formatFullDate() {
    return dateTimeFormatter.format(LocalDateTime.now());
  }

  /**
   * Parses in the default zone and throws ParseException when the text does not begin in the
   * "yyyy-MM-dd HH:mm:ss" layout.
   */
  public static Date parseFullDate(String timestamp) throws ParseException {
    return fullDateFormatInstance().parse(timestamp);
  }

  /**
   * Returns midnight today in the default zone; Calendar months count from zero, so month value 3
   * is set as 2.
   */
  public static Date now() {
    LocalDate now = LocalDate.now();
    Calendar instance = Calendar.getInstance();
    instance.set(now.getYear(), now.getMonthValue() - 1, now.getDayOfMonth(), 0, 0, 0);
    // The six-argument set keeps the current milliseconds, so they are cleared here to land
    // exactly on midnight.
    instance.set(Calendar.MILLISECOND, 0);
    return instance.getTime();
  }

}

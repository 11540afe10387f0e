/*
 * Covers the static helpers in the util package. Encoder round-trips digit codes and rejects
 * non-digits, and NumberUtils converts between longs and a custom alphabet. The tests also split
 * key-value strings into maps, rename snake_case JSON keys to camelCase, format and parse dates,
 * and round-trip an object through bytes.
 */
package com.zc.framework.infrastructure.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UtilsTests {

    /**
     * The alphabet is digits, then lowercase letters, then uppercase letters, 62 symbols in all,
     * so each symbol's index is its digit value.
     */
    private static final char[] BASE62 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Test
    public void encoderRoundTripsDigitCodes() {
        assertEquals("213670", Encoder.encode("123456"));
        assertEquals("123456", Encoder.decode("213670"));
        assertEquals("90817263", Encoder.decode(Encoder.encode("90817263")));
    }

    @Test(expected = NumberFormatException.class)
    public void encoderRejectsNonDigits() {
        Encoder.encode("12a456");
    }

    @Test
    public void numberUtilsScalesToBase62AndBack() {
        assertEquals("0", NumberUtils.scale(0L, BASE62));
        // 62 is one of base 62 and zero units, so it is written "10"; 0 gives "0", not an empty
        // string.
        assertEquals("10", NumberUtils.scale(62L, BASE62));
        assertEquals(62L, NumberUtils.scale("10", BASE62));
        assertEquals(987654321L, NumberUtils.scale(NumberUtils.scale(987654321L, BASE62), BASE62));
    }

    @Test(expected = NumberFormatException.class)
    public void numberUtilsRejectsCharactersOutsideTheAlphabet() {
        // "-" is not in the alphabet, so parsing fails with NumberFormatException.
        NumberUtils.scale("1-2", BASE62);
    }

    @Test
    public void strToMapSplitsPairs() {
        Map<String, Integer> expected = new HashMap<>();
        expected.put("a", 1);
        expected.put("b", 2);
        assertEquals(expected, StringUtils.strToMap("a=1&b=2", "=", "&", k -> k, Integer::valueOf));
        // The separators may be more than one character long, and each key and value passes
        // through its own mapper.
        assertEquals(expected, StringUtils.strToMap("a:=1;;b:=2", ":=", ";;", k -> k, Integer::valueOf));
    }

    @Test
    public void jsonUtilsRenamesSnakeCaseAndFollowsTheNamingStrategy() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        String json = "{\"user_name\":{\"first_name\":\"a\"},\"item_list\":[{\"item_id\":1}]}";
        // Nested objects and arrays are renamed too: user_name becomes userName and item_id
        // becomes itemId.
        assertEquals("{\"userName\":{\"firstName\":\"a\"},\"itemList\":[{\"itemId\":1}]}",
                mapper.writeValueAsString(JsonUtils.convertPropertyNaming(mapper, mapper.readTree(json), JsonUtils.SNAKE_TO_SMALL_CAMEL)));
        assertEquals("userName", JsonUtils.getJsonFieldName(mapper, "userName"));
        mapper.setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);
        // getJsonFieldName follows the mapper's naming strategy, so the same Java name comes out
        // as user_name under SNAKE_CASE.
        assertEquals("user_name", JsonUtils.getJsonFieldName(mapper, "userName"));
    }

    @Test
    public void dateHandlerFormatsAndParses() throws Exception {
        assertEquals("2026-12-17 08:30:05", DateHandler.formatFullDate(DateHandler.parseFullDate("2026-12-17 08:30:05")));
        // The expected day is one after the UTC day, so this assertion holds only when the
        // formatter's zone is at least four hours ahead of UTC.
        assertEquals("20261218", DateHandler.formatDate(Date.from(Instant.parse("2026-12-17T20:00:00Z"))));
        // Both formatters return null for a null date instead of throwing.
        assertNull(DateHandler.formatDate(null));
        assertNull(DateHandler.formatFullDate(null));
    }

    @Test
    public void byteSerializeRoundTrips() throws Exception {
        Object source = new HashMap<>(Collections.singletonMap("k", Arrays.asList(1, 2)));
        assertEquals(source, ByteSerialize.parseByte(ByteSerialize.toByte(source)));
    }
}

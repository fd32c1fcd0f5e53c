/*
 * Static helpers that compare each element of an array or list against one value and return the
 * signs as an int array in the same order. They also sort boxed numbers into long-like,
 * double-like or BigDecimal form. The filter code picks an overload from the column type and the
 * value's class, then turns the signs into matches.
 */
package com.aliyun.jindodata.table.tools.hive.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

class CompareTool {
    static int[] compareLong(Long[] data, long value) {
        return Arrays.stream(data).mapToInt(d -> Long.compare(d, value)).toArray();
    }

    /**
     * The long element is widened to double before comparing, so a Long 3 yields -1 against 3.5
     * and 0 against 3.0.
     */
    static int[] compareLong(Long[] data, double value) {
        return Arrays.stream(data).mapToInt(d -> d < value ? -1 : d == value ? 0 : 1).toArray();
    }

    static int[] compareDouble(Double[] data, long value) {
        return Arrays.stream(data).mapToInt(d -> d < value ? -1 : d == value ? 0 : 1).toArray();
    }

    static int[] compareDouble(Double[] data, double value) {
        return Arrays.stream(data).mapToInt(d -> Double.compare(d, value)).toArray();
    }

    static int[] compareString(List<String> data, String value) {
        return data.stream().mapToInt(d -> d.compareTo(value)).toArray();
    }

    /**
     * Branch order matters: integral boxes go through longValue, so no precision is lost. Anything
     * else is parsed from toString, which throws NumberFormatException for non-numeric text and
     * NullPointerException for null.
     */
    static BigDecimal convertToDecimal(Object o) {
        if (o instanceof BigDecimal) {
            return (BigDecimal) o;
        } else if (o instanceof BigInteger) {
            return new BigDecimal((BigInteger) o);
        } else if (toLongOk(o)) {
            return BigDecimal.valueOf(((Number) o).longValue());
        } else if (toDoubleOk(o)) {
            return BigDecimal.valueOf(((Number) o).doubleValue());
        } else {
            return new BigDecimal(o.toString());
        }
    }

    static boolean toDoubleOk(Object o) {
        return o instanceof Float || o instanceof Double;
    }

    static boolean toLongOk(Object o) {
        return o instanceof Integer
                || o instanceof Long
                || o instanceof Short
                || o instanceof Byte;
    }
}

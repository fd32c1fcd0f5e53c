package com.aliyun.jindodata.distjob.util;

import java.util.LinkedList;

public class CommonUtils {

    /**
     * Joins a --hadoopConf JSON list that the shell split at its spaces back into one argument,
     * so ["a=1", "b=2"] given unquoted arrives as the single value "[\"a=1\", \"b=2\"]". Pieces
     * are joined with one space from the first one starting with '[' up to the one ending with
     * ']'. Every other argument is kept as it is.
     */
    public static LinkedList<String> packHadoopConfArgs(LinkedList<String> args) {
        LinkedList<String> packed = new LinkedList<>();
        boolean afterHadoopConf = false;
        StringBuilder value = null;
        for (String arg : args) {
            if (value != null) {
                value.append(' ').append(arg);
                if (arg.endsWith("]")) {
                    packed.add(value.toString());
                    value = null;
                }
            } else if (afterHadoopConf && arg.startsWith("[") && !arg.endsWith("]")) {
                value = new StringBuilder(arg);
            } else {
                packed.add(arg);
            }
            afterHadoopConf = "-hadoopConf".equals(arg) || "--hadoopConf".equals(arg);
        }
        // An unclosed list is passed on as far as it goes, and the JSON parser then reports it.
        if (value != null) {
            packed.add(value.toString());
        }
        return packed;
    }
}

/*
 * True only for a non-null string of length one or more, so " " counts as non-empty.
 */
package com.meltezo.adsdkgroup.utils;

public class BStr {
    public static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}

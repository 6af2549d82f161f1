package com.meltezo.adsdkgroup.utils;

/** Values stamped on every SDK hit: the app's stat trace id and its server time offset (ms). */
public class MAdStatUtil {
    /**
     * Plain mutable statics. Whatever sets them last applies to every later hit.
     */
    public static long statTraceID;
    public static long timeInterval;
}

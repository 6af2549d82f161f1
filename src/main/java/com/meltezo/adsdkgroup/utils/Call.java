/*
 * A callback that takes no argument and returns nothing.
 */
package com.meltezo.adsdkgroup.utils;

public interface Call {
    void back();
}

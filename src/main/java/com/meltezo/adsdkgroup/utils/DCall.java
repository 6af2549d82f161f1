/*
 * A callback that receives one value of type T and returns nothing.
 */
package com.meltezo.adsdkgroup.utils;

public interface DCall<T> {
    void back(T t);
}

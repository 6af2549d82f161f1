/*
 * Response envelope whose result field Gson fills with the typed payload.
 */
package com.meltezo.adsdkgroup.loader.convert;

public class BaseResponse<T> {
    public T result;
}

/*
 * Common Serializable base, so model objects can go through Java serialization.
 */
package com.meltezo.adsdkgroup.model;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}

/*
 * Number helper that rounds prices.
 */
package com.meltezo.adsdkgroup.model.cache.bidding;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {
    /** Rounds half up to 4 decimal places. */
    public static double getDoubleByFour(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 1.23455 rounds to 1.2346.
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
}

/*
 * Holds one ad type's two ecpm discount factors, one for bidding and one for waterfall, each
 * initialized to 1.
 */
package com.meltezo.adsdkgroup.model.task;

import com.meltezo.adsdkgroup.model.BaseEntity;

public class CoefInfo extends BaseEntity {
    double bidDiscountValue = 1; //bidding流程的缩减系数
    double waterFallDiscountValue = 1;//瀑布流的缩减系数

    @Override
    public String toString() {
        return "bidDiscountValue=" + bidDiscountValue + " | waterFallDiscountValue=" + waterFallDiscountValue;
    }
}

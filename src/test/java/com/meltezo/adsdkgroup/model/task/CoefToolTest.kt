/*
 * Checks how CoefTool picks a discount coefficient per ad type from the ecpmCoefficientConfig
 * JSON. Types listed as bid configs read bidDiscountValue. Other types read waterFallDiscountValue
 * under their first four digits. A missing value gives 1.
 */
package com.meltezo.adsdkgroup.model.task

import com.google.gson.JsonParser
import com.meltezo.adsdkgroup.model.cache.bidding.BidConfigObj
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoefToolTest {
    private fun bid(type: Int) = BidConfigObj().apply { adType = type }

    @Test
    fun coefficients_bidTypesGetBidDiscount_othersWaterfallByTypePrefix_unknownOne() {
        val json = JsonParser.parseString(
            """{"1008":{"bidDiscountValue":0.8,"waterFallDiscountValue":0.9},"1094":{"bidDiscountValue":0.5}}"""
        ).asJsonObject
        // 109401 counts as a bid type, so it reads bidDiscountValue under its four-digit key 1094.
        CoefTool.init(listOf(bid(1008)), listOf(bid(109401)), json)
        assertEquals(0.8, CoefTool.getCoef(1008), 0.0)
        assertEquals(0.9, CoefTool.getCoef(100801), 0.0) // prefix 1008, not itself a bid type
        assertEquals(0.5, CoefTool.getCoef(109401), 0.0)
        assertEquals(1.0, CoefTool.getCoef(1094), 0.0) // missing waterfall value keeps 1
        assertEquals(1.0, CoefTool.getCoef(1015), 0.0)
        // getCoefEcpm multiplies the price by the coefficient: 10 * 0.8 = 8.
        assertEquals(8.0, CoefTool.getCoefEcpm(1008, 10.0), 1e-9)

        // Re-initialising with null bid lists and empty JSON drops the earlier values, so init
        // replaces the old values and does not merge with them.
        CoefTool.init(null, null, JsonParser.parseString("{}").asJsonObject)
        assertEquals(1.0, CoefTool.getCoef(1008), 0.0)
    }
}

/*
 * Checks that AdManager.getDelegate maps types 1, 2 and 3 to the native, draw and template image
 * ad classes. Any other type returns null and shows a configuration error toast.
 */
package com.velvidex.b.base.ad

import com.velvidex.b.base.ad.base.g5.type.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdManagerDelegateTest {
    @Test
    fun getDelegate_givesTheClassOfEachType_andToastsOtherwise() {
        assertTrue(AdManager.getDelegate(1) is GeneralImgNativeAd)
        assertTrue(AdManager.getDelegate(2) is GeneralImgDrawAd)
        assertTrue(AdManager.getDelegate(3) is GeneralImgTempAd)
        assertNull(AdManager.getDelegate(4))
        assertEquals("配置错误!", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Calls each network SDK's init entry point and checks, through Robolectric's captured log, that
 * each one reported success. logs clears ShadowLog first and turns ALog debug output on only
 * around the block, so the returned text holds just that block's messages. Huawei's init is
 * checked through the HwAds.inited flag instead of the log.
 */
package com.meltezo.adsdkgroup.sdkinit

import com.huawei.hms.ads.HwAds
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.helper.ALog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NetworkInitTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun logs(run: () -> Unit): String {
        ALog.enableDebug = true
        ShadowLog.reset()
        // The finally turns debug logging back off even when an init throws.
        try { run() } finally { ALog.enableDebug = false }
        return ShadowLog.getLogs().joinToString("\n") { it.msg }
    }

    @Test
    fun otherNetworkInits_reachTheirSdksAndLogSuccess() {
        val log = logs {
            AiQiSdkInit.initAqiyi(app, "aq1", "app")
            AliSdkInit.initAliSdk(app, "ali1")
            BaiduSdkInit.initBaidu(app, "bd1")
            SegmobInit.initSeg(app, "sig1", "key1")
        }
        for (s in listOf("aqy sdkinit success aq1:app", "alisdk 初始化成功 {ali1}", "百度SDK初始化成功", "sigmob 版本号为")) {
            assertTrue(s, log.contains(s))
        }
        // No message logged in the block may contain the word error.
        assertFalse(log.contains("error"))
    }

    @Test
    fun oppoVivoHuaweiInits_answerSuccess_huaweiOnlyWithId() {
        val log = logs {
            AdSDK.instance().initOppo("op1")
            AdSDK.instance().initVivo(app, "vv1")
        }
        assertTrue(log.contains("adSdk oppo IInitListener onSuccess"))
        assertTrue(log.contains("SDKInit suceess"))
        // The flag is cleared first so the checks do not depend on an earlier init. The empty and
        // the null id must both leave it false.
        HwAds.inited = false
        AdSDK.instance().initHuwei(app, "")
        AdSDK.instance().initHuwei(app, null)
        assertFalse(HwAds.inited)
        AdSDK.instance().initHuwei(app, "hw1")
        assertTrue(HwAds.inited)
    }
}

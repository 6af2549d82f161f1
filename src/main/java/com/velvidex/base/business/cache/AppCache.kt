package com.velvidex.base.business.cache

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.MStore

/** In-app state: the signed-in user (kept in MStore), the lock switches and the group config. */
object AppCache {

    object User {
        private const val KEY_USER_ID = "key_user_id"
        private const val KEY_ACCESS_KEY = "key_access_key"

        // Read and written straight through MStore; the get…() functions serve the callers that use them.
        var userId: String
            @JvmName("userIdValue") get() = MStore.getString(KEY_USER_ID, "0")
            set(value) = MStore.putString(KEY_USER_ID, value)

        var accesskey: String
            /**
             * Renamed for the same clash with getAccesskey(). With nothing stored it reads "",
             * which means logged out.
             */
            @JvmName("accesskeyValue") get() = MStore.getString(KEY_ACCESS_KEY, "")
            set(value) = MStore.putString(KEY_ACCESS_KEY, value)

        fun getUserId(): String = userId

        fun getAccesskey(): String = accesskey

        /**
         * Only the access key decides login: a user id alone does not count, and a blank key means
         * logged out.
         */
        fun isLogin(): Boolean = accesskey.isNotBlank()
    }

    object Lock {
        /**
         * Kept in memory only, so both locks go back to false on every process start.
         */
        var lockOne: Boolean = false
        var lockTwo: Boolean = false

        fun isLock(): Boolean = lockOne || lockTwo
    }

    object Group {
        /**
         * Starts with GroupData's defaults.
         */
        var data: GroupData = GroupData()
    }

    /** The group config; nothing loads one, so these defaults are what runs. */
    class GroupData(
        var hotTime: Long = 30_000L, // ms in the background before a hot splash
        var isShowAd: Int = 1, // opens needed (more than this) before a hot splash
        var customerId: String = "",
        var adIds: AdIds = AdIds(),
        var scanVideoLimit: Int = 30, // s between rewarded videos (G1710)
        var adTimeout: Int = 10, // s to wait for a reward video load (G1710)
        var videoTimeout: Long = 30_000L, // ms after which a G5 load counts as lost
        var autoCloseAd: Boolean = false,
    )

    /**
     * The defaults read BaseApp.adInfo when an AdIds is built, so adInfo must be injected before
     * Group is first used.
     */
    class AdIds(
        var ttAppId: String = BaseApp.adInfo.ttAppId(),
        var gdtAppId: String = BaseApp.adInfo.gdtAppId(),
        var ksAppId: String = BaseApp.adInfo.ksAppId(),
    )
}

package com.velvidex.base.library.tool.stat

/** The app's fixed stat hits, one event each. */
object MStatNew {
    fun hitOpenA() {
        MStat.hit(MStatEvent.OPEN_A).send()
    }

    fun hitCallRestart(reason: String) {
        MStat.hit(MStatEvent.CALL_RESTART).put("reason", reason).send()
    }

    /** [ms]: how long the app was in the background. */
    fun hitAppForeground(ms: Long) {
        MStat.hit(MStatEvent.APP_FOREGROUND).put("duration", ms).send()
    }

    /** [ms]: how long the app was in front. */
    fun hitAppBackground(ms: Long) {
        MStat.hit(MStatEvent.APP_BACKGROUND).put("duration", ms).send()
    }

    fun hitOtherError(msg: String) {
        MStat.hit(MStatEvent.OTHER_ERROR).put("msg", msg).send()
    }

    fun hitAdLoadStep(msg: String) {
        MStat.hit(MStatEvent.AD_LOAD_STEP).put("msg", msg).send()
    }

    /** [type]: 1 = reward video; [step]: 1 load, 2 loaded, 3 show, 4 exposure, 5 failed. */
    fun hitAdLoadStatistics(type: Int, step: Int, msg: String? = null, posId: String? = null, adType: String? = null) {
        // Optional fields are left out of the hit when null, not sent empty.
        val stat = MStat.hit(MStatEvent.AD_LOAD_STATISTICS).put("type", type).put("step", step)
        msg?.let { stat.put("msg", it) }
        posId?.let { stat.put("pos_id", it) }
        adType?.let { stat.put("ad_type", it) }
        stat.send()
    }
}

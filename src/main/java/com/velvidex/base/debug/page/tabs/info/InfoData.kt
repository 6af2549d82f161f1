package com.velvidex.base.debug.page.tabs.info

/** One key/value row of a debug info list. */
class InfoData(val key: String, val value: String, val type: Int)

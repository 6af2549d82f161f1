/*
 * A list of text pieces, each with a colour and a flag for starting a new line; that flag defaults
 * to false.
 */
package com.velvidex.b.base.ad.base

/** 广告加载成功时提示的文字段 */
class TipList : ArrayList<TipList.Tip>() {
    data class Tip(val content: String, val color: String, val newline: Boolean = false)
}

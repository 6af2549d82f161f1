package com.velvidex.base.debug.page.base

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/** A debug page: a FrameLayout on the activity showing the [mRootView] that [initView] builds. */
@SuppressLint("ViewConstructor")
abstract class BaseView(protected val weakActivity: WeakReference<Activity>) : FrameLayout(weakActivity.get()!!) {

    protected var mRootView: ViewGroup? = null

    init {
        initView()
        mRootView?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    abstract fun initView()

    abstract fun release()
}

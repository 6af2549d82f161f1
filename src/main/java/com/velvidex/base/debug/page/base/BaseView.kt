package com.velvidex.base.debug.page.base

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvidex.base.business.base.BaseApp
import java.lang.ref.WeakReference

/**
 * A debug page: a FrameLayout on the activity (on the application once the activity is gone)
 * showing the [mRootView] that [initView] builds.
 */
@SuppressLint("ViewConstructor")
abstract class BaseView(protected val weakActivity: WeakReference<Activity>) : FrameLayout(weakActivity.get() ?: BaseApp.instance) {

    /**
     * Stays null when initView sets no root; nothing is added then.
     */
    protected var mRootView: ViewGroup? = null

    init {
        // initView runs from this constructor, before a subclass's own property initialisers, so
        // it must set mRootView without relying on them.
        initView()
        mRootView?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    abstract fun initView()

    abstract fun release()
}

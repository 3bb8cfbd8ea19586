package com.galvinex.solat.parytime.ui

import android.view.View
import com.galvinex.solat.common.fragment.BaseFragment

/**
 * A screen built from one layout (layoutId), with an optional header view.
 */
abstract class BaseQiblatFragment : BaseFragment() {
    abstract val layoutId: Int
    abstract val headerView: View?
}

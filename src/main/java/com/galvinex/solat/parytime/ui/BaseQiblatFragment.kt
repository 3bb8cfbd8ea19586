package com.galvinex.solat.parytime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvinex.solat.common.fragment.BaseFragment

/**
 * A screen built from one layout (layoutId) with an optional header view above its content.
 */
abstract class BaseQiblatFragment : BaseFragment() {
    abstract val layoutId: Int
    abstract val headerView: View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }
}

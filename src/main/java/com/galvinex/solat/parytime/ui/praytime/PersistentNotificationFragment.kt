/*
 * Sets the host activity's title to the persistent-notification string and inflates the help
 * layout; nothing else is bound.
 */
package com.galvinex.solat.parytime.ui.praytime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvinex.praytime.R
import com.galvinex.solat.common.fragment.BaseFragment

/**
 * Help for the persistent-notification switch of the prayer-times screen.
 */
class PersistentNotificationFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no activity attached, the title is left as it is.
        activity?.setTitle(R.string.persistent_notification)
        return inflater.inflate(R.layout.fragment_persistent_notification, container, false)
    }
}

/*
 * When the view is created, it computes the qibla bearing from the stored last known location and
 * shows the zone and that bearing folded into 0–360. It also hands the bearing to a CompassRotator
 * as the pointer's rotation offset and asks QiblatThemeUpdater for themes. Each resume applies the
 * selected theme's dial and pointer images and starts the rotator; onPause stops it, so the
 * pointer turns only between resume and pause.
 */
package com.galvinex.solat.qibla

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galvinex.solat.R
import com.galvinex.solat.parytime.ui.BaseQiblatFragment
import galvinex.com.common.base.BaseTerminalActivity
import unnamed.CompassRotator
import unnamed.ImageLoader2
import unnamed.QiblaUtils
import unnamed.QiblatThemeFragment
import unnamed.QiblatThemeStore
import unnamed.QiblatThemeUpdater

/**
 * The qibla compass: the bearing to Makkah from the last known location, with the pointer turned
 * against the device heading so that it points at the qibla. The theme button opens the compass
 * themes; the chosen theme's images replace the built-in dial and pointer.
 */
class QiblaFragment : BaseQiblatFragment() {
    /**
     * Null until onViewCreated runs; the calls in onFragmentResume and onPause skip it while it is
     * null.
     */
    private var rotator: CompassRotator? = null

    override val layoutId: Int
        get() = R.layout.fragment_qiblat

    override val headerView: View?
        get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseTerminalActivity).setTitle(R.string.home_qiblat)
        val direction = QiblaUtils.calculateDirection(mGeneralStorage.lastKnownLocation)
        view.findViewById<TextView>(R.id.qiblat_location).text = mGeneralStorage.lastKnownZone
        // Adding 360 and taking the remainder folds a negative bearing into range: -67 gives 293,
        // while 45 stays 45.
        view.findViewById<TextView>(R.id.qiblat_direction).text = getString(R.string.qiblat_direction, (direction + 360) % 360)
        view.findViewById<View>(R.id.qiblat_theme).setOnClickListener {
            BaseTerminalActivity.open(context, QiblatThemeFragment::class.java, null, 0)
        }
        rotator = CompassRotator(context).apply {
            this.view = view.findViewById(R.id.qiblat_pointer)
            rotationOffset = direction.toFloat()
        }
        // Asks for themes each time the view is made; this screen reads the selected theme only in
        // onFragmentResume.
        QiblatThemeUpdater().requestQiblat()
    }

    override fun onFragmentResume() {
        val theme = QiblatThemeStore.getCurrentTheme()
        // With no selected theme, the dial and pointer from the layout stay.
        if (theme != null) {
            ImageLoader2.getInstance().display(theme.baseUrl, requireView().findViewById<ImageView>(R.id.qiblat_base))
            ImageLoader2.getInstance().display(theme.pointerUrl, requireView().findViewById<ImageView>(R.id.qiblat_pointer))
        }
        rotator?.start()
    }

    override fun onPause() {
        super.onPause()
        rotator?.stop()
    }
}

/*
 * Shows a map of nearby places of one of two kinds, chosen through a circle menu, and lists or
 * opens them on request. The flow runs onViewCreated → initView → getMapAsync → onMapReady →
 * setMapListeners → checkLocationPermission → setMyLocation, and once the map has loaded, loadData
 * searches around lastLocation, stores the results in entries and draws one marker per entry. The
 * fields entries, map, menuIndex, mapLoaded and loading are shared by the callbacks: marker tags
 * index into entries, and menu picks are ignored until mapLoaded is true. EventBus favourite
 * events are received only between onCreateView and onDestroyView.
 */
package com.galvinex.solat.directory

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.galvinex.solat.R
import com.galvinex.solat.common.fragment.BaseComponentFragment
import com.galvinex.solat.directory.entity.common.DirectoryEntry
import com.galvinex.solat.directory.entity.google.ResponseEntity

import galvinex.com.common.base.FragmentNavigator
import galvinex.com.common.view.circlemenu.OnMenuSelectedListener

import kotlinx.android.synthetic.main.fragment_directory.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import unnamed.DimenUtils
import unnamed.ResponseListener
import unnamed.ApiError
import unnamed.SuccessListener

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in initView leads to onMapReady.
 */
class DirectoryFragment : BaseComponentFragment(), OnMapReadyCallback {

    /**
     * Read once in initView from mGeneralStorage. It is both the centre of every search and the
     * target of locate_me, and nothing here updates it afterwards.
     */
    private var lastLocation: Location? = null
    var map: GoogleMap? = null
    /**
     * Results of the last successful search. Position i matches the tag of the i-th marker, and
     * onInfoWindowClick indexes this list by that tag, so this list and the markers must be
     * replaced together.
     */
    var entries: ArrayList<DirectoryEntry>? = null
    /**
     * Becomes true only in the map-loaded callback. Until then, circle menu selections are
     * dropped.
     */
    private var mapLoaded = false
    var menuIndex: Int = 0
    /**
     * Set while a search is pending and cleared by both the success and the error listener, so
     * only one search runs at a time.
     */
    var loading = false
    private val permissionRequestCode: Int = 1
    private val handler = Handler()
    // Search type per circle menu item: 0 = halal food, 1 = mosque
    private val searchTypes = arrayOf(
        DetailRequest.halalType(),
        DetailRequest.mosqueType()
    )

    private fun checkLocationPermission() {
        val permissionLocation = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            // The outcome arrives in onRequestPermissionsResult under this request code.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), permissionRequestCode)
        } else {
            setMyLocation()
        }
    }

    /**
     * Suppresses the lint permission warning. Both callers reach this method only after the
     * permission has been seen as granted.
     */
    @SuppressLint("MissingPermission")
    private fun setMyLocation() {
        log("set my location")
        map?.uiSettings?.a(false)
        map?.a(true)
        // The first data load waits for the map-loaded callback and uses the current menuIndex,
        // which is 0 (halal food) on first start.
        map?.setOnMapLoadedCallback(object : GoogleMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                mapLoaded = true
                loadData(menuIndex, map)
            }
        })
    }

    fun showHalalButton() {
        halal_btn.visibility = View.VISIBLE
        // halal_btn is shown, then faded from alpha 1 to 0 over 2000 ms because setTarget
        // redirects the animator to the button.
        val an = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0f)
        val btnTxt = if (menuIndex == 0) R.string.halal_around_you else R.string.mosque_around_you
        halal_btn.text = resources.getText(btnTxt)
        an.duration = 2000
        an.setTarget(halal_btn)
        an.start()
    }

    fun setupClickListeners() {
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                // The locate_me branch leaves listData null, so it only moves the camera and never
                // navigates.
                var listData: ArrayList<DirectoryEntry>? = null
                when (v.id) {
                    R.id.btn_nearby -> {
                        listData = entries
                    }
                    R.id.btn_fav -> {
                        listData = FavouriteStore().getFavourites() as ArrayList<DirectoryEntry>
                    }
                    R.id.locate_me -> {
                        moveToLocation()
                    }
                }

                // For btn_nearby before any successful search, entries is null and nothing opens.
                listData?.let {
                    FragmentNavigator.startForResult(activity, BaseDirectoryFragment::class.java, 0,
                        BaseDirectoryFragment.createArguments(it)
                    )
                }
            }
        }
        btn_fav.setOnClickListener(onClickListener)
        btn_nearby.setOnClickListener(onClickListener)
        locate_me.setOnClickListener(onClickListener)
    }

    fun initView(v: View?) {
        lastLocation = mGeneralStorage?.getLastKnownLocation()
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
        setupClickListeners()

        setupCircleMenu()

        // The adapter receives lastLocation as it stands when the view is created.
        val menuAdapter = MenuItemsAdapter(activity, menu_items, lastLocation)
        MenuController(activity, v!!, menuAdapter)
    }

    fun moveToLocation() {
        lastLocation?.let {
            map?.a(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
        }
    }

    fun setupCircleMenu() {
        circleMenu.addSubMenu(
            ContextCompat.getColor(context, R.color.red),
            R.drawable.ic_restaurant)

        circleMenu.addSubMenu(
            ContextCompat.getColor(context, R.color.theme),
            R.drawable.ic_mosque)

        circleMenu.setMainMenu(
            ContextCompat.getColor(context, R.color.theme),
            R.drawable.cm_menu, R.drawable.cm_close)

        circleMenu.setOnMenuSelectedListener(object : OnMenuSelectedListener {
            override fun onMenuSelected(buttonIndex: Int) {
                // menuIndex changes only when a load actually starts, so the button text and the
                // search type stay in step with the markers shown.
                if (mapLoaded) {
                    menuIndex = buttonIndex
                    loadData(menuIndex, map)
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater!!.inflate(R.layout.fragment_directory, container, false)
        // Paired with the unregister in onDestroyView, so favourite events arrive only while the
        // view exists.
        EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onFavouriteChanged(e: FavouriteChangedEvent?) {
        e?.entry?.let { item ->
            var i = 0
            entries?.let { arr ->
                for (entry in arr) {
                    // Only the first entry with the same stringId is replaced in place, and the
                    // return leaves the whole method. Positions never change, so marker tags stay
                    // valid. If no entry matches, or entries is null, nothing changes.
                    if (entry.stringId == item.stringId) {
                        arr[i] = item
                        return
                    }
                    i++
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, as happens when the request is interrupted, is treated
            // like a denial and shows the toast.
            if ((grantResults.isNotEmpty()) &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                setMyLocation()
            } else {
                Toast.makeText(context, R.string.loading_location_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun setMapListeners(googleMap: GoogleMap?) {
        if (googleMap == null) {
            return
        }
        googleMap?.setOnMarkerClickListener(object: GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                log("mark clicked")
                // Lifts the circle menu by 44 dp. Returning false lets the map's default
                // marker-click handling still run.
                circleMenu.animate()
                    .setDuration(300)
                    .translationY(DimenUtils.dpToPx(context, -44.0f))

                return false
            }
        })

        googleMap?.setOnMapClickListener(object: GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                log("map clicked")
                // Puts the menu back in its resting position after a marker click raised it.
                circleMenu.animate()
                    .setDuration(300)
                    .translationY(0f)
            }
        })

        googleMap?.setOnInfoWindowClickListener(object: GoogleMap.OnInfoWindowClickListener {
            override fun onInfoWindowClick(marker: Marker) {
                // The marker tag holds the entry's index in entries
                val index = marker.tag as Int
                FragmentNavigator.start(activity,
                    DirectoryDetailFragment::class.java,
                    DirectoryDetailFragment().createEntryArguments(entries?.get(index))
                )
            }
        })
        // Runs only after the listeners are attached, so the first load cannot start before the
        // map is ready.
        checkLocationPermission()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        log("on map ready")
        map = googleMap
        setMapListeners(googleMap)
    }

    fun loadData(type: Int, googleMap: GoogleMap?) {
        log("load data")
        // A second call while a search is pending only shows a toast.
        if (loading) {
            Toast.makeText(context, R.string.loading, Toast.LENGTH_LONG).show()
            return
        }
        loading = true
        // The map is cleared before the request, so a failed or non-OK search leaves no markers
        // while entries keeps its old contents.
        clearMap(googleMap)

        // type indexes searchTypes: 0 is halal food and 1 is mosque. Any other index throws. 2000
        // is passed as the second argument.
        DetailRequest().searchNearby(lastLocation, 2000, searchTypes[type],
            object : SuccessListener<ResponseEntity> {
                override fun onSuccess(entity: ResponseEntity?) {
                    loading = false
                    if (isLoading)
                        return
                    entity?.let {
                        // Any status other than "OK" leaves entries and the button unchanged.
                        if (it.status == "OK") {
                            var items = it.results
                            var directoryEntries = ArrayList<DirectoryEntry>()
                            for (item in items) {
                                directoryEntries.add(item.toDirectoryEntry(type))
                            }
                            // Favourites are updated on the fresh list before it becomes entries
                            // and before the markers are drawn.
                            FavouriteStore().updateFavourites(directoryEntries)
                            entries = directoryEntries
                            showHalalButton()
                            addMarkers(googleMap, directoryEntries)
                        }
                    }
            }
        },
        object : ResponseListener {
            override fun onResponse(error: ApiError?) {
                loading = false
            }
        })
    }

    fun clearMap(googleMap: GoogleMap?) {
        googleMap?.a()
    }

    fun addMarkers(googleMap: GoogleMap?, entries: ArrayList<DirectoryEntry>) {
        if (googleMap == null)
            return
        val builder = LatLngBounds.Builder()
        val markers: ArrayList<LatLng?> = ArrayList()
        // Marker order follows list order, and the loop index i becomes both the tag and the fade
        // stagger.
        for (i in 0 until entries.size) {
            val dir = entries[i]
            val pos = LatLng(dir.latitude, dir.longitude)
            markers.add(pos)
            val marker = googleMap.addMarker(
                MarkerOptions().position(pos)
                    .f(dir.name)
                    .e(dir.address).icon(BitmapDescriptorFactory.defaultMarker(210f))
            )
            marker.tag = i
            // Each fade starts 150 ms after the previous one, so the fourth marker (i = 3) begins
            // at 450 ms.
            animateMarker(marker, i.toLong() * 150)
        }

        for (pos in markers) {
            builder.include(pos)
        }

        // Frames every marker position with 50 px of padding.
        googleMap.a(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
    }

    // Fades a marker in over durationMs, stepping every 15 ms
    inner class MarkerFadeRunnable(private val marker: Marker, private val handler: Handler) : Runnable {
        private val durationMs = 800
        private var alpha = 0.0f
        override fun run() {
            // The step is 1 / (800 / 15) = 0.01875. After 53 runs alpha is 0.99375, so the 54th
            // run, about 810 ms in, passes 1.0 and ends the loop.
            alpha += 1.0f / (durationMs / 15.0f)
            marker.a(alpha)

            if (alpha < 1.0f) {
                // The runnable reschedules itself on the same handler until alpha reaches 1.0.
                handler.postDelayed(this, 15)
            }
        }
    }

    fun animateMarker(marker: Marker, delay: Long) {
        marker.a(0.0f)
        val r = MarkerFadeRunnable(marker, handler)
        // Uses the fragment's single handler, so all fades run on the thread that created it.
        handler.postDelayed(r, delay)
    }
}

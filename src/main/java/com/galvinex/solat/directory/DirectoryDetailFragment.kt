/*
 * Shows one directory place (name, address, rating, open state, phone and a photo pager) and
 * offers favourite, directions, share and dial actions. The place comes from the arguments, either
 * as a full DirectoryEntry that is shown at once and then refreshed, or as a place id string that
 * is only fetched. loadDetail requests details through DetailRequest and passes the result to
 * showEntry, which stores the entry that every click handler reads. Toggling the favourite saves
 * the entry and posts a FavouriteChangedEvent so list screens can add or drop it.
 */
package com.galvinex.solat.directory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.BetterViewPager
import androidx.viewpager.widget.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.galvinex.solat.Analytics
import com.galvinex.solat.R
import com.galvinex.solat.common.fragment.BaseSecondaryFragment
import com.galvinex.solat.directory.entity.common.DirectoryEntry
import com.galvinex.solat.directory.entity.google.detail.DetailResponseEntity
import unnamed.ShareIntents
import org.greenrobot.eventbus.EventBus
import unnamed.ResponseListener
import unnamed.ImageLoader2
import unnamed.ApiError
import unnamed.SuccessListener

class DirectoryDetailFragment : BaseSecondaryFragment() {

    /**
     * Null until showEntry runs; the click handlers read it only through safe calls.
     */
    private var entry: DirectoryEntry? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Analytics.trackEvent(context, "DirectoryDetail")
        return inflater?.inflate(R.layout.fragment_directory_detail, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadFromArguments()

        requireView().findViewById<LinearLayout>(R.id.fav_btn).setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.route_btn).setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.share_btn).setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.book_btn).setOnClickListener(clickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun loadFromArguments() {
        arguments?.let {
            // A stored entry takes priority, and "id" is read as a String only when there is none,
            // because createEntryArguments stores "id" as a Long instead.
            val data = it?.getSerializable("data") as? DirectoryEntry
            if (data == null) {
                val id = it?.getSerializable("id") as? String
                id?.let {
                    loadDetail(id)
                }
            } else {
                // getLong gives 0 when the key is absent, so 0 is mapped back to null: an entry
                // with aaId 42 comes back as 42, and one with a null aaId comes back null.
                data.aaId = it.getLong("id")
                if (data.aaId == 0L) {
                    data.aaId = null
                }

                showEntry(data)
                // The passed entry is shown straight away, then fresh details are fetched by its
                // placeId.
                loadDetail(data.placeId)
            }
        }
    }

    fun loadDetail(placeId: String?) {
        if (placeId == null) {
            return
        }
        showProgressDialog()
        val listener = object : SuccessListener<DetailResponseEntity> {
            override fun onSuccess(element: DetailResponseEntity) {
                // A response arriving once isDestroyed is set is dropped without touching the
                // views.
                if (isDestroyed) {
                    return
                }
                dismissProgressDialog()
                // The current entry is handed to toDirectoryEntry together with the result; if the
                // result or the conversion is null, the screen stays as it was.
                element.result?.toDirectoryEntry(entry)?.let {
                    log(it.toString())
                    showEntry(it)
                }
            }
        }
        val errorListener = object : ResponseListener {
            override fun onResponse(error: ApiError?) {
                Toast.makeText(activity, R.string.error_no_result, Toast.LENGTH_LONG).show()
                dismissProgressDialog()
            }
        }

        if (placeId != null) {
            DetailRequest().request(placeId, listener, errorListener)
        }
    }

    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.fav_btn -> {
                Analytics.trackEvent(context, "DirectoryFavorite")

                // The value returned by flipFavourite picks the icon; with no entry loaded the
                // place counts as not favourited.
                val favourited = entry?.flipFavourite() ?: false

                FavouriteStore().save(entry)

                requireView().findViewById<ImageView>(R.id.fav_icon).setImageResource(if (favourited) R.drawable.ic_directory_faved else R.drawable.directory_fav)

                // BaseDirectoryFragment subscribes to this event and adds or removes the entry in
                // its list.
                EventBus.getDefault().post(FavouriteChangedEvent(entry))

                Analytics.trackEvent(context, "DirectoryCollect")
            }
            R.id.route_btn -> {
                Analytics.trackEvent(context, "DirectoryDirection")

                // Builds a navigation URI from the coordinates, so latitude 3.1 and longitude
                // 101.6 give google.navigation:q=3.1,101.6, and limits the intent to the Google
                // Maps package.
                val gmmIntentUri = Uri.parse("google.navigation:q=" + entry?.latitude + "," + entry?.longitude);
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps");
                // startActivity throws when no installed app can handle the intent; the exception
                // is caught and its stack trace printed.
                try {
                    startActivity(mapIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.share_btn -> {
                Analytics.trackEvent(context, "DirectoryShare")

                // Sharing is skipped when the entry has no URL.
                if (entry?.url != null) {
                    ShareIntents.shareUrl(context, entry?.url)
                }
            }
            R.id.book_btn -> {
                Analytics.trackEvent(context, "DirectoryCall")

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                val dial = "tel:" + entry?.phoneNumber
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(dial)))
            }
        }
    }

    fun showEntry(data: DirectoryEntry) {
        this.entry = data
        log("get id: " + data.aaId)
        requireView().findViewById<ImageView>(R.id.fav_icon).setImageResource(if (this.entry?.isFavourite == true) R.drawable.ic_directory_faved else R.drawable.directory_fav)
        requireView().findViewById<TextView>(R.id.title).text = data.name
        requireView().findViewById<TextView>(R.id.address).text = data.address
        requireView().findViewById<TextView>(R.id.rating).text = data.rating.toString()

        val openText = if (data.nowOpen) {
            R.string.now_open
        } else {
            R.string.now_close
        }

        requireView().findViewById<TextView>(R.id.open_hour).setText(openText)
        requireView().findViewById<TextView>(R.id.phone).setText(data.phoneNumber)

        requireView().findViewById<BetterViewPager>(R.id.gallery).adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                val length = data.photos?.size ?: 0

                log("get count: " + length)
                // Reports at least one page, so a place without photos still shows one image slot.
                return Math.max(1, length)
            }

            override fun instantiateItem(container: ViewGroup?, position: Int): Any {
                val imageView: ImageView = LayoutInflater.from(activity).inflate(R.layout.base_item_img, container, false) as ImageView
                container?.addView(imageView)
                data.photos.let {
                    // Out-of-range positions, including the single page shown when photos is null
                    // or empty, pass an empty path; the fallback drawable depends on type, with 1
                    // giving signin_icon and any other value restaurant.
                    val photo = if (it != null && position >= 0 && position < it.size) {
                        it[position]
                    } else {
                        ""
                    }
                    ImageLoader2.getInstance().display(photo, imageView, if (data.type == 1) R.drawable.signin_icon else R.drawable.restaurant)
                }
                return imageView
            }

            override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
                if (`object` is View && container != null) {
                    container?.removeView(`object`)
                }
            }

            override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
                // Each page key is the ImageView itself, as returned by instantiateItem.
                return view === `object`
            }
        }

    }

    fun getEntry():DirectoryEntry? {
        return entry
    }

    /**
     * Stores "id" as a String, which loadFromArguments reads only when no "data" entry is present.
     */
    fun createIdArguments(id: String): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("id", id)
        return bundle
    }

    fun createEntryArguments(data: DirectoryEntry?): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("data", data)
        // aaId is put under "id" as a Long only when it is set; loadFromArguments turns the
        // missing value back into null.
        data?.aaId?.let {
            bundle.putLong("id", it)
        }
        return bundle
    }
}

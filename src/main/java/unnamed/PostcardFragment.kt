/*
 * Edits a postcard: a photo decoded from the "path" argument sits under a pager of verse layers,
 * with a color strip, tone-curve thumbnails and verse tabs that change what the pages show. The
 * fields selectedColor, verseIndex, title, content and currentPage hold the editing state, and
 * every page the pager builds reads them; applyVerseSelection rebuilds the pager so changes take
 * effect. onViewCreated must run bindView and initProvider before any setup, because the views and
 * provider are lateinit. EventBus events swap the photo or supply a custom verse. The menu
 * captures postcard_group as a bitmap and either shares it or posts a ShareRequest before
 * finishing the host.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.galvinex.solat.storage.GeneralStorage
import com.zomato.photofilters.imageprocessors.Filter
import galvinex.com.common.base.BaseFragment
import galvinex.com.gcard.ChooseImageActivity
import galvinex.com.gcard.R
import galvinex.com.postcard.view.LetGoableViewPager
import galvinex.com.postcard.view.RectPhotoView
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sticker.StickerView

class PostcardFragment : BaseFragment(), DoaSelectionListener {
    /**
     * Read from the "directPost" argument; picks the menu, the analytics tag and the ShareRequest
     * source.
     */
    private var directPost = false
    /**
     * When true, the verse tabs are not built, title and content come from arguments, and every
     * page is built from them.
     */
    var noSelectionMode = false
        private set
    /**
     * True while crop mode entered from menu_crop is active (hint visible, current sticker
     * unlocked); also passed to PostcardRenderer.createView for each page.
     */
    var locked = false
        private set

    /**
     * Created reflectively in initProvider; the pager adapter and setupVerseSelections read it, so
     * it must be set before either runs.
     */
    lateinit var provider: BillingService

    private lateinit var postcard_image: RectPhotoView

    private lateinit var verse_display: LetGoableViewPager

    private lateinit var crop_hint_image: ImageView

    private lateinit var postcard_group: RelativeLayout

    private lateinit var colorListView: RecyclerView

    private lateinit var thumbListView: RecyclerView

    private lateinit var tabLayout: TabLayout

    private lateinit var btn_more: TextView

    private lateinit var versesLayout: LinearLayout

    private lateinit var verse_selections: ViewPager

    /**
     * Zero means no color chosen, and pages only apply non-zero values, so picking
     * Color.TRANSPARENT (also 0) acts as no choice.
     */
    var selectedColor = 0
    /**
     * Index of the selected tab; onVerseSelected sets it to provider.status, one past the last
     * tab, to mark a custom verse.
     */
    var verseIndex = 0
    lateinit var generalStorage: GeneralStorage

    /**
     * Stays null until loadImage or onImageChange assigns it; thumbnails and filters are skipped
     * while it is null.
     */
    private var bitmap: Bitmap? = null

    private var imagePath = ""

    var content = ""
        private set

    var title = ""
        private set

    /**
     * Selected verse page, seeded from the "style" argument and kept current by
     * versePageChangeListener so rebuilds can restore it.
     */
    var currentPage = 0

    /**
     * Posting defers the build to a later pass of the current thread's looper instead of running
     * it inline.
     */
    private fun postThumbnailUpdate() {
        if (bitmap == null) return
        Handler().post(this::buildThumbnailList)
    }

    /**
     * Builds six previews from one shared 100x100 scaled bitmap: the first has no curve, so it
     * shows the unfiltered photo, and the other five each carry one preset curve.
     */
    private fun buildThumbnailList() {
        val background = BitmapUtils.scaleBitmap(bitmap, 100f, 100f)

        val thumb1 = ThumbnailItem()
        val thumb2 = ThumbnailItem()
        val thumb3 = ThumbnailItem()
        val thumb4 = ThumbnailItem()
        val thumb5 = ThumbnailItem()
        val thumb6 = ThumbnailItem()

        thumb1.bitmap = background
        thumb2.bitmap = background
        thumb3.bitmap = background
        thumb4.bitmap = background
        thumb5.bitmap = background
        thumb6.bitmap = background

        // ThumbnailItems is cleared first so a rebuild after an image change replaces the previous
        // entries instead of appending six more.
        ThumbnailItems.clear()
        ThumbnailItems.add(thumb1)

        thumb2.curve = ToneCurvePresets.createFadedCurves()
        ThumbnailItems.add(thumb2)

        thumb3.curve = ToneCurvePresets.createVividCurves()
        ThumbnailItems.add(thumb3)

        thumb4.curve = ToneCurvePresets.createFilmCurves()
        ThumbnailItems.add(thumb4)

        thumb5.curve = ToneCurvePresets.createMutedCurves()
        ThumbnailItems.add(thumb5)

        thumb6.curve = ToneCurvePresets.createCoolCurves()
        ThumbnailItems.add(thumb6)

        val list = ThumbnailItems.create(context)
        // The fragment itself is passed in, and it implements onDoaSelected.
        val thumbnailAdapter = ThumbnailAdapter(list, this)
        thumbListView.adapter = thumbnailAdapter
        thumbnailAdapter.notifyDataSetChanged()
    }

    private fun showGuidance() {
        // The storage key limits the spotlight to the first visit.
        if (!generalStorage.isFirstTime("displayGuidanceForPostcardVerseSelection")) return

        // Waits for a global layout so btn_more has a size and position before the spotlight
        // targets it.
        val vto = btn_more.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the spotlight is built once, not on every later layout pass.
                btn_more.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val target = com.takusemba.spotlight.b.b(getHostActivity())
                        .f(DimenUtils.dpToPx(getHostActivity(), 22.0f))
                        .i(LayoutInflater.from(context).inflate(R.layout.layout_guide_postcard_select_verse, null, false))
                        .b(GuidanceListener())
                        .e(btn_more)
                        .g()

                com.takusemba.spotlight.d.w(getHostActivity()!!)
                        .q(Color.parseColor("#AA000000"))
                        .p(240L)
                        .n(DecelerateInterpolator(2f))
                        .r(target)
                        .o(true)
                        .t()
            }
        })
    }

    private fun setupColorList() {
        colorListView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        // Index 0 holds the value 1, which is never applied as a color: a click at position 0
        // opens the picker, and ColorAdapter paints that cell white.
        colorListView.adapter = ColorAdapter(R.layout.list_color_item, arrayListOf(
            1, // first entry opens the color picker
            Color.WHITE,
            Color.BLACK,
            Color.LTGRAY,
            context!!.resources.getColor(R.color.theme),
            Color.CYAN,
            Color.MAGENTA
        ))
        colorListView.addOnItemTouchListener(object: OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                when(position){
                    0 -> {
                        // The picker opens on the current color, or on white when none is chosen
                        // (0).
                        ColorPickerDialog.create(context)
                                .setColor(if(selectedColor == 0) Color.WHITE else selectedColor)
                                .setPositiveButton(R.string.ok
        ) { dialog, selectedColor_, allColors ->
                            selectedColor = selectedColor_
                            // Rebuilds the pages so the new color reaches each layer.
                            applyVerseSelection()
                            dialog.dismiss()
                        }.build().show()
                    }
                    else -> {
                        // Other positions apply the stored color int directly.
                        @ColorInt val color = adapter.getItem(position) as Int
                        selectedColor = color
                        applyVerseSelection()
                    }
                }
            }
        })
    }

    private fun setupThumbList() {
        // Only the layout is prepared here; buildThumbnailList attaches the adapter later.
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        layoutManager.orientation = androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
        layoutManager.scrollToPosition(0)
        thumbListView.layoutManager = layoutManager
        thumbListView.setHasFixedSize(true)
    }

    private fun loadImage() {
        imagePath = (arguments?.getString("path", "") ?: "").replace("file://", "")
        log("path: $imagePath")

        bitmap = BitmapUtils.decodeFile(File(imagePath), 800, 800)

        // Defaults to tab 0 when no "verse" argument was passed.
        verseIndex = arguments?.getInt("verse", 0) ?: 0

        postcard_image.scaleType = ImageView.ScaleType.CENTER_CROP
        postcard_image.setImageBitmap(bitmap)
    }

    private fun initProvider() {
        // Needs a public constructor taking a Context; getConstructor throws if there is none, and
        // the result is cast to BillingService.
        provider = PostcardProvider::class.java
                .getConstructor(Context::class.java)
                .newInstance(context) as BillingService
    }

    /**
     * Sticker pages keyed by pager position, so menu actions can lock or unlock the current page;
     * a rebuild puts new views over old keys.
     */
    val stickerViews = SparseArray<StickerView>()

    /**
     * Records only the selected page, so setupVersePager can restore it after assigning a fresh
     * adapter.
     */
    private val versePageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, posOffset: Float, posOffsetPx: Int) {

        }

        override fun onPageScrollStateChanged(position: Int) {

        }

        override fun onPageSelected(position: Int) {
            currentPage = position
        }
    }

    /**
     * Assigns a new adapter on every call, so each page is inflated again from the current color,
     * verse and title state; the page count comes from provider.responseCode.
     */
    private fun setupVersePager(setupPageIndex: Boolean = false) {
        verse_display.adapter = object : od() {
            override fun e(): Int {
                return provider.responseCode
            }

            override fun v(container: ViewGroup, position: Int): View {
                val layout = LayoutInflater.from(context).inflate(R.layout.layout_verse_layer, container, false) as ViewGroup
                val layer = when {
                    // A custom verse or no-selection mode builds from content and title; otherwise
                    // the tab index picks the layer. With status 5, verseIndex 5 (after
                    // onVerseSelected) takes the purchase branch, while verseIndex 2 calls
                    // queryHistory(2, position).
                    verseIndex >= provider.status || noSelectionMode -> provider.purchase(content, title, position)
                    else -> provider.queryHistory(verseIndex, position)
                }
                if (selectedColor != 0) layer.setPosition(selectedColor)
                val view = PostcardRenderer.createView(context, layer, layout, locked)
                // Only StickerView pages are tracked; other page views can't be locked.
                if (view is StickerView) stickerViews.put(position, view)
                return view
            }
        }

        // Removed before adding so repeated rebuilds don't register the listener more than once.
        verse_display.removeOnPageChangeListener(versePageChangeListener)
        verse_display.addOnPageChangeListener(versePageChangeListener)

        // A fresh adapter starts at item 0, so page 0 needs no restoring.
        if (currentPage == 0) return

        // The first setup scrolls with animation after 200 ms; later rebuilds jump back without
        // animation.
        if (setupPageIndex)
            Handler().postDelayed({ scrollToVerse() }, 200L)
        else verse_display.setCurrentItem(currentPage, false)
    }

    private fun scrollToVerse() {
        verse_display.setCurrentItem(currentPage, true)
    }

    private fun setupVerseSelections() {
        // One tab per product id, indexes 0 to status-1; an empty status gives no tabs.
        val count: Int = provider.status
        val productIds: Array<String?> = Array(count){provider.getProductId(it)}

        // A negative margin makes neighbouring selection pages overlap by 128dp.
        verse_selections.pageMargin = DimenUtils.dpToPx(context, -128f).toInt()
        verse_selections.adapter = VersePagerAdapter(productIds, this)
        // Tabs are created from verse_selections, with titles from VersePagerAdapter.g.
        tabLayout.setupWithViewPager(verse_selections)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position becomes the verse index, and the pages are rebuilt to show it.
                verseIndex = tab.position
                applyVerseSelection()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        verse_selections.currentItem = verseIndex
    }

    private fun bindView(view: View) {
        // Must run before any setup method, since every view field is lateinit.
        postcard_image = view.findViewById(R.id.postcard_image)
        verse_display = view.findViewById(R.id.verse_display)
        crop_hint_image = view.findViewById(R.id.crop_hint_image)
        postcard_group = view.findViewById(R.id.postcard_group)
        colorListView = view.findViewById(R.id.colorListView)
        thumbListView = view.findViewById(R.id.thumbListView)
        tabLayout = view.findViewById(R.id.tabLayout)
        btn_more = view.findViewById(R.id.btn_more)
        versesLayout = view.findViewById(R.id.verses)
        verse_selections = view.findViewById(R.id.verse_selections)
    }

    /// Events

    @Subscribe
    fun onImageChange(event: ImageChangeEvent) {
        // Decodes the same way as loadImage, then regenerates the thumbnails from the new photo.
        imagePath = event.path.replace("file://", "")
        bitmap = BitmapUtils.decodeFile(File(imagePath), 800, 800)
        postcard_image.setImageBitmap(bitmap)
        postThumbnailUpdate()
    }

    @Subscribe
    fun onVerseSelected(event: VerseSelectedEvent) {
        title = event.title
        content = event.content
        // provider.status is one past the last tab index, which sends page building to the content
        // and title branch.
        verseIndex = provider.status
        applyVerseSelection()
    }

    /// Listeners

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_postcard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration here is paired with unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this)

        bindView(view)
        generalStorage = GeneralStorage(context)

        noSelectionMode = arguments?.getBoolean("noSelectionMode", false) ?: false
        directPost = arguments?.getBoolean("directPost", false) ?: false

        // The "style" argument chooses which verse page opens first.
        currentPage = arguments?.getInt("style", 0) ?: 0

        // The provider comes before loadImage and the pager because the adapter reads it for page
        // count and layers.
        initProvider()
        loadImage()
        setupVersePager(true)

        // The tabs and btn_more handler are set up only when selection is allowed; otherwise title
        // and content come from arguments.
        if(!noSelectionMode) {
            setupVerseSelections()
            btn_more.setOnClickListener {
                onMoreClick(it)
            }
        }else{
            title = arguments?.getString("title", "") ?: ""
            content = arguments?.getString("content", "") ?: ""
        }

        setupThumbList()
        setupColorList()

        // Runs after setupThumbList so the list has its layout manager when the adapter arrives.
        postThumbnailUpdate()

        showGuidance()
    }

    override fun onDoaSelected(filter: Filter) {
        bitmap?.let {
            // Scales each side by 1/1.05, about 95%; an 800x600 photo becomes 761x571. The filter
            // runs on this copy while the field keeps the unfiltered photo.
            var bitmap_ = Bitmap.createScaledBitmap(it, (bitmap!!.width / 1.05f).toInt(), (bitmap!!.height / 1.05f).toInt(), true)
            bitmap_ = filter.process(bitmap_)
            postcard_image.setImageBitmap(bitmap_)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A share hides the crop hint and locks the current sticker before capture; a crop toggles
     * between crop mode and normal mode; a post captures at once.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_change_photo -> {
                ChooseImageActivity.launch(context, false)
            }
            R.id.menu_share -> {
                Analytics.logEvent(context, "shareUGPostcard")
                Analytics.logEventValue(context, "shareStyle", "${verse_display.currentItem}")
                Analytics.logEventValue(context, "shareVerse", "$verseIndex")
                crop_hint_image.visibility = View.GONE
                stickerViews.get(verse_display.currentItem)?.let { it.setLocked(true) }
                val rendered = PostcardRenderer.capture(postcard_group)
                // A remote config flag chooses between sharing directly and finishing, or showing
                // the share popup.
                if (AdConfig().getBoolean(AdConfig.RemoteConfigKey.postcardShareDirectKey())) {
                    ShareIntents.shareImage(context, rendered)

                    getHostActivity()?.finish()
                } else {
                    // The popup calls onSaveResult, which finishes only when the image was saved.
                    SharePopupMenu(getHostActivity(), "", "postcard", "")
                            .setImage(rendered)
                            .setShareToMg(arguments?.getBoolean("shareToMg", false) ?: false)
                            .setListener { msg, bitmapSaved -> onSaveResult(rendered, msg, bitmapSaved) }
                            .show3(view as ViewGroup?, view)
                }
            }
            R.id.menu_crop -> {
                if (generalStorage.isFirstTime("displayPinchHint")) {
                    Toast.makeText(context, R.string.pinch_to_zoom, Toast.LENGTH_LONG).show()
                }

                // Leaving crop mode hides the hint, holds the pager and locks the sticker;
                // entering it does the opposite.
                if (locked) {
                    crop_hint_image.visibility = View.GONE
                    verse_display.holdOn()
                    stickerViews.get(verse_display.currentItem)?.let { it.setLocked(true) }
                } else {
                    crop_hint_image.visibility = View.VISIBLE
                    verse_display.letGo()
                    stickerViews.get(verse_display.currentItem)?.let { it.setLocked(false) }
                }
                // Flipped after the branch, so the branch sees the old state; getMenuId returns
                // the resume menu while locked.
                locked = !locked
                getHostActivity()?.invalidateOptionsMenu()
            }
            R.id.menu_select_verse -> {
                onMoreClick(null)
            }
            R.id.menu_post -> {
                finishWithBitmap(PostcardRenderer.capture(postcard_group))
            }
        }
        // Every item is also passed to super, whatever was handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun getMenuId(): Int {
        // Order sets precedence: noSelectionMode wins over directPost, and directPost over locked,
        // so directPost with locked gives the direct-post menu.
        return when {
            noSelectionMode -> R.menu.postcard_menu_no_selection
            directPost -> R.menu.postcard_menu_direct_post
            locked -> R.menu.postcard_menu_resume
            else -> R.menu.postcard_menu
        }
    }

    /// Actions

    private fun applyVerseSelection() {
        setupVersePager()
    }

    /**
     * The message is ignored; a failed save leaves the editor open.
     */
    private fun onSaveResult(bm: Bitmap, message: String, saved: Boolean) {
        if (saved) {
            finishWithBitmap(bm)
        }
    }

    /**
     * btn_more and menu_select_verse both end here; the only action is provider.connect.
     */
    private fun onMoreClick(view: View?) {
        provider.connect()
    }

    private fun finishWithBitmap(bitmap: Bitmap) {
        if(directPost) Analytics.track(context, "direct_post")
        else Analytics.track(context, "post_via_share")
        // The ShareRequest is posted before the host finishes, and its source reflects directPost.
        EventBus.getDefault().post(ShareRequest(bitmap, if(directPost) ShareRequest.ShareSource.EDIT_POST else ShareRequest.ShareSource.EDIT_SHARE))
        getHostActivity()?.finish()
    }

    companion object {
        /**
         * Packs the arguments read in onViewCreated and loadImage; "noSelectionMode", "title" and
         * "content" are not set here, so they take their defaults.
         */
        fun launch(context: Context,
                   path: String,
                   verse: Int = 0,
                   style: Int = 0,
                   shareToMg: Boolean = false,
                   directPost: Boolean = false) {
            val bundle = Bundle()
            bundle.putString("path", path)
            bundle.putInt("verse", verse)
            bundle.putInt("style", style)
            bundle.putBoolean("shareToMg", shareToMg)
            bundle.putBoolean("directPost", directPost)
            PostcardFragment().let { it.arguments = bundle }
            // The bundle is handed to Navigator.open along with the fragment class.
            Navigator.open(context, PostcardFragment::class.java, 0, bundle)
        }
    }
}

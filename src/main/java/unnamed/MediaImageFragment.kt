/*
 * Shows one media image in a news detail view, using the MediaItem passed in the fragment
 * arguments under "media". bindNewsItem first shows a placeholder, resized when possible, and then
 * loads the media URL. If that load fails, it marks the compressed URL as failed and reloads from
 * the item's plain url. For daily-verse items it also fills the verse text and title, choosing a
 * font by whether a translation exists. createPosterBitmap builds a bitmap from the fragment's
 * drawing cache and merges in a QR-code drawable when the detail config's subType is 2.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import galvinex.com.news.R
import galvinex.com.news.entity.v2.MediaItem
import galvinex.com.news.entity.v2.NewsItem

class MediaImageFragment : ImageFragment() {

    private lateinit var imageView: ImageView
    private lateinit var verseText: TextView
    private lateinit var verseTitle: TextView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_media_image, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        imageView = v.findViewById(R.id.image)
        verseText = v.findViewById(R.id.verse_text)
        verseTitle = v.findViewById(R.id.verse_title)
        super.onViewCreated(v, savedInstanceState)
    }

    private fun onMediaUrlFailed(media: MediaItem) {
        if (isDestroyed) {
            return
        }
        // The fallback load passes no failure callback, so a second failure does not trigger
        // another retry.
        media.hasCompressedUrlFailed = true
        val url = media.url
        loadImage(url, imageView, null)
    }

    /**
     * Returns null while the base class has no cached bitmap; otherwise it returns the view's
     * drawing cache, merged with the QR-code drawable and a 6 dp value when subType is 2.
     */
    public fun createPosterBitmap(): Bitmap? {
        val bitmap = getCachedBitmap()
        if (bitmap == null) {
            return null
        }


        //add watermark to the poster
        view?.isDrawingCacheEnabled = true
        var postcard:Bitmap?
        if (NewsDetailConfig.subType == 2) {
            postcard = BitmapUtils.mergeBitmaps(view?.drawingCache, BitmapFactory.decodeResource(resources, R.drawable.mg_qrcode_postcard), null, DimenUtils.dpToPx(context, 6f).toInt())
        } else {
            postcard = view?.drawingCache
        }

        return postcard
    }

    override fun bindNewsItem(i: NewsItem?) {
        // The "media" argument must be present; without it this cast throws.
        val media = arguments?.getSerializable("media") as MediaItem
         var bitmap = BitmapFactory.decodeResource(resources, R.drawable.news_item_replace_photo)
        // The placeholder is resized to the media's width and height only when isLegal holds, so
        // it takes the image's size until the real image arrives.
        if (media.isLegal) {
            bitmap = BitmapUtils.resize(bitmap, media.width, media.height)
        }

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
        val url = media.getURL(context)

        loadImage(url, imageView) { onMediaUrlFailed(media) }


        // 106: daily verse item
        if (i?.itemType == 106) {
            val dailyVerse = i.dailyVerse ?: return
            var tf:Typeface?
            if (dailyVerse.trans == null) {
                // With no translation the Arabic text and font are used; otherwise the upper-cased
                // translation is shown in the Latin display font, which the title shares.
                tf = Typeface.createFromAsset(context.getAssets(), "arabic.ttf")
                verseText?.text = (i.dailyVerse.arabic)
            } else {
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue-Regular.otf")
                verseText?.text = (dailyVerse.trans.toUpperCase())
            }
            verseText?.setTypeface(tf)
            verseTitle?.setTypeface(tf)
            verseTitle?.text = i.title
        }
    }

}

/*
 * Shows one image media item: it decodes a placeholder bitmap, resizes it to the media's width and
 * height, then loads the media URL. If that load fails, it retries once with media.url. For
 * daily-verse items it fills the verse text and title with a font from assets. captureDrawingCache
 * turns the rendered view into a bitmap and adds the QR postcard drawable when subType is 2. Views
 * are looked up by id on every access, so they are null before onCreateView and after the view is
 * destroyed.
 */
package galvinex.com.news.detail.impl.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import common.BitmapUtils

import galvinex.com.news.R
import galvinex.com.news.entity.v2.MediaItem
import galvinex.com.news.entity.v2.NewsItem

import unnamed.DimenUtils

class ImageMediaFragment : BaseMediaFragment() {

    /**
     * Each getter calls findViewById again on every read rather than caching, and yields null
     * whenever the fragment has no view.
     */
    private val image: ImageView? get() = view?.findViewById(R.id.image)
    private val verse_text: TextView? get() = view?.findViewById(R.id.verse_text)
    private val verse_title: TextView? get() = view?.findViewById(R.id.verse_title)

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_media_image, container, false)
    }

    /**
     * Returns null while the base class's loadedBitmap() is null, so nothing is captured before an
     * image has loaded.
     */
    fun captureDrawingCache(): Bitmap? {
        if (loadedBitmap() == null) {
            return null
        } else {
            // The drawing cache has to be enabled before drawingCache is read, otherwise the view
            // does not render into it.
            view?.isDrawingCacheEnabled = true
            if (newsItem.subType == 2) {
                // For subType 2, the captured view and the QR postcard drawable are merged,
                // passing 6 dp run through DimenUtils.dpToPx as the last argument.
                return BitmapUtils.mergeBitmaps(view?.drawingCache, BitmapFactory.decodeResource(resources, R.drawable.mg_qrcode_postcard),
                        null, DimenUtils.dpToPx(context, 6f).toInt())
            } else {
                return view?.drawingCache
            }
        }
    }

    override fun bindNews(news: NewsItem?) {
        // The media item must be stored in the arguments under "media"; if it is missing, the cast
        // of null to the non-null MediaItem throws.
        val media:MediaItem = arguments.getSerializable("media") as MediaItem

        var defaultHolder = BitmapFactory.decodeResource(resources, R.drawable.news_item_replace_photo)
        // The placeholder is only resized when isLegal holds; otherwise it keeps its decoded size.
        if (media.isLegal) {
            defaultHolder = BitmapUtils.resizeBitmap(defaultHolder, media.width, media.height)
        }


        // decodeResource can return null, so the image view is left untouched in that case.
        if (defaultHolder != null) {
            image?.setImageBitmap(defaultHolder)
        }


        val originalUrl = media.getURL(context)
        // Falls back to the uncompressed url when loading fails
        loadImage(originalUrl, image, Runnable {
            // The fallback can run after the fragment is gone, so it stops here instead of
            // touching a dead view.
            if (isDestroyed) {
                return@Runnable
            }
            // The failure is recorded on the shared media object before retrying. The retry passes
            // null, so a second failure triggers no further fallback.
            media.hasCompressedUrlFailed = true
            loadImage(media.url, image, null)
        })

        if (news != null) {
            if (news.itemType == 106) {
                if (news.dailyVerse != null) {
                    val typeface: Typeface
                    // With no translation, the Arabic text is shown in arabic.ttf. Otherwise the
                    // translation is upper-cased and shown in Bebas Neue, and the title uses the
                    // same typeface either way.
                    if (news.dailyVerse.trans == null) {
                        typeface = Typeface.createFromAsset(context.assets, "arabic.ttf")
                        verse_text?.setText(news.dailyVerse.arabic)
                    } else {
                        typeface = Typeface.createFromAsset(context.assets, "fonts/BebasNeue-Regular.otf")
                        verse_text?.setText(news.dailyVerse.trans.toUpperCase())
                    }
                    verse_text?.setTypeface(typeface)
                    verse_title?.setTypeface(typeface)
                    verse_title?.setText(news.title)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

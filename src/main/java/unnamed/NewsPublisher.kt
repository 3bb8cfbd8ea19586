/*
 * Publishes a user post built from a NewsItem template. buildNewsItem fills an UploadingNewsItem
 * with the owner's details and brief, then starts publishing at once. Publishing first uploads the
 * image as a multipart form to file/upload through OkHttp; UploadCallback stores the returned
 * URLs, and on success submitPost sends the post through the news provider. Once URLs are stored,
 * republish skips the upload and resubmits with them. onUploadingStart receives a cancel listener
 * for the progress UI, and onUploadFinished gets the created item or null.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Handler
import android.widget.Toast
import galvinex.com.news.R
import galvinex.com.news.detail.comments.AbstractUser
import galvinex.com.news.detail.impl.publish.UploadingNewsItem
import galvinex.com.news.entity.v2.NewsItem
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus

class NewsPublisher(
    private val context: Context,
    private val newsItem: NewsItem,
    private val onUploadingStart: (cancelListener: DialogInterface.OnCancelListener) -> Unit,
    val onUploadFinished: (postCreatedResponse: NewsItem?) -> Unit) {

    /**
     * Set by UploadCallback after a successful upload; while it is non-null, publish reuses it
     * instead of uploading again.
     */
    internal var uploadedUrls: ArrayList<String>? = null
    /**
     * Set by buildNewsItem; until then republish does nothing.
     */
    private var uploadingItem: UploadingNewsItem? = null
    private var uploadCall: Call? = null

    interface UploadListener {

        fun onUploaded(imageUrls: List<String>)
        fun onUploadFailed()
    }

    /**
     * Retries with the last built item, for example after onUploadFinished(null).
     */
    fun republish(){
        uploadingItem?.apply {
            publish(this)
        }
    }

    private fun publish(post: UploadingNewsItem) {
        if (uploadedUrls == null) {
            // The !! holds because both callers pass the item from buildNewsItem, which always
            // sets bitmap.
            val image = post.bitmap!!
            uploadImages(listOf(image.bitmap), object : UploadListener {
                override fun onUploadFailed() {

                }

                override fun onUploaded(imageUrls: List<String>) {
                    submitPost(imageUrls, post)
                }
            })
        } else {
            // No upload call runs on this path, so the cancel listener is empty.
            onUploadingStart {
            }
            submitPost(uploadedUrls!!, post)
        }
    }

    private fun submitPost(list: List<String>, item: NewsItem) {
        // The uploaded URLs become the post's media array, in the order the server returned them.
        item.media = list.toTypedArray()
        NewsProviderHolder.createProvider().createPost(
            item,
            {response ->
                val newsItem = response?.data
                // On success the caller is told first, then PostCreatedEvent goes to the default
                // EventBus; a response without data shows the server's msg instead.
                if (newsItem != null) {
                    onUploadFinished(newsItem)
                    EventBus.getDefault().post(PostCreatedEvent(newsItem))
                } else {
                    onUploadFinished(null)
                    Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
                }
            }, { err->
                onUploadFinished(null)
                Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
            }
        )
    }

    fun buildNewsItem(bitmap: Bitmap, owner: AbstractUser, brief: String): UploadingNewsItem {

        uploadingItem = UploadingNewsItem(newsItem)
        uploadingItem!!.apply {
            title = ""
            this.brief = brief
            this.bitmap = ImageResult(bitmap)
            ugc = owner.userName
            ugcPicture = owner.picture
            ugcId = owner.userId
            type = 1
            publishedAt = System.currentTimeMillis()
            subType = 11
            authorId = newsItem.authorId
            author = owner.userName
            authorPicture = owner.picture

            // publish runs before the return, so the upload is already enqueued when the caller
            // receives the item.
            publish(this)
        }

        return uploadingItem!!
    }

    fun cancelUpload() {
        uploadCall?.cancel()

    }

    fun uploadImages(
            images: List<Bitmap>,
            callback: UploadListener
    ) {
        // Handler() binds to the calling thread's Looper, so UploadCallback's results run back on
        // this thread; a thread without a Looper throws here.
        val handler = Handler()
        val url = ApiUrls.baseUrl + "file/upload"
        val requestBody = OkHttpClient()
            .newCall(
            Request.Builder()
                .url(url)
                .post(
                    MultipartBody.Builder().setType(MultipartBody.FORM).apply {

                       // Each image is scaled with BitmapUtils.scale(image, 1000f) and encoded as
                       // quality-100 JPEG; the function and type fields are added once per image,
                       // so two images send each field twice.
                       images.forEach { image ->
                           val bos = ByteArrayOutputStream()
                           BitmapUtils.scale(image, 1000f).compress(Bitmap.CompressFormat.JPEG, 100, bos)
                           val bytes = bos.toByteArray()

                           addFormDataPart("function", "community")
                           addFormDataPart("type", "image")
                           addFormDataPart(
                               "files",
                               "post.jpeg",
                               RequestBody.create(
                                   "image/jpeg".toMediaType(),
                                   bytes)
                           )
                       }
                    }.build())
                .build()).also {
                    // Kept so cancelUpload and the progress UI's cancel listener can abort this
                    // call.
                    uploadCall = it
                    it.enqueue(UploadCallback(handler, callback, this))
                }

        onUploadingStart {
            uploadCall?.cancel()
        }
    }
}

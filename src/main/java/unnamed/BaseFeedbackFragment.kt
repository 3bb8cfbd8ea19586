/*
 * Hosts a feedback form: subclasses add their own views through attachFeedbackView and supply the
 * request body through buildJsonParams, while this class handles the comment and email fields and
 * the sending. Tapping a comment or email text view opens one shared EditText inside
 * group_comment, and currentMode records which field is being edited. Hiding that overlay copies
 * the edited text back into the field. Submitting checks any typed email and shows progress; when
 * LoginChecker reports a user, it fetches that user's stored email before sendFeedback posts. The
 * response status then decides between a thank-you dialog and a failure toast.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.galvinex.solat.R
import com.galvinex.solat.common.fragment.BaseFragment
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

abstract class BaseFeedbackFragment : BaseFragment(), MenuIdProvider {

    /**
     * Values for currentMode; they only decide which text view receives the shared input's text
     * when the overlay is hidden.
     */
    private val commentMode = 0
    private val emailMode = 1
    /**
     * Assigned in onViewCreated, so attachFeedbackView must not run before the view exists, or
     * this lateinit access throws.
     */
    private lateinit var container: ViewGroup
    private lateinit var groupComment: View

    private lateinit var feedbackCommentTv: TextView
    private lateinit var feedbackCommentInput: EditText
    private lateinit var feedbackCommentHideBtn: View
    private lateinit var btnSubmit: View
    lateinit var inputMethodManager: InputMethodManager
    private var defaultText = ""
    private var currentMode = commentMode

    /**
     * Adds a subclass view to the container and makes any feedback_comment_tv or feedback_email_tv
     * inside it open the shared editor; a view without those ids is added with no listeners.
     */
    fun attachFeedbackView(v: View) {
        container.addView(v)
        val commentV = v.findViewById<TextView>(R.id.feedback_comment_tv)
        commentV?.setOnClickListener {
            showCommentInput(commentV, it)
        }

        val emailV = v.findViewById<TextView>(R.id.feedback_email_tv)
        emailV?.setOnClickListener {
            showEmailInput(emailV, it)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.layout_base_feedback, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getMenuId(): Int {
        return R.menu.invisible_menu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)
        groupComment = view.findViewById(R.id.group_comment)
        feedbackCommentInput = view.findViewById(R.id.feedback_comment_input)
        feedbackCommentTv = view.findViewById(R.id.feedback_comment_tv)
        feedbackCommentHideBtn = view.findViewById(R.id.feedback_comment_hide_btn)
        btnSubmit = view.findViewById(R.id.btn_submit)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Tapping the overlay background and tapping the hide button both close the editor and
        // write its text back.
        groupComment.setOnClickListener {
            onHideClick(view,it)
        }
        feedbackCommentHideBtn.setOnClickListener {
            onHideClick(view,it)
        }
        btnSubmit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun showCommentInput(tv: TextView, v: View) {
        currentMode = commentMode
        groupComment.visibility = View.VISIBLE
        feedbackCommentInput.requestFocus()
        // The input takes the tapped field's hint and current text, so editing resumes from what
        // was entered before.
        feedbackCommentInput.hint = tv.hint
        feedbackCommentInput.setText(tv.text)
        inputMethodManager.showSoftInput(feedbackCommentInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showEmailInput(tv: TextView, v: View) {
        currentMode = emailMode
        groupComment.visibility = View.VISIBLE
        feedbackCommentInput.requestFocus()
        // The email editor always uses the optional-email hint instead of the tapped view's own
        // hint.
        feedbackCommentInput.hint = context.getString(R.string.email_optional)
        feedbackCommentInput.setText(tv.text)
        inputMethodManager.showSoftInput(feedbackCommentInput, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Looks up the target field in the fragment root v by the id that matches currentMode, then
     * hides the keyboard using the input's window token.
     */
    private fun onHideClick(v: View, v2:View) {
        groupComment.visibility = View.GONE
        if (currentMode == commentMode) {
            v.findViewById<TextView>(R.id.feedback_comment_tv)?.text = feedbackCommentInput.text
        }
        if (currentMode == emailMode) {
            v.findViewById<TextView>(R.id.feedback_email_tv)?.text = feedbackCommentInput.text
        }
        inputMethodManager.hideSoftInputFromWindow(feedbackCommentInput.windowToken, 0)
    }


    private fun onSubmitClick(v: View) {
        submitFeedback()
    }

    /**
     * Subclasses return the base JSON body; sendFeedback then puts remark, uId and email on it,
     * replacing any keys with the same names.
     */
    @Throws(JSONException::class)
    abstract fun buildJsonParams(): JSONObject


    /**
     * Dismissing the dialog in any way, including through OK, finishes the hosting activity.
     */
    open fun showThankYouDialog() {
        AlertDialog.Builder(context)
                .setTitle(R.string.title_thank_you)
                .setMessage(R.string.thanks_for_feedback)
                .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
                .setOnDismissListener { activity?.finish() }
                .show()
    }


    fun isValidEmail(email: String) : Boolean {
        val p = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE)
        val m = p.matcher(email)
        return m.matches()
    }

    open fun submitFeedback() {
        // An empty email field skips validation; only non-empty text has to pass isValidEmail.
        val email = (view?.findViewById<TextView>(R.id.feedback_email_tv)?.text?:"").toString()
        if (email.isNotEmpty() && !isValidEmail(email)) {
            Toast.makeText(context, R.string.not_valid_email, Toast.LENGTH_LONG).show()
            return
        }
        // Only sendFeedback's response callbacks close this progress dialog, so the no-user,
        // success and error branches below each call sendFeedback.
        showProgressDialog()
        val userManager = LoginChecker(context)
        val user = userManager.user
        if (user == null) {
            sendFeedback(null, null)
            return
        }
        val GetUserInfoRequest = LogoutRequest()
        // Uses datas.email only when it is present, non-null and non-empty; otherwise, or when the
        // request fails, feedback is sent with a null account email.
        GetUserInfoRequest.request(user.userId.toString(), { json ->
            val jsonObject = JSONObject(json)
            var userEmail = null as String?

            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {
                val datas = jsonObject.getJSONObject("datas")
                if (datas.has("email") && !datas.isNull("email")) {
                    val email = datas.getString("email")
                    if (email.isNotEmpty()) {
                        userEmail = email
                    }
                }
            }
            sendFeedback(user.userId.toString(), userEmail)
        }, { error ->
            sendFeedback(user.userId.toString(), null)
        })
    }

    fun sendFeedback(uId:String?, email:String?) {
        val json = buildJsonParams()
        json.put("remark", feedbackCommentTv.text.toString())
        // For a signed-out user uId is null, and putting null removes the key instead of storing a
        // JSON null.
        json.put("uId", uId)
        val email2 = (view?.findViewById<TextView>(R.id.feedback_email_tv)?.text?:"").toString()
        json.put("email", if (email!=null) email + if (email2.isNotEmpty()) ";"+email2 else "" else email2)

        FeedbackRequest().post(json, { json ->
            if (isDestroyed) return@post
            dismissProgressDialog()

            // A missing or null status stays 0 and counts as failure; status 1 shows the thank-you
            // dialog, while 0 or -1 shows the failure toast.
            var status = 0

            val jsonObject = JSONObject(json)
            if(jsonObject.has("status") && !jsonObject.isNull("status")) {
                status = jsonObject.getInt("status")
            }

            if (status > 0) {
                showThankYouDialog()
            } else {
                Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show()
            }
        }, { error ->
                    if (isDestroyed) return@post
                    Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show()
                    dismissProgressDialog()
                }
        )
    }
}

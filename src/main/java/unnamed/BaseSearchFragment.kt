/*
 * Base screen for a search bar with a back button, a text box, a search button and a clear button,
 * leaving what a search does to subclasses through onSearch. onViewCreated must run first: it
 * binds the views and the input method manager that every other method reads, and it wires the
 * listeners. A search can start from the keyboard's search action or from the search button, and
 * both wrap the current text in a Keyword. The clear button empties the box and reopens the
 * keyboard, while a text watcher keeps the search button's enabled state in step with the text.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.galvinex.solat.R
import com.galvinex.solat.common.fragment.BaseFragment
import galvinex.com.mplus.search.Keyword

abstract class BaseSearchFragment : BaseFragment() {
    private lateinit var btnBack: View
    private lateinit var searchInput: EditText
    private lateinit var btnSearch: View
    private lateinit var searchClear: View
    lateinit var inputMethodManager: InputMethodManager

    private fun finishOnClick(view: View) {
        activity?.finish()
    }

    /**
     * Only the keyboard's search action starts a search; any other action id is ignored, and event
     * may be null.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val word = searchInput.text.toString()
            onSearch(Keyword(word))
        }
        // Returning false marks the action as not consumed, so the editor's default handling still
        // runs after the search.
        return false
    }

    abstract fun onSearch(keyword: Keyword)

    private fun onSearchClick(view: View) {
        val word = searchInput.text.toString()
        onSearch(Keyword(word))
    }

    private fun onClearClick(view: View) {
        searchInput.setText("")
        // Focus and the keyboard come back after clearing, so the user can type a new query at
        // once.
        showKeyboard()
    }

    fun hideKeyboard() {
        // The flags value 0 hides the keyboard with no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(searchInput.windowToken, 0)
    }

    fun showKeyboard() {
        searchInput.requestFocus()
        inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnBack = view.findViewById(R.id.btn_back)
        searchInput = view.findViewById(R.id.search_input)
        btnSearch = view.findViewById(R.id.btn_search)
        searchClear = view.findViewById(R.id.search_clear)
        val inputMethodServiceName = Context.INPUT_METHOD_SERVICE
        // context!! throws if the fragment is not attached when the view is created.
        val systemService = context!!.getSystemService(inputMethodServiceName)
        inputMethodManager = systemService as InputMethodManager

        btnBack.setOnClickListener { v -> finishOnClick(v) }
        searchInput.setOnEditorActionListener { v: TextView, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only while the box holds at least one character; a null
                // Editable counts as length 0.
                btnSearch.isEnabled = (s?.length ?: 0) > 0
            }
        })
        btnSearch.setOnClickListener { v -> onSearchClick(v) }
        searchClear.setOnClickListener { v -> onClearClick(v) }
    }
}

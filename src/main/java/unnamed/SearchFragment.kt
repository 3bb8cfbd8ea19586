/*
 * Search screen that matches the query against tab shortcuts and hosts a result list below them.
 * The starting "keyword" argument fills the input, filters the shortcuts shown in a horizontal
 * strip, and is passed on to a child ResultFragment. Each search saves the keyword, forwards it to
 * that child, refilters the strip and hides the keyboard. Tapping a shortcut's icon opens its
 * target. onSearch reaches the child through a lateinit field, so it must run after onViewCreated.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvinex.terminal.TerminalActivity
import galvinex.com.common.base.BaseTerminalActivity
import galvinex.com.mplus.R
import galvinex.com.mplus.search.Keyword

class SearchFragment : BaseSearchFragment() {
  private lateinit var search_input: EditText
  private lateinit var recyclerView: RecyclerView
  lateinit var fragment: ResultFragment

  companion object {
    fun start(context: Context, key: String) {
      val bundle = Bundle()
      // The keyword travels in the arguments, where onViewCreated reads it back and also copies it
      // to the result fragment.
      bundle.putString("keyword", key)
      TerminalActivity.start(context, SearchFragment::class.java, bundle, 34)
    }


  }

  private val adapter = object : BaseQuickAdapter<SearchItem, BaseViewHolder>(R.layout.item_search) {
    override fun convert(helper: BaseViewHolder, item: SearchItem) {
      helper.setText(R.id.iconTextView, getString(item.string))
      helper.setImageResource(R.id.iconImageView, item.icon)
      helper.setOnClickListener(R.id.iconImageView) { openItem(item) }
    }
  }

  /**
   * Splits the query on spaces and keeps a tab when its localized label contains any word,
   * ignoring case, in loadTabs order. For example "pray time" against "Prayer Times" matches on
   * both words, but the !in check adds it once. An empty query splits to one empty word, which
   * every label contains, so all tabs show.
   */
  private fun searchAndShow(s: String) {
    val list = mutableListOf<SearchItem>()
    TabConfig.loadTabs(context).forEach { searchItem ->
      val words = s.split(" ")
      val name = context!!.getString(searchItem.string).toLowerCase()
      words.forEach { word ->
        if (name.contains(word, true) && searchItem !in list) list.add(searchItem)
      }
    }
    adapter.setNewData(list)
    // The strip is hidden when no tab matches, so it takes no space above the results.
    recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
  }

  override fun onSearch(keyword: Keyword) {
    keyword.save()
    fragment.search(keyword.keyword)
    searchAndShow(keyword.keyword)
    hideKeyboard()
  }

  fun openItem(item: SearchItem) {
    try {

      // Activity targets are started directly, anything else is hosted as a fragment
      if (item.target.name.endsWith("Activity")) {
        startActivity(Intent(context, item.target))
      } else {
        BaseTerminalActivity.launch(context, item.target as Class<out Fragment>, null, item.flags)
      }

    } catch (e: InstantiationException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    } catch (e: NullPointerException) {
      e.printStackTrace()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_search, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    search_input = view.findViewById(R.id.search_input)
    recyclerView = view.findViewById(R.id.recyclerView)
    val keyword = arguments?.getString("keyword", "")
    search_input.setText(keyword)
    // Places the cursor after the prefilled keyword so typing continues at the end.
    search_input.setSelection(keyword?.length ?: 0)
    recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    recyclerView.adapter = adapter
    searchAndShow(keyword ?: "")
    // The result fragment gets a copy of these arguments, so it receives the same starting
    // keyword.
    fragment = ResultFragment.newInstance(Bundle(arguments))
    childFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
  }
}

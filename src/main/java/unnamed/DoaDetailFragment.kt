/*
 * Shows one item from a list of doa entries, with a player child fragment beneath it.
 * onViewCreated reads the list and start index from the arguments under "extra_data" and "index".
 * It fills the detail area with either a list view or a single-item view, and adds the player.
 * When the player reports a song through setSong, the song's path is matched against each item's
 * mp3Url. A match at a new index swaps in that item's view and makes sure the player is attached.
 * close detaches the player.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvinex.play.model.Song
import com.galvinex.solat.R
import com.galvinex.solat.common.doa.IDoaItem
import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.solat.common.fragment.SwipeablePageFragment

class DoaDetailFragment : BaseFragment(), Playable {
  lateinit var doaList: List<IDoaItem>
  private var currentIndex: Int = -1
  lateinit var quranPlayerFragment: QuranPlayerFragment

  /**
   * Scans in list order and returns the first item whose mp3Url equals the song path, or -1 when
   * none match; setSong relies on -1 to ignore songs outside this list.
   */
  private fun findIndexOf(song: Song?): Int {
    doaList.forEachIndexed { index, iDoaItem ->
      if (iDoaItem.mp3Url() == song?.path)
        return index
    }
    return -1
  }

  override fun close() {
    childFragmentManager.beginTransaction().remove(quranPlayerFragment).commitAllowingStateLoss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_doa_detail_container, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    doaList = arguments?.getSerializable("extra_data") as List<IDoaItem>
    // getInt already yields 0 when "index" is missing; the fallback covers null arguments.
    currentIndex = arguments?.getInt("index") ?: 0
    val title = doaList[currentIndex].getTitle(mGeneralStorage.getLang())
    // The player is kept in a lateinit field that setSong and close both use, so neither may run
    // before onViewCreated has set it.
    quranPlayerFragment = QuranPlayerFragment.Factory.newInstance(title, arguments!!)
    quranPlayerFragment.onDataLoaded(title, doaList)
    childFragmentManager.beginTransaction()
      .replace(
        R.id.doa_detail_placeholder,
        if (arguments?.getBoolean("isQuran", false) == true) {
          DoaListFragment.newInstance(doaList, currentIndex)
        } else {
          DoaFragment.newInstance(doaList, currentIndex)
        }
      )
      .add(R.id.player_placeholder, quranPlayerFragment)
      .commitAllowingStateLoss()

  }

  companion object {
    fun newBundle(
      list: List<IDoaItem>,
      index: Int,
      isQuran: Boolean = false
    ): Bundle {
      val args = SwipeablePageFragment.createArgsWithFlag(list, index, 0)
      args.putBoolean("isQuran", isQuran)
      return args
    }

    fun newInstance(
      list: List<IDoaItem>,
      index: Int
    ): DoaDetailFragment {
      return DoaDetailFragment().apply {
        // isQuran is left at its default false here, so fragments built this way always open the
        // single-item view.
        arguments = newBundle(list, index)
      }
    }
  }

  override fun setSong(song: Song?, isPlaying: Boolean) {
    val index = findIndexOf(song)
    log("onPlayUpdated: $index, $isPlaying")
    if (index < 0) {
      return
    }
    val transaction = childFragmentManager.beginTransaction()
    // The detail view is rebuilt only on a change of item: at currentIndex 2 a song matching item
    // 3 replaces it with item 3's view, while a repeat of item 2 keeps the existing one.
    if (currentIndex != index) {
      transaction.replace(R.id.doa_detail_placeholder, DoaFragment.newInstance(doaList, index))
    }
    currentIndex = index
    // close may have removed the player, so it is re-added to its placeholder rather than only
    // shown.
    if (quranPlayerFragment.isAdded) {
      transaction.show(quranPlayerFragment)
    } else {
      transaction.add(R.id.player_placeholder, quranPlayerFragment)
    }
    transaction.commitAllowingStateLoss()
  }
}

/*
 * Chapter-list screen that registers with EventBus while its view exists. The language dialog is
 * shown only when GeneralStorage.isFirstTime returns true for "guide_quran_language". Each
 * LanguageChangedEvent is forwarded to the ChapterFragment in the R.id.list_proxy container.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvinex.solat.R
import com.galvinex.solat.quran.ChapterFragment
import com.galvinex.solat.storage.GeneralStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QuranFragment : BaseFragment2() {

    private fun showLanguageGuide() {
        val generalStorage = GeneralStorage(context)
        if(generalStorage.isFirstTime("guide_quran_language")) {
            val dialog = LanguageSelectionFragment();
            dialog.show(childFragmentManager, "language_dialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.list_chapter_frag_no_header, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLanguageChanged(event: LanguageChangedEvent) {
        // This is a non-null cast, so it throws if the container holds no ChapterFragment when the
        // event arrives.
        val fragment = childFragmentManager.findFragmentById(R.id.list_proxy) as ChapterFragment
        fragment.changeLanguage(event.language)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        showLanguageGuide()
    }
}

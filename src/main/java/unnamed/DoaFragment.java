package unnamed;

import com.galvinex.solat.common.doa.IDoaItem;
import com.galvinex.solat.common.fragment.SwipeablePageFragment;

import java.util.List;

/**
 * A doa or prayer page over a list of them: its title, Arabic, romanised and translated text.
 * Swiping or the header buttons open the neighbouring item.
 */
public class DoaFragment extends QuranBaseFragment {

    public static DoaFragment newInstance(List<? extends IDoaItem> list, int index) {
        DoaFragment fragment = new DoaFragment();
        fragment.setArguments(SwipeablePageFragment.createArgs(list, index));
        return fragment;
    }

    @Override
    protected QuranBaseFragment createDetailFragment() {
        return new DoaFragment();
    }

    @Override
    protected String getChapterTitle(IDoaItem currentItem) {
        return currentItem.getTitle(lang);
    }
}

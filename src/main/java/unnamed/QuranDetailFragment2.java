/*
 * Shows one chapter at a time inside a drawer layout and moves through the chapter list stored in
 * the arguments. onCreateView registers with EventBus, reads the list and builds the drawer menu,
 * and onViewCreated then shows the chapter at index. Each chapter switch sets a new title bar,
 * replaces the child QuranDetailFragment and creates a fresh QuranPlayerFragment. The player panel
 * is added and removed on demand, with playerShown tracking it. EventBus events refresh the menu's
 * favourites, notes and readings, or hide the player.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.SwipeablePageFragment;

import galvinex.com.common.base.BaseTerminalActivity;
import galvinex.com.common.base.MenuProvider;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.anim.ReverseVerticalAnimator;

import net.simonvt.menudrawer.DraggableDrawer;
import net.simonvt.menudrawer.MenuDrawer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuranDetailFragment2 extends QuranMenuFragment<QuranDetailFragment2> implements MenuProvider {

    private DraggableDrawer drawer;
    private View blurView;

    private List<? extends ChapterInfo> items;
    /**
     * Set true by showPlayer and false by hidePlayer. onPlayClicked and back handling read it to
     * decide whether to close the panel.
     */
    private boolean playerShown = false;
    private QuranDetailFragment detailFragment;
    private QuranPlayerFragment playerFragment;
    private QuranMenu adapter;

    public QuranDetailFragment2() {
    }

    /**
     * Only builds arguments. "from_source" is later passed to every QuranDetailFragment this
     * fragment creates.
     */
    public static Bundle newInstanceWithSource(List<? extends ChapterInfo> items, int index, int verse, String source) {
        Bundle args = SwipeablePageFragment.createArgsWithFlag(items, index, 0);
        args.putInt("verse", verse);
        args.putString("from_source", source);
        return args;
    }

    private int getFlag(int index) {
        log("getFlag: " + index + "," + getItems().size());
        // Index 0 is tested first, so a one-chapter list gives 1. With 5 chapters, index 4 gives 2
        // and index 2 gives 0.
        return index == 0 ? 1 : index == getItems().size() - 1 ? 2 : 0;
    }


    /**
     * No "from_source" key is added here, so later getString lookups for it find nothing.
     */
    public static QuranDetailFragment2 newInstance2(List<? extends ChapterInfo> itemList, int index, int verse) {
        QuranDetailFragment2 quranDetailFragment = new QuranDetailFragment2().newInstance(itemList, index, 0);
        quranDetailFragment.getArguments().putInt("verse", verse);
        return quranDetailFragment;
    }

    /**
     * The view is inflated against the title bar container without being attached. A tap opens the
     * picker at the current chapter and verse, and a pick goes through jumpTo.
     */
    private View createTitleView(String chapterName) {
        BaseTerminalActivity activity = (BaseTerminalActivity) l();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar_title_quran, activity.getTitleBarContainer(), false);
        ((TextView) view.findViewById(R.id.titleTv)).setText(chapterName);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list opens no picker.
                if (items.isEmpty()) return;
                QuranPickerDialog quranPickerDialog = new QuranPickerDialog(getContext(), items);
                quranPickerDialog.showDialog(new QuranPickerDialog.OnVersePicked() {
                    @Override
                    public void onPicked(int chapterIndex, int verseIndex) {
                        jumpTo(chapterIndex, verseIndex);
                    }
                }, index, detailFragment.getCurrentVerseIndex());
            }
        });
        return view;
    }

    private void loadData() {
        // The cast is unchecked. This must run before setupDrawer and onViewCreated, because both
        // read items.
        items = (List<? extends ChapterInfo>) getArguments().getSerializable("extra_data");
    }


    /**
     * Stops the shared QuranPlayer singleton, then removes the current player panel.
     */
    private void stopPlayback() {
        QuranPlayer.getInstance().stopPlayback();
        hidePlayer();
    }


    @Override
    protected FragmentAnimator onCreateFragmentAnimation() {
        // Flag 1 uses the default vertical animator and flag 2 the reverse one. Any other value
        // falls back to the superclass animation.
        switch (flag) {
            case 1:
                return new DefaultVerticalAnimator();
            case 2:
                return new ReverseVerticalAnimator();

        }
        return super.onCreateFragmentAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The verse defaults to 0 when the argument is absent.
        int verseIndex = getArguments().getInt("verse", 0);
        showItemAt(items.get(index), verseIndex);
    }

    private void setupDrawer(MenuDrawer menuDrawer) {
        // The layout places the drawer at the end (mdPosition), which is the left in right-to-left
        // layouts.
        adapter = new QuranMenu(this, menuDrawer, items);
        // The toggle saves the choice to storage and, if a chapter is showing, applies it to that
        // chapter at once.
        adapter.setAnnotationChecked(mGeneralStorage.needAnnotation(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mGeneralStorage.needAnnotation(isChecked);
                if (detailFragment != null) {
                    detailFragment.setUseFormattedText(isChecked);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each new view registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item toggles the drawer, and the press is reported as handled.
        drawer.toggleMenu(true);
        return true;
    }

    /**
     * called to display an {@link QuranDetailFragment}.
     */
    private void showItemAt(ChapterInfo chapter, int verseIndex) {
        showItem(chapter, verseIndex, false);

    }

    /**
     * Each call replaces both child fragments. The previous playerFragment must be removed before
     * this call reassigns it, which is why callers run stopPlayback first.
     */
    private void showItem(ChapterInfo chapter, int verseIndex, boolean autoplay) {
        BaseTerminalActivity activity = (BaseTerminalActivity) l();
        activity.setTitleBarView(createTitleView(chapter.getTitle()));
        // getFlag reads index, so callers update index before calling.
        detailFragment = QuranDetailFragment.newInstance(chapter, verseIndex, getFlag(index), getArguments().getString("from_source"), autoplay);
        playerFragment = QuranPlayerFragment.Factory.newInstance(chapter.getTitle(), getArguments());

        getChildFragmentManager().beginTransaction().replace(R.id.quranHolder, detailFragment).commit();
        updateNavButtons();
    }

    /**
     * called to go to the next chapter.
     */
    @Override
    public void showNext() {
        // At the last chapter nothing happens, and playback continues.
        if (index + 1 < getItems().size()) {
            if (detailFragment != null) {
                detailFragment.stopCurrentVerseItem();
            }
            // This runs before showItemAt reassigns playerFragment, so the panel that is removed
            // is the one currently shown.
            stopPlayback();
            showItemAt(getItems().get(++index), 0);
        }
    }

    public void nextWithAnim() {
        if (index + 1 < getItems().size()) {
            if (detailFragment != null) {
                detailFragment.stopCurrentVerseItem();
            }
            stopPlayback();
            // Same as showNext, except the new chapter is created with autoplay set to true.
            showItem(getItems().get(++index), 0, true);
        }
    }

    public void pause() {
        if (detailFragment != null) {
            detailFragment.stopCurrentVerseItem();
        }
    }

    public boolean isPlaying() {
        // True only when a chapter is showing and the shared player has started and is not paused.
        return detailFragment != null && QuranPlayer.getInstance().hasStarted() && !QuranPlayer.getInstance().isPaused();
    }

    public void resume() {
        if (detailFragment != null) {
            // Toggles the chapter's play state rather than forcing playback on.
            detailFragment.togglePlayPause();
        }
    }

    /**
     * called to go to the previous chapter.
     */
    @Override
    public void showPrevious() {
        if (index > 0) {
            if (detailFragment != null) {
                detailFragment.stopCurrentVerseItem();
            }
            stopPlayback();
            showItemAt(getItems().get(--index), 0);
        }
    }

    public void jumpTo(int chapterIndex, int verseIndex) {
        // In the same chapter, the current detail fragment scrolls to verseIndex minus 1, so
        // picking verse 3 passes 2. A different chapter is rebuilt with verseIndex unchanged.
        if (index == chapterIndex) {
            if (detailFragment != null) {
                detailFragment.jumpToVerse(verseIndex - 1);
            }
        } else {
            index = chapterIndex;
            stopPlayback();
            showItemAt(items.get(chapterIndex), verseIndex);
        }
    }

    @Override
    protected void onThemeClicked() {
        Navigator.Companion.open(getContext(), QuranThemeFragment.class, null);
    }

    @Override
    protected void onPlayClicked() {
        // The play button shows the panel when hidden and hides it when shown.
        if (playerShown) {
            hidePlayer();
        } else {
            showPlayer();
        }
    }

    /**
     * Creates a new instance of this fragment.
     */
    @Override
    protected QuranDetailFragment2 createFragment(Bundle args) {
        return new QuranDetailFragment2();
    }

    /**
     * called on destroy; releases the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is released when this fragment is destroyed, not when its view is.
        QuranPlayer.getInstance().destroy();
    }

    @Override
    protected List<? extends ChapterInfo> getItems() {
        return items;
    }

    @Override
    protected boolean isGestureEnabled() {
        return false;
    }

    @Override
    public int getMenuId() {
        return R.menu.quran;
    }

    public ChapterInfo getTitle() {
        return items.get(index);
    }

    public void onSlide(float change) {
        log("change: " + change);
        // The slide amount is halved before being applied as alpha on black, so a slide of 1.0
        // passes 0.5 and 0.4 passes 0.2.
        blurView.setBackgroundColor(Color.parseColor(DimenUtils.applyAlpha("#000000", change * 0.5f)));
    }

    /**
     * Also reached through stopPlayback, drawer state 8, back presses and PlayerHiddenEvent.
     */
    public void hidePlayer() {
        playerShown = false;
        getChildFragmentManager().beginTransaction().remove(playerFragment).commit();
    }

    public void showPlayer() {
        playerShown = true;
        // The player plays the verses the chapter view has loaded so far.
        playerFragment.onDataLoaded(getTitle().getTitle(), detailFragment.getItems());
        // Transaction failures are printed and swallowed.
        try {
            getChildFragmentManager().beginTransaction().replace(R.id.player_placeholder, playerFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getPlayerPosition() {
        if (playerShown) {
            // The panel's height is read only while the player is shown; otherwise it is 0.
            return playerFragment.getView() != null ? playerFragment.getView().getHeight() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // An open player panel takes the back press, so the fragment stays.
        if (playerShown) {
            hidePlayer();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);

        View view = inflater.inflate(R.layout.fragment_quran_detail, container, false);
        drawer = (DraggableDrawer) view.findViewById(R.id.drawer);
        drawer.setOnDrawerStateChangeListener(new MenuDrawer.OnDrawerStateChangeListener() {
            @Override
            public void onDrawerSlide(float slideOffset, int position) {

            }

            @Override
            public void onDrawerStateChange(int oldState, int newState) {
                // Hides the player only when the drawer actually changes state and the new state
                // is 8.
                if (newState != oldState && newState == 8) {
                    QuranDetailFragment2.this.hidePlayer();
                }
            }
        });
        blurView = (View) view.findViewById(R.id.blury);
        // Items must load before setupDrawer, because QuranMenu receives the list.
        loadData();
        setupDrawer((MenuDrawer) view.findViewById(R.id.drawer));
        return view;
    }

    /**
     * The subscription is on Object, and the checks below select the three event types that
     * matter. The adapter is set in onCreateView.
     */
    @Subscribe
    public void onItemStatusChangeEvent(Object event) {
        if (event instanceof FavouriteChangedEvent) {
            adapter.refreshFavourites(((FavouriteChangedEvent) event).getData());
        }
        if (event instanceof NoteChangedEvent) {
            adapter.refreshNotes(((NoteChangedEvent) event).getData());
        }
        if (event instanceof TickChangedEvent) {
            adapter.refreshReadings(((TickChangedEvent) event).getData());
        }
    }

    @Subscribe
    public void onHidePlayerEvent(PlayerHiddenEvent playerHiddenEvent) {
        hidePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}

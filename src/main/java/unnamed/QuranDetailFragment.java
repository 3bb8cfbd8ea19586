/*
 * Shows the verses of one Quran chapter or juz in a RecyclerView and plays their audio. Verses
 * load a page at a time from the local FavouriteRepository, or from QuranApi when the local set is
 * incomplete; fetched verses are stored, missing translations are filled in, and the result is
 * appended to the adapter. Chapters other than 1 and 9 get a basmalah header row first, so adapter
 * positions sit one above 0-based verse indices wherever hasBasmalah() is true. Playback steps
 * playingPosition through the adapter data, and onCompletionListener repeats or advances each
 * verse. Scroll listeners drive a floating button through a small state machine.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.solat.R;
import com.galvinex.solat.common.entity.Favouritable;
import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.solat.quran.entity.QuranItem;
import com.galvinex.solat.quran.entity.QuranList;
import com.galvinex.solat.quran.entity.QuranTranslation;
import com.galvinex.solat.quran.entity.TranslationList;
import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.common.view.recycler.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import java.util.Collection;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The host can call reload() to rerun loadData from the fragment arguments, and isEmpty() to check
 * whether the adapter holds any rows.
 */
public class QuranDetailFragment extends BaseFragment implements Reloadable {
  /**
   * Global index of the section's first verse, from ChapterInfo.getStartIndex(); the next page
   * starts at startIndex + loadedCount.
   */
  private int startIndex;

  /**
   * Verse count of the section, without the basmalah header row.
   */
  private int totalVerses;

  /**
   * 1-based verse to scroll to after the next addVerses, or 0 for none; loadMoreVerses also widens
   * its first page to reach it.
   */
  private int targetVerse;

  private ContentLoader presenter;

  private View progressBar;

  private RecyclerView recyclerView;

  private QuranDetailFragment2 parentFragment;

  private View fabView;

  private View releaseNextView;

  private QuranFont fontProvider;

  private QuranAnnotationParser textRenderer;

  /**
   * Scale factor multiplied into the base dp text sizes in applyTextScale.
   */
  private float textSizeChange;

  private BaseMultiItemQuickAdapter<QuranItem, BaseViewHolder> adapter;

  private ChapterInfo quranSection;

  /**
   * Verses requested per loadMoreVerses call, unless targetVerse needs a larger page.
   */
  public final int pageSize = 20;

  /**
   * Verses appended so far, not counting the basmalah row; it is the offset for the next page.
   */
  private int loadedCount = 0;

  /**
   * True while a page is in flight, so binding the last row does not start a second load. It is
   * cleared in addVerses or when the fetch returns null or an error.
   */
  private boolean isLoading = false;

  /**
   * Completed plays of the current verse, compared with the stored loop time in
   * onCompletionListener.
   */
  private int loopCount = 0;

  /**
   * Adapter position whose item menu is shown, or -1 for none.
   */
  private int selectedPosition = -1;

  /**
   * Adapter position being played and highlighted, or -1; in chapters with a basmalah, position 0
   * is the header row.
   */
  private int playingPosition = -1;

  /**
   * When true, verse rows take their Arabic text from QuranAnnotationParser instead of the plain
   * arabicText.
   */
  private boolean useFormattedText = false;

  /**
   * The romaji line is filled only when the language code is "id".
   */
  private boolean isIndonesian = false;

  /**
   * Badge background scaled to the first icon size it was requested at; setTextSize clears it so
   * the next bind rescales it.
   */
  private Bitmap numberBitmap;

  /**
   * Set from the "quranPlay" argument and consumed once by the first addVerses.
   */
  private boolean autoPlay = false;

  /**
   * Holder that togglePlayPause delegates to; it is set when a row starts playing, or by the first
   * verse bound at position 0.
   */
  private QuranItemHolder currentHolder;

  /**
   * Holder last bound at position 1, which takes over once the basmalah finishes in playFromStart.
   */
  private QuranItemHolder nextHolder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_quran_detail, container, false);
  }

  /**
   * Matches the EventBus registration made in onViewCreated.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Returns true when every item has a non-empty translation. Otherwise it starts
   * loadTranslations, returns false, and lets the callback append the items, so the caller must
   * not append them again. On that path the progress bar is dismissed inside loadTranslations'
   * success handler.
   */
  private boolean checkTranslations(final List<QuranItem> items, final int startIndex, final int total) {
    final String lang =  mGeneralStorage.getLangString();

    boolean hasxlatedd = true;
    for (QuranItem item : items) {
      if (item.getTranslate() == null || "".equals(item.getTranslate())) {
        hasxlatedd = false;
        break;
      }
    }

    if (hasxlatedd) {
      return true;
    }
    else {
      loadTranslations(items, lang, startIndex, total, new TranslationCallback() {
        @Override public void onComplete() {
          addVerses(items);
        }
      });

      return false;
    }
  }

  /**
   * Shows the one-time feedback-button guide on the row at this adapter position. It stops early
   * if the setting is off, the guide was already seen, or the row, button or cover view is
   * missing.
   */
  private void showFeedbackGuide(final int position){
    if(!Settings2.instance.isFeedbackGuideEnabled(getContext())){
      return;
    }
    if(!mGeneralStorage.isFirstTime("feedback")){
      return;
    }

    final View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
    if(itemView == null){
      return;
    }

    View report = itemView.findViewById(R.id.btn_feedback);
    if(report == null){
      return;
    }

    View view = getView();
    final View cover = view == null ? null : view.findViewById(R.id.cover);
    if(cover == null){
      return;
    }
    // Selecting the row reveals its menu, which holds the feedback button; the cover swallows
    // touches during the 300 ms before the guide appears.
    selectedPosition = position;
    adapter.notifyItemChanged(position);
    // prevent touch events
    cover.setVisibility(View.VISIBLE);

    cover.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    postDelayed(new Runnable() {
      @Override public void run() {
        cover.setVisibility(View.GONE);

        final View report = itemView.findViewById(R.id.btn_feedback);

        View itemView2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_report_quran, null);

        float margin = 15.0f;
        float bottom = 100.0f;

        // Example: a list 1800 px high on a density-3 screen gives 1800 - 300 = 1500. A 1600 px
        // row gives a delta of 100 > 0, so the guide is padded down 1500 px and pointed at the
        // button offset by 15 dp. Shorter rows pad by the row height and anchor on the button view
        // itself.
        int position = (int)(recyclerView.getHeight() - DimenUtils.dpToPx(getContext(), bottom));
        int positionDelta = itemView.getHeight() - position;
        log("position: " + position + ", " + positionDelta);
        if(positionDelta > 0){
          itemView2.setPadding(0, position, 0, 0);

          int margin2 = (int)DimenUtils.dpToPx(getContext(), margin);
          GuideHelper.Companion.showGuide(l(), itemView2, new PointF(report.getX() + margin2, report.getY() + margin2));
        }else{
          itemView2.setPadding(0, itemView.getHeight(), 0, 0);

          GuideHelper.Companion.showGuide(l(), itemView2, report);
        }
      }
    }, 300);
  }

  private void onVerseSelected() {
  }

  /**
   * Incrementing scrollCounter invalidates any pending idle check posted by the scroll listener
   * before the button is hidden.
   */
  private void onUserScrolled() {
    scrollCounter++;

    hideActionButton();
  }

  /**
   * Header row (item type 1) carrying the audio of chapter 1 verse 1, with the host picked by
   * server region; addVerses recognises it by the "001001.mp3" suffix.
   */
  private QuranItem createBasmalahItem(){
    QuranItem item = new QuranItem();
    item.type = 1;
    item.mp3Url = LocaleUtils.isChinaServer() ? "http://res.cn.audio-host.example/quranaudio/001001.mp3" : "http://res.audio-host.example/quranaudio/001001.mp3";
    return item;
  }

  /**
   * Assumes adapter position 0 holds the header item; callers check first that the list is not
   * empty.
   */
  private QuranItem getBasmalahItem(){
    QuranItem item = getItems().get(0);
    item.mp3Url = LocaleUtils.isChinaServer() ? "http://res.cn.audio-host.example/quranaudio/001001.mp3" : "http://res.audio-host.example/quranaudio/001001.mp3";
    return item;
  }

  /**
   * verse is 1-based (0 for none); flag 1 hides the previous-section link and flag 2 hides the
   * next one; quranPlay starts playback once the first page is shown.
   */
  public static QuranDetailFragment newInstance(ChapterInfo quranTitle, int verse, int flag, String from_source, boolean quranPlay) {
    QuranDetailFragment fragment = new QuranDetailFragment();

    Bundle args = new Bundle();
    args.putSerializable("quranTitle", quranTitle);
    args.putInt("verse", verse);
    args.putInt("flag", flag);
    args.putString("from_source", from_source);
    args.putBoolean("quranPlay", quranPlay);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Takes a 0-based verse index and converts it to an adapter position. If the row is loaded, it
   * scrolls there and shows the feedback guide; if not, it loads every remaining verse.
   */
  private void scrollToVerse(int position) {
    if(hasBasmalah()){
      position++;
    }
    if (position >= 0) {
      if (position < adapter.getData().size()) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        final int index = position;
        postDelayed(new Runnable() {
          @Override public void run() {
            showFeedbackGuide(index);
          }
        }, 300);
      }
      else {
        loadAllVerses();
      }
    }
  }

  /**
   * Chapters 1 and 9 get no separate header; the result is also false before quranSection is set.
   */
  private boolean hasBasmalah(){
    return quranSection != null && quranSection.getChapter() != 1 && quranSection.getChapter() != 9;
  }

  /**
   * Load all verses from current index.
   */
  private void loadAllVerses() {
    // Example: startIndex 100, loadedCount 20 and totalVerses 50 request 30 verses from index 120;
    // when nothing remains, nothing is requested.
    int index = startIndex + loadedCount;
    int total = totalVerses - loadedCount;

    if(total == 0){
      return;
    }

    log("load all: " + index +","+ total);
    loadVerses(index, total);
  }

  /**
   * Example: chapter 2 with 286 verses is complete at 287 rows, counting the header.
   */
  private boolean isLastVerseLoaded(){
    return totalVerses + (hasBasmalah() ? 1 : 0) == adapter.getData().size();
  }

  /**
   * Runs only from state 2 (button fully shown): it marks 1 while scaling down, and
   * animateActionButton lands it back in the initial state -2.
   */
  private void hideActionButton() {
    log("hideActionButton: " + actionState);
    if(actionState != stateHidden){
      return;
    }
    actionState = stateShowing;
    log("newActionButton: " + actionState);
    Animator scaleXAnimator = ObjectAnimator.ofFloat(fabView, "scaleX", 1.0f, 0.0f);
    scaleXAnimator.setDuration(actionAnimDuration);
    Animator scaleYAnimator = ObjectAnimator.ofFloat(fabView, "scaleY", 1.0f, 0.0f);
    scaleYAnimator.setDuration(actionAnimDuration);
    AnimatorSet s = new AnimatorSet();
    s.play(scaleXAnimator).with(scaleYAnimator);

    animateActionButton(s, stateInitial);
  }

  /**
   * The button is made visible even when no animation runs. From -2 it moves to -1 while scaling
   * up and ends in state 2, so the intermediate states block overlapping animations.
   */
  private void showActionButton() {
    log("showActionButton: " + actionState);
    if(fabView.getVisibility() == View.GONE){
      fabView.setVisibility(View.VISIBLE);
    }
    if(actionState != stateInitial){
      return;
    }
    actionState = stateNone;
    log("newActionButton: " + actionState);
    Animator scaleXAnimator = ObjectAnimator.ofFloat(fabView, "scaleX", 0.0f, 1.0f);
    scaleXAnimator.setDuration(actionAnimDuration);
    Animator scaleYAnimator = ObjectAnimator.ofFloat(fabView, "scaleY", 0.0f, 1.0f);
    scaleYAnimator.setDuration(actionAnimDuration);
    AnimatorSet s = new AnimatorSet();
    s.play(scaleXAnimator).with(scaleYAnimator);

    animateActionButton(s, stateHidden);
  }

  /**
   * The delay equals the animation duration, so actionState only reaches the next state after the
   * scale animation has run.
   */
  private void animateActionButton(AnimatorSet s, final int nextState) {
    s.start();
    // switch to the next state once the animation has finished
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        log("nextActionButton: " + nextState);
        actionState = nextState;
        log("newActionButton: " + actionState);
      }
    }, actionAnimDuration);
  }

  /**
   * Called from loadData before the first page is requested, so the font and renderer exist before
   * convert() binds any verse.
   */
  private void loadSettings(){
    textSizeChange = mGeneralStorage.getTextSizeChange();
    textRenderer = new QuranAnnotationParser(getContext());
    fontProvider = new QuranFont(getContext());
    isIndonesian = "id".equals(DateUtils3.getLanguageCode());
  }

  /**
   * True when playback sits on the header row of a chapter that has one.
   */
  private boolean isAtBasmalah(){
    return quranSection.getChapter() != 1 && quranSection.getChapter() != 9 && playingPosition == 0;
  }

  /**
   * Load verses, fetching them when they are not all available locally.
   * @param index start index
   * @param total total verses to load
   */
  private void loadVerses(final int index, final int total) {
    // Local rows are used only when the repository returns exactly total items; a partial or null
    // result triggers a network fetch for the whole range.
    FavouriteRepository repo  = new FavouriteRepository();
    final List<QuranItem> list = repo.getQuranItems(index, total, mGeneralStorage.getLangString());
    log("list size:" + (list == null ? "nil" : list.size()));

    log("total: " + total);
    if (list != null && list.size() == total) {
      // all verses are available, render the list immediately
      onVersesLoaded(list, index, total);
    }
    else {
      showProgressDialog();
      fetchVerses(mGeneralStorage.getLangString(), index, total);
    }
  }

  /**
   * On success, numbers the items consecutively from start and links them to the chapter or juz
   * row according to the section type. It keeps tick, favourite and note from any stored item with
   * the same chapter and verse, then saves everything for this language. Null data or an API error
   * only clears isLoading.
   */
  private void fetchVerses(final String lang, final int start, int total) {
    new QuranApi().fetchQuranPairsWithErrors(lang, start, total, new QuranApi.QuranListListener() {
      @Override public void onLoaded(final QuranList data) {
        if (data == null) {
          isLoading = false;
          return;
        }

        final FavouriteRepository repo = new FavouriteRepository();

        int i = start;
        if (data.contents != null && data.contents.size() > 0) {
          log("start handling");
          // All saves are batched in one transaction, which is committed by
          // setTransactionSuccessful followed by endTransaction.
          ActiveAndroid.beginTransaction();
          for (QuranItem item : data.contents) {
            item.index = i++;
            if (quranSection.getType() == 1) {
              item.belongToQuran = quranSection.getDbId();
            }
            else {
              item.belongToJuz = quranSection.getDbId();
            }

            Favouritable oldItem = repo.findQuranItem(item.chapter, item.verse);
            if(oldItem != null){
              item.tick = oldItem.tick;
              item.favourite = oldItem.favourite;
              item.note = oldItem.note;
            }

            item.save(lang);
          }
          ActiveAndroid.setTransactionSuccessful();
          ActiveAndroid.endTransaction();

          log("end handling");

          // The data is already stored, so a destroyed fragment just skips rendering.
          if (!isDestroyed) {
            onVersesLoaded(data.contents, start, total);
          }
        }
      }
    }, apiError -> isLoading = false);
  }

  /**
   * Returns early when translations are missing, because the translation callback appends the
   * items itself.
   */
  private void onVersesLoaded(final List<QuranItem> list, int index, int total) {
    if(!checkTranslations(list, index, total)){
      return;
    }

    dismissProgressDialog(list);

    addVerses(list);
  }

  /**
   * Requests a page of up to pageSize verses, growing it by whole pages until it covers
   * targetVerse and capping it at the remaining count. Example: 286 verses, none loaded, target
   * 45: 20, 40, then 60, and min(60, 286) = 60.
   */
  private void loadMoreVerses() {
    log("total: " + new Select().from(QuranItem.class).count2());
    int index = startIndex + loadedCount;
    int total = Math.min(pageSize, totalVerses - loadedCount);
    if (total <= 0) return;

    while (targetVerse > total) {
      total += pageSize;
    }

    total = Math.min(total, totalVerses - loadedCount);
    log("load more: " + index +","+ total);
    isLoading = true;
    loadVerses(index, total);
  }

  /**
   * Invoked after a translation response is handled, whether or not it carried data.
   */
  private interface TranslationCallback {
    void onComplete();
  }

  /**
   * Stores each returned translation under lang and copies its text and share URL onto items in
   * order. Each copy is guarded, so translations beyond the end of items are still saved but not
   * applied.
   */
  private void loadTranslations(final List<QuranItem> items, final String lang, int start, int total, final TranslationCallback callback) {
    new QuranApi().fetchTranslations(lang, start, total, new SuccessListener<TranslationList>() {
      @Override public void onSuccess(TranslationList data) {
        dismissProgressDialog();
        if (data != null && data.contents != null) {
          int i = 0;
          // From onVersesLoaded the header is not yet in the list, so copying starts at 0. From
          // changeTranslation the adapter data starts with the header, so it starts at 1.
          if(hasBasmalah() && items.get(0).type == 1){
            i = 1;
          }
          for (QuranTranslation mean : data.contents) {
            mean.lang = lang;
            mean.save();

            try {
              items.get(i).translateText = mean.translateText;
            } catch (Exception e) {
              e.printStackTrace();
            }

            try {
              // The post-increment sits on the second copy, so both fields of one translation land
              // on the same item.
              items.get(i++).shareUrl = mean.shareUrl;
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        // update item view
        callback.onComplete();
      }
    });
  }

  /**
   * Returns true when the view extends above the list's top or below its bottom minus the player
   * height, that is, when part of it is hidden.
   */
  private boolean isViewVisible(View view) {
    return view.getTop() < recyclerView.getTop()
        || view.getBottom() > recyclerView.getBottom() - parentFragment.getPlayerPosition();
  }

  /**
   * Offers the last-read hint when a verse past the first was saved for this chapter and the jump
   * notification has not been recorded.
   */
  private void showLastReadHint(){
    Context context = getContext();
    if(context == null) return;
    if (mGeneralStorage.getLastReadVerse(quranSection.getChapter()) > 1 && !mGeneralStorage.isJumpToLastReadNotified()) {
      new AlertDialog.Builder(context)
          .setTitle(R.string.last_read_hint_title)
          .setMessage(R.string.last_read_hint_msg)
          .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          })
          .show();
    }
  }

  /**
   * Appends a page: the header is added to the front of the first page, which changes the caller's
   * list too.
   */
  private void addVerses(final List<QuranItem> items){
    if(loadedCount == 0 && hasBasmalah()) {
      items.add(0, createBasmalahItem());
    }

    // the basmalah item is not counted as a verse
    loadedCount += items.size() - (hasBasmalah() && items.get(0).mp3Url.endsWith("001001.mp3") ? 1 : 0);
    isLoading = false;

    // Posted because loadMoreVerses can reach here synchronously from convert(), and the adapter
    // must not be changed while a row is still binding.
    recyclerView.post(new Runnable() {
      @Override public void run() {
        adapter.addData(adapter.getItemCount(), items);

        // The next-section link appears only once the whole section is in the adapter.
        if(isLastVerseLoaded()){
          releaseNextView.setVisibility(View.VISIBLE);
        } else{
          releaseNextView.setVisibility(View.GONE);
        }
      }
    });

    // The 500 ms delay lets the new rows lay out before findViewByPosition-based scrolling and
    // guides run.
    recyclerView.postDelayed(new Runnable() {
      @Override public void run() {
        if (targetVerse > 0) {
          // when do searching, scroll to that specified verse
          scrollToVerse(targetVerse - 1);
          targetVerse = 0;
        }
        else {
          // show guide for report button now
          postDelayed(new Runnable() {
            @Override public void run() {
              // Position 1 skips the header row in chapters that have one.
              showFeedbackGuide(hasBasmalah() ? 1 : 0);
            }
          }, 200);
        }

        // Auto-play fires once: the flag is cleared before playing from the start.
        if (autoPlay) {
          // play quran
          autoPlay = false;
          playingPosition = 0;
          parentFragment.showPlayer();
          playFromStart();
        }

        // mark the guide as shown
        markGuideShown(recyclerView.getLayoutManager().findViewByPosition(hasBasmalah() ? 1 : 0));
      }
    }, 500);

    // Runs after every page is appended, not only the first.
    showLastReadHint();
  }

  /**
   * which indexes LanguageCodes.CODES. Stored translations are used when every item has one;
   * otherwise they are fetched and the list is refreshed.
   */
  public void changeTranslation(int which) {
    final List<QuranItem> items = adapter.getData();
    String lang;
    if (Settings2.instance.isDefaultEdition()) {
      lang = GeneralStorage.LanguageCodes.CODES[which];
    }
    else {
      // Outside the default edition, choice 1 maps to LanguageCodes.CODES entry 2.
      which = which == 1 ? 2 : which;
      lang = GeneralStorage.LanguageCodes.CODES[which];
    }

    if(!applyTranslation(lang)){
      showProgressDialog();
      loadTranslations(items, lang, startIndex, items.size(), new TranslationCallback() {
        @Override public void onComplete() {
          adapter.notifyDataSetChanged();
        }
      });
    }
  }

  public List<QuranItem> getItems(){
    return adapter.getData();
  }

  /**
   * verse is 0-based. Example: verse 99 of chapter 2 with 40 rows loaded gives position 100 ≥ 40,
   * so targetVerse becomes 100 and the remaining verses load; addVerses then scrolls there.
   */
  public void jumpToVerse(int verse){
    if(verse < 0) return;

    int position = verse;
    if(hasBasmalah()){
      position++;
    }
    if (position < adapter.getData().size()) {
      ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
    else {
      targetVerse = verse + 1;
      loadAllVerses();
    }
  }

  /**
   * First visible row minus the header, so the result is negative while the header is on top or
   * the list is empty; onPause ignores negative values.
   */
  public int getCurrentVerseIndex(){
    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    if(hasBasmalah()){
      position--;
    }
    return position;
  }

  /**
   * Item type 0 is a verse row; type 1 is the header, whose layout depends on the edition.
   */
  private class QuranAdapter extends BaseMultiItemQuickAdapter<QuranItem, BaseViewHolder>{
    private Context context;

    private boolean hasPaused;

    QuranAdapter(Context context) {
      super(new ArrayList<QuranItem>());
      this.context = context;
      addItemType(0, R.layout.quran_detail_item_new);
      addItemType(1, Settings2.instance.isDefaultEdition() ? R.layout.layout_quran_head : R.layout.layout_quran_head_text);
    }

    /**
     * Verse rows are built as QuranItemViewHolder and initialised here, so convert() can cast them
     * safely; header rows use the library's default holder.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      log("onCreateViewHolder");

      BaseViewHolder holder;
      if (viewType == 0) {
        holder = new QuranItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.quran_detail_item_new, parent, false), adapter);
        ((QuranItemViewHolder)holder).setRecyclerView(recyclerView);
      }
      else {
        holder = super.onCreateViewHolder(parent, viewType);
      }

      if (viewType == 0) {
        ((QuranItemViewHolder)holder).initViews(holder.getConvertView());
      }

      return holder;
    }

    /**
     * Base sizes are integer resources read as dp and multiplied by scale, e.g. 30 × 1.2 = 36 dp.
     */
    private void applyTextScale(final QuranItemViewHolder holder, float scale) {
      if(hasPaused) return;
      Resources res = getResources();
      float arabicSize = res.getInteger(R.integer.text_size_arabic);
      holder.arabicView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, arabicSize * scale);
      float romanSize = res.getInteger(R.integer.text_size_romaji);
      holder.romajiView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, romanSize * scale);
      float textSize = res.getInteger(R.integer.text_size_englis);
      holder.translationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * scale);
    }

    @Override protected void convert(BaseViewHolder baseViewHolder, QuranItem item) {
      final int position = baseViewHolder.getLayoutPosition();
      if (item.getItemType() == 0) {
        final QuranItemViewHolder holder = (QuranItemViewHolder)baseViewHolder;

        // In chapters without a header, the first verse bound becomes the toggle target before
        // anything has played.
        if(holder.getLayoutPosition() == 0 && currentHolder == null){
          log("currentHolder initiated");
          currentHolder = holder;
        }

        // Tracked for the basmalah handoff in playFromStart, where position 1 is the first verse.
        if(holder.getLayoutPosition() == 1){
          nextHolder = holder;
        }

        holder.itemPosition = position;

        holder.setMenuVisible(position == selectedPosition);
        holder.bind(item, new QuranItemHolder.PlayCallback() {
          @Override public void onPlayStarted() {
          log("currentHolder = " + position);
          playingPosition = position;
          currentHolder = holder;
          parentFragment.showPlayer();
          }
        }, onCompletionListener);

        // Background colour and padding are set on every bind because holders are recycled between
        // rows.
        holder.itemBackground.setBackgroundColor(ContextCompat.getColor(context, playingPosition == position ? R.color.playing : R.color.transparent));
        applyTextScale(holder, textSizeChange);
        holder.translationView.setText(item.verse + ". " + item.translateText);
        if(isIndonesian){
          holder.romajiView.setText(item.verse + ". " + item.romajiText);
        }
        // Verses longer than 250 characters are top-aligned below 240 dp of padding; shorter ones
        // are centred with no padding.
        if(item.arabicText.length() > 250){
          holder.arabicContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
          holder.arabicContainer.setPadding(0, (int)DimenUtils.dpToPx(context, 240), 0, 0);
        }else {
          holder.arabicContainer.setGravity(Gravity.CENTER);
          holder.arabicContainer.setPadding(0, 0, 0, 0);
        }
        // The trailing period is the character the verse-number image span replaces.
        String arabicText = item.arabicText + "  ." ;

          try {
            CharSequence builder;
            if (useFormattedText) {
              builder = fontProvider.applyFont(new SpannableString(textRenderer.getAnnotatedText(item)));
            }
            else {
              builder = fontProvider.applyFont(new SpannableString(arabicText));
            }

            SpannableString result = new SpannableString(builder);

            // getTextSize returns pixels. Example: 90 px at density 3 passes 90 × 0.35 × 4/3 = 42
            // to dpToPx for the badge size and 58.5 px for the digits.
            float scale = getResources().getDisplayMetrics().density;
              float arabicSize = holder.arabicView.getTextSize();

            ImageSpan imageSpan = new ImageSpan(getContext(), createNumberBitmap(
                DimenUtils.dpToPx(getContext(), arabicSize * 0.35f * (4.0f / scale)),
                toArabicDigits("" + item.verse),
                arabicSize * 0.65f,
                Color.parseColor("#977c32")));

            result.removeSpan(imageSpan);
            // The span covers only the last character, the appended period.
            result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            holder.arabicView.setText(result);
          }
          catch (Exception e){
          }

        // Binding the last row pulls the next page, which gives endless scrolling while isLoading
        // guards against duplicate requests.
        if (position == getItemCount() - 1 && !isLoading) {
          loadMoreVerses();
        }

        // A tap toggles the row's menu; the full refresh hides the menu on the previously selected
        // row.
        holder.setOnClickListener(R.id.background, new View.OnClickListener() {
          @Override public void onClick(View v) {
            if(selectedPosition == position){
              selectedPosition = -1;
            }
            else{
              selectedPosition = position;
            }

            adapter.notifyDataSetChanged();
            onVerseSelected();
            scrollIntoViewIfNeeded(position);
          }
        });
      }
      else {
        // The header row gets the Quran typeface and the playing colour while playingPosition is
        // 0.
        View headerView = baseViewHolder.getView(R.id.quran_head);

        if (headerView != null) {
          if (headerView instanceof TextView) {
            ((TextView) headerView).setTypeface(fontProvider.getTypeface());
          }
          headerView.setBackgroundColor(ContextCompat.getColor(context,
              playingPosition == position ? R.color.playing : R.color.transparent));
        }
      }
    }
  }

  /**
   * Converts a string containing English digits (0-9) to Arabic digits (٠١٢٣٤٥٦٧٨٩).
   */
  private String toArabicDigits(String input) {
    // Callers pass the decimal form of an int, so every digit is '0' to '9', which the index c -
    // '0' relies on. Example: "12" becomes U+0661 U+0662; other characters pass through unchanged.
    char[] arabicDigits = {'\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667',
        '\u0668', '\u0669'};
    StringBuilder res = new StringBuilder();
    for (int i = 0; i < input.length(); i++) {
      if (Character.isDigit(input.charAt(i))) {
        res.append(arabicDigits[(input.charAt(i) - '0')]);
      }
      else {
        res.append(input.charAt(i));
      }
    }
    return res.toString();
  }



  /**
   * Draws the cached badge and then the number, centred horizontally with its baseline at -ascent
   * + iconSize / 3.5. Example: an icon size of 126 px puts the digits at x = 63 and the baseline
   * 36 px below the ascent height.
   */
  public Bitmap createNumberBitmap(float iconSize, String number, float textSize, int textColor) {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextSize(textSize);
    paint.setColor(textColor);
    paint.setTextAlign(Paint.Align.CENTER);

    float yPos = (-paint.ascent());

    Bitmap bitmap = Bitmap.createBitmap((int) (iconSize), (int) (iconSize), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);

    if (numberBitmap == null) {
      numberBitmap = BitmapUtils2.scale(BitmapFactory.decodeResource(getResources(), R.drawable.ic_numberic), iconSize, iconSize);
    }
    canvas.drawBitmap(numberBitmap, 0.0f, 0.0f, paint);
    canvas.drawText(number, iconSize / 2, yPos + (iconSize / 3.5f), paint);

    return bitmap;
  }

  /**
   * Rebinding every row applies the new text source at once.
   */
  public void setUseFormattedText(boolean useFormattedText) {
    this.useFormattedText = useFormattedText;
    adapter.notifyDataSetChanged();
  }

  /**
   * Button cycle: -2 hidden, -1 growing, 2 shown, 1 shrinking, then -2 again.
   */
  private int actionState = -2;

  private final long actionAnimDuration = 240;

  private final int stateShowing = 1;

  private final int stateHidden = 2;

  private final int stateNone = -1;

  private final int stateInitial = -2;

  /**
   * Measures how long ago the last read time stored by onPause was, when one exists.
   */
  @Override public void onResume() {
    super.onResume();

    resumeTime = System.currentTimeMillis();
    long timeWhenPause = mGeneralStorage.getLastReadVerseTime();
    if (timeWhenPause > 0) {
      timeSinceLastRead = System.currentTimeMillis() - timeWhenPause;
    }
  }

  /**
   * Pauses the shared player for the item at playingPosition and refreshes the highlight;
   * out-of-range positions are ignored.
   */
  void stopCurrentVerseItem() {
    if(playingPosition >= 0 && playingPosition < getItems().size()){
      QuranItem item = getItems().get(playingPosition);
      QuranPlayer.getInstance().pauseIfCurrent(item);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Running past the last loaded row resets to 0 and asks the parent to animate to the next
   * section.
   */
  void playNextVerse() {
    playingPosition++;
    if (playingPosition == getItems().size()) {
      playingPosition = 0;
      log("next chapter");
      ((QuranDetailFragment2)getParentFragment()).nextWithAnim();
    }
    else {
      playCurrent();
    }
  }

  /**
   * Three cases: a known holder toggles its own audio; on the header it toggles the basmalah
   * through the shared player and reports false; otherwise playback restarts from the beginning.
   */
  boolean togglePlayPause() {
    if(currentHolder != null){
      boolean started = currentHolder.playAudio();
      log("play or pause? " + started);
      adapter.notifyDataSetChanged();
      return started;
    }else if(isAtBasmalah()){
      log("pause head");
      if(getItems().isEmpty()) return false;
      QuranPlayer.getInstance().togglePlay(getBasmalahItem(), null, null);
      return false;
    }else{
      log("play head");
      playFromStart();
      return true;
    }
  }

  /**
   * Plays the item with onCompletionListener attached, refreshes rows as the audio buffers, and
   * scrolls to the item; the final refresh runs even when the position is out of range.
   */
  private void playCurrent() {
    log("play current");
    if(playingPosition >= 0 && playingPosition < getItems().size()){
      QuranItem item = getItems().get(playingPosition);
      log("not found. playing verse: " + item.verse);
      QuranPlayer.getInstance().playItem(item, onCompletionListener, new MediaPlayer.OnBufferingUpdateListener() {
        @Override public void onBufferingUpdate(MediaPlayer mp, int percent) {
          adapter.notifyDataSetChanged();
        }
      });
      scrollToPosition(getItems().indexOf(item));
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * In header chapters the basmalah plays first; its completion moves to position 1, hands
   * currentHolder to nextHolder, and plays that verse.
   */
  private void playFromStart() {
    if(hasBasmalah()){
      if(getItems().isEmpty()) return;
      playingPosition = 0;
      QuranPlayer.getInstance().togglePlay(getBasmalahItem(), new MediaPlayer.OnCompletionListener() {
        @Override public void onCompletion(MediaPlayer mp) {
          if(getItems().size() > 1){
            log("currentHolder = 1");
            playingPosition = 1;
            currentHolder = nextHolder;
            playCurrent();
          }
        }
      }, null);
      adapter.notifyItemChanged(0);
      ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }else {
      playingPosition = 0;
      playCurrent();
    }
  }

  private void replayCurrent() {
    playCurrent();
  }

  /**
   * A loop time of 0 repeats the verse forever. Otherwise, example with loop time 3: plays 1 and 2
   * replay, and the third resets the count and advances.
   */
  MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
    @Override public void onCompletion(MediaPlayer mp) {
      loopCount++;
      if (mGeneralStorage.getLoopTime() == 0) {
        replayCurrent();
      }
      else if (loopCount >= mGeneralStorage.getLoopTime()) {
        loopCount = 0;
        log("on complete: play next");
        playNextVerse();
      }
      else {
        log("on complete: replay");
        replayCurrent();
      }
    }
  };

  /**
   * Saves the first visible verse globally and for this chapter, then stamps the read time that
   * onResume compares against.
   */
  @Override public void onPause() {
    super.onPause();
    int currentVerse = getCurrentVerseIndex();
    if (currentVerse >= 0) {
      mGeneralStorage.setLastReadVerse(currentVerse);
      mGeneralStorage.setLastReadVerse(quranSection.getChapter(), currentVerse);
    }

    mGeneralStorage.updateLastReadVerseTime();
  }

  private long resumeTime = -1;

  private long timeSinceLastRead = -1;

  private int scrollCounter = 0;

  private int scrollDistance = 0;

  /**
   * An empty theme gives a white background; otherwise the image is loaded, a failed load leaves
   * the background unchanged, and a load after destruction is ignored.
   */
  private void loadBackground(final View view, String theme) {
    if (theme.isEmpty()) {
      view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }
    else {
      ImageLoader2.getInstance().load(theme, new ImageLoader2.ImageLoadCallback() {
        @Override public void onFailed(String url) {

        }

        @Override public void onLoaded(String url, Bitmap bitmap) {
          if(isDestroyed) return;
          view.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
      });
    }
  }

  /**
   * Stops at the first item with no stored translation and returns false. Earlier items keep the
   * new text, and the caller then fetches the whole range.
   */
  private boolean applyTranslation(String lang) {
    FavouriteRepository repository = new FavouriteRepository();
    for (QuranItem item : getItems()) {
      QuranTranslation translation = repository.findTranslation(item, lang);
      if(translation != null){
        item.translateText = translation.translateText;
        item.shareUrl = translation.shareUrl;
      }else{
        return false;
      }
    }

    adapter.notifyDataSetChanged();
    return true;
  }

  @Subscribe
  public void onThemeChangeEvent(ThemeChangeEvent event) {
    String theme = event.getTheme();
    loadBackground(recyclerView, theme);
    adapter.notifyDataSetChanged();
  }

  /**
   * Reached from a row tap, so the row is laid out and findViewByPosition finds it.
   */
  private void scrollIntoViewIfNeeded(int position) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    View cellRect = layoutManager.findViewByPosition(position);
    log("navigatePositions: " + cellRect.getTop() + ", " +recyclerView.getTop() + "; " + cellRect.getBottom() + ", " + recyclerView.getBottom());
    log("navigatePlayerH: " + parentFragment.getPlayerPosition());
    if (isViewVisible(cellRect)) {
      layoutManager.scrollToPositionWithOffset(position, 0);
    }
  }

  @Override public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    // Paired with the unregister call in onDestroyView.
    EventBus.getDefault().register(this);

    // initialize presenter
    presenter = new ContentLoader(this);
    presenter.attach(this);

    releaseNextView = v.findViewById(R.id.release_next);

    // The parent must be a QuranDetailFragment2, since the player, section navigation and
    // next-chapter handoff go through it.
    parentFragment = (QuranDetailFragment2) getParentFragment();
    fabView = v.findViewById(R.id.fAb);
    // Jumping to the top also resets the accumulated scroll distance, so the button is hidden
    // again.
    fabView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);

        scrollDistance = 0;
        onUserScrolled();
      }
    });

    progressBar = v.findViewById(R.id.progressBar);
    recyclerView = (RecyclerView) v.findViewById(R.id.quran_detail_list);

    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    recyclerView.addItemDecoration(new DividerDecoration.DividerBuilder(getContext()).height(R.dimen.divider).build());

    loadBackground(recyclerView, mGeneralStorage.getQuranTheme());

    // The adapter is attached before loadData, because addVerses can run synchronously from there.
    adapter = new QuranAdapter(getContext());
    recyclerView.setAdapter(adapter);

    autoPlay = getArguments().getBoolean("quranPlay", false);
    int flag = getArguments().getInt("flag", 0);
    if(flag == 1){
      v.findViewById(R.id.release_previous).setVisibility(View.GONE);
    }
    if(flag == 2){
      v.findViewById(R.id.release_next).setVisibility(View.GONE);
    }
    loadData();
    setupOverscroll();
    setupScrollListeners();
  }

  /**
   * Acts once on each entry into state 3. A pull past 80 at the top shows the previous section;
   * past -80 at the bottom, the next section is shown only once every verse is loaded.
   */
  private void setupOverscroll() {
    // setup overscroll handling
    OverscrollHelper.setUp(recyclerView, 0)
    .setUpdateListener(new ScrollListener() {
      int lastState = -1;
      @Override public void onValueChanged(OverscrollInfo offset, int state, float value) {
        log("overscroll : " + value+ ", " + state);

        if(state == 3 && lastState != 3){
          if(value > 80 && parentFragment != null){
            parentFragment.showPrevious();
          }
          if(value < -80 && parentFragment != null) {
            if(isLastVerseLoaded()){
              parentFragment.showNext();
            }
          }
        }

        lastState = state;
      }
    });
  }

  /**
   * Dragging clears any open item menu. Going idle starts a 2 s timer that hides the button only
   * if no scroll happened since. Scrolling up after more than 1500 px of net downward scrolling
   * shows it.
   */
  private void setupScrollListeners(){
    recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
      @Override public boolean onFling(int velocityX, int velocityY) {
        log("onFling: " + velocityY);
        return false;
      }
    });
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        log("onScrollStateChanged: " + newState);
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING && selectedPosition >= 0){
          selectedPosition = -1;
          adapter.notifyDataSetChanged();
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // The counter value works as a token: any later scroll or button action increments
          // scrollCounter and cancels this hide.
          final int currentCounter = ++scrollCounter;
          new Handler().postDelayed(new Runnable() {
            @Override public void run() {
              if (currentCounter == scrollCounter) {
                hideActionButton();
              }
            }
          }, 2000);
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollDistance += dy;
        log("scorlling:" +dy);

        if (dy < 0) {
          // Example: after 1600 px down, a 50 px upward flick gives 1550 > 1500 and shows the
          // button; near the top it is hidden instead.
          if (scrollDistance > 1500) {
            showActionButton();
          }
          else {
            onUserScrolled();
          }
        }
        else {
          onUserScrolled();
        }
      }
    });
  }

  @Override public boolean isEmpty() {
    return getItems().isEmpty();
  }

  /**
   * Takes an adapter position; an unloaded one is stored as target position + 1 before the
   * remaining verses load.
   */
  public void scrollToPosition(int position) {
    if(position < 0) return;
    if (position < adapter.getData().size()) {
      ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
    else{
      targetVerse = position + 1;
      loadAllVerses();
    }
  }

  @Override
  public void reload() {
    loadData();
  }

  /**
   * Clearing the badge makes createNumberBitmap rescale it to the new size on the next bind.
   */
  public void setTextSize(float value) {
    numberBitmap = null;
    textSizeChange = value;
    adapter.notifyDataSetChanged();
  }

  @Override public void showProgressDialog() {
    if(isDestroyed) return;
    progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * A null or empty page keeps the progress bar showing.
   */
  @Override protected void dismissProgressDialog(Collection<?> list) {
    if (isDestroyed) return;
    if (list == null || list.isEmpty()) {
      return;
    }
    progressBar.setVisibility(View.GONE);
  }

  @Override public void dismissProgressDialog() {
    if (isDestroyed) return;
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Moves back one row, never below position 0.
   */
  void playPreviousVerse() {
    playingPosition = Math.max(0, playingPosition - 1);
    playCurrent();
  }

  /**
   * Clears the stored need-guide flag once the first page has been shown.
   */
  private void markGuideShown(View view){
    if(mGeneralStorage.needGuideOnQuran()){
      mGeneralStorage.needGuideOnQuran(false);
    }
  }

  @Subscribe
  public void onNastyQuranMenuHideEvent(MenuHideEvent e) {
   selectedPosition = -1;
  }

  /**
   * Reads the section and the 1-based target verse from the arguments, does nothing without a
   * section, records the title as last read chapter or juz, and then requests the first page.
   */
  private void loadData() {
    Bundle bundle = getArguments();
    targetVerse = bundle.getInt("verse", 0);
    quranSection = (ChapterInfo) bundle.getSerializable("quranTitle");
    if(quranSection == null) return;
    if (quranSection.getType() == 1) {
      mGeneralStorage.setLastReadQuran(quranSection.getTitle());
    }
    else {
      mGeneralStorage.setLastReadJuz(quranSection.getTitle());
    }

    startIndex = quranSection.getStartIndex();
    totalVerses = quranSection.getTotalVerse();
    loadSettings();
    loadMoreVerses();
  }
}

/*
 * Shows the verses of one chapter or section as a scrolling list with Arabic text, translation and
 * optional transliteration, and plays their audio. Verses load normally 20 at a time: loadData
 * leads to loadNextBatch and loadVerses, which read the local database or call fetchQuran to fetch
 * and store them. onItemsReady then runs checkTranslations and fetchTranslations, and appendItems
 * adds the result to the adapter and may scroll to a requested verse or start playback. Except in
 * chapters 1 and 9, a heading item of type 1 sits at row 0, so a row is the verse index plus one
 * there. Playback follows playingPosition and completionListener, and isLoading keeps batch
 * requests from overlapping.
 */
package com.galvinex.solat.common.quran;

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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.galvinex.solat.R;
import com.galvinex.solat.common.entity.Favouritable;
import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.solat.component.AudioPlayer;
import com.galvinex.solat.feedback.FeedbackGuide;
import com.galvinex.solat.quran.entity.QuranItem;
import com.galvinex.solat.quran.entity.QuranList;
import com.galvinex.solat.quran.entity.QuranTranslation;
import com.galvinex.solat.quran.entity.TranslationList;
import com.galvinex.solat.storage.GeneralStorage;
import com.galvinex.solat.util.DeviceLayout;

import unnamed.ImageLoader2;
import common.ie.RegionUtils;

import unnamed.LocaleUtils;
import galvinex.com.common.view.recycler.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import unnamed.DimenUtils;
import unnamed.HorizontalDividerDecoration;
import unnamed.ImageScaler;
import unnamed.OverscrollAttacher;
import unnamed.OverscrollListener;
import unnamed.ProgressView;
import unnamed.QuranDetailPresenter;
import unnamed.QuranFetcher;
import unnamed.QuranRepository;
import unnamed.SuccessListener;
import unnamed.ScrollTarget;

/**
 * A fragment that shows its loading state through the progressBar view, toggled by the
 * ProgressView methods below.
 */
public class QuranDetailContentFragment extends BaseFragment implements ProgressView {
    private QuranTitle quranTitle;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<QuranItem, BaseViewHolder> adapter;
    /**
     * Global index of this title's first verse; each batch starts at startIndex + loadedCount.
     */
    private int startIndex;
    /**
     * Verses appended so far, not counting the heading item; appendItems raises it after each
     * batch.
     */
    private int loadedCount = 0;
    /**
     * Completed plays of the current verse since it was last advanced; reset to 0 when the stored
     * loop limit is reached.
     */
    private int loopCount = 0;
    /**
     * 1-based verse to scroll to after the next append, 0 for none; loadNextBatch also grows its
     * batch until it reaches this verse.
     */
    private int verseNumber;
    private int totalVerse;
    private QuranDetailPresenter presenter;
    /**
     * Adapter position drawn as selected, -1 for none; cleared when a drag starts or a
     * QuranMenuHideEvent arrives.
     */
    private int selectedPosition = -1;
    private View releaseNextButton;
    /**
     * Adapter position whose audio is playing, -1 for none; convert highlights that row.
     */
    private int playingPosition = -1;
    private QuranDetailFragment parentFragment;
    /**
     * Set while a fetch is in flight and cleared when items are appended or the fetch replies, so
     * only one batch is requested at a time.
     */
    private boolean isLoading = false;

    @Override
    public void dismissProgressDialog() {
        // Once the fragment is destroyed the progress view is left alone.
        if (!this.isDestroyed) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEmpty() {
        return getItems().isEmpty();
    }

    /**
     * Reads the title and pending verse from the arguments, records the title as last read and
     * requests the next batch. Titles of type 1 are saved through setLastReadQuran, all others
     * through setLastReadJuz. With no title it returns before any loading, and the list stays
     * empty.
     */
    private void loadData() {
        Bundle args = getArguments();
        verseNumber = args.getInt("verse", 0);
        quranTitle = (QuranTitle) args.getSerializable("quranTitle");
        if (quranTitle == null) {
            return;
        }
        if (quranTitle.getType() == 1) {
            mGeneralStorage.setLastReadQuran(quranTitle.getTitle()); // save the last read quran
        } else {
            mGeneralStorage.setLastReadJuz(quranTitle.getTitle());
        }
        startIndex = quranTitle.getStartIndex();
        totalVerse = quranTitle.getTotalVerse();

        // Settings must exist before any row is bound, because convert reads textSize,
        // textFormatter and arabicStyler.
        initSettings();
        loadNextBatch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_quran_detail, container, false);
    }

    /**
     * Returns whether audio is playing after the call. Once a verse holder has been chosen, the
     * holder does the toggling. Otherwise the heading audio is started, or toggled when
     * playingPosition already points at the heading.
     */
    boolean togglePlayPause() {
        // if there is an existing playing state
        if (currentHolder != null) {
            boolean isPlaying = currentHolder.togglePlay();
            log("play or pause? " + isPlaying);
            // Rebinds every row so the highlight and play controls match the new state.
            adapter.notifyDataSetChanged();
            return isPlaying;
        }
        if (!isHeadPlaying()) {
            log("play head");
            playHead();
            return true;
        } else {
            log("pause head");
            if (!getItems().isEmpty()) {
                AudioPlayer.getInstance().toggle(getFirstItem(), null, null);
            }
            return false;
        }

    }

    @Override
    public void reload() {
        loadData();
    }

    @Override
    public void showProgressDialog() {
        if (!this.isDestroyed) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop reaching a fragment
        // without a view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 0 rows are verses bound through QuranItemHolder; type 1 is the heading row.
     */
    private class QuranAdapter extends BaseQuickAdapter<QuranItem, BaseViewHolder> {
        private Context context;

        QuranAdapter(Context context) {
            this.context = context;
            addItemType(0, R.layout.quran_detail_item_new);
            // The heading layout depends on the edition; convert handles both a TextView and any
            // other view.
            addItemType(1, DeviceLayout.isFullEdition() ? R.layout.layout_quran_head : R.layout.layout_quran_head_text);
        }

        @Override
        protected void convert(BaseViewHolder holder, final QuranItem item) {
            // Captured once, because the select and click listeners below close over it.
            final int position = holder.getAdapterPosition();
            if (item.getItemType() == 0) {
                final QuranItemHolder itemHolder = (QuranItemHolder) holder;

                // A verse at row 0 exists only in chapters without a heading. It becomes
                // currentHolder only when none is set, so togglePlayPause has a holder to call.
                if (holder.getAdapterPosition() == 0 && currentHolder == null) {
                    log("currentHolder initiated");
                    currentHolder = itemHolder;
                }
                // The holder at row 1 is kept so that playHead can hand over to it when the
                // heading audio ends.
                if (holder.getAdapterPosition() == 1) {
                    nextHolder = itemHolder;
                }

                itemHolder.position = position;
                itemHolder.setSelected(position == selectedPosition);

                // Choosing play on a row makes it both the playing position and currentHolder,
                // then shows the parent's player.
                itemHolder.bind(item, new VerseHolder.SelectListener() {
                    @Override
                    public void onSelect() {
                        log("currentHolder = " + position);
                        playingPosition = position;
                        currentHolder = itemHolder;
                        parentFragment.showPlayer();
                    }
                }, completionListener);
                // The colour is set on every bind because holders are reused: a recycled holder
                // would otherwise keep its old highlight.
                itemHolder.highlightView.setBackgroundColor(ContextCompat.getColor(context,
                        playingPosition == position ? R.color.playing : R.color.transparent));
                applyTextSize(itemHolder, textSize);
                itemHolder.translationView.setText(item.verse + ". " + item.translateText);
                // indonesian
                if (isIndonesian) {
                    itemHolder.romajiView.setText(item.verse + ". " + item.romajiText);
                }
                // Verses longer than 250 characters are top-aligned with 240dp of top padding, and
                // shorter ones are centred. The else branch clears the padding a recycled holder
                // may carry.
                if (item.arabicText.length() > 250) {
                    itemHolder.contentLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    itemHolder.contentLayout.setPadding(0, (int) DimenUtils.dpToPx(context, 240), 0, 0);
                } else {
                    itemHolder.contentLayout.setGravity(Gravity.CENTER);
                    itemHolder.contentLayout.setPadding(0, 0, 0, 0);
                }

                // The two spaces and a period give the unformatted text a last character; the
                // verse-number image span below covers that character.
                String verseText = item.arabicText + "  .";
                try {
                    Spanned spanned = useFormatting
                            ? arabicStyler.style(textFormatter.format(item))
                            : arabicStyler.style(new SpannableString(verseText));

                    SpannableString ss = new SpannableString(spanned);

                    // The badge size in dp is 0.35 × text size × 4 / density. For example, at
                    // density 2 with a 60px text size it is 42dp, about 84px, and the digits are
                    // drawn at 0.65 × 60 = 39px in a fixed colour.
                    float density = getResources().getDisplayMetrics().density;
                    float textSize = itemHolder.arabicView.getTextSize();
                    ImageSpan span = new ImageSpan(getContext(), renderNumberBitmap(
                            DimenUtils.dpToPx(getContext(), 0.35F * textSize * (4 / density)),
                            toArabicDigits("" + item.verse), 0.65F * textSize, Color.parseColor("#977c32")));
                    ss.removeSpan(span);
                    // The span replaces the final character of the styled text with the badge
                    // image.
                    ss.setSpan(span, ss.length() - 1, ss.length(), 0);
                    itemHolder.arabicView.setText(ss);
                } catch (Exception ignored) {
                }

                // Binding the last row requests the next batch, so the list grows as it scrolls.
                // A batch still being fetched blocks further requests.
                if (position == getItemCount() - 1) {
                    loadNextBatch();
                }

                // Tapping the selected row clears the selection and tapping any other row selects
                // it. Every row is rebound, and the list moves only when the tapped row is clipped
                // or under the player.
                itemHolder.setOnClickListener(R.id.background, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                        } else {
                            selectedPosition = position;
                        }
                        notifyDataSetChanged();

                        clearSelection();
                        scrollToPosition(position);
                    }
                });
            } else {
                // The heading is highlighted like a verse row; during heading playback
                // playingPosition is 0.
                View headView = holder.getView(R.id.quran_head);
                if (headView != null) {
                    if (headView instanceof TextView) {
                        ((TextView) headView).setTypeface(arabicStyler.getTypeface());
                    }
                    headView.setBackgroundColor(ContextCompat.getColor(context,
                            playingPosition == position ? R.color.playing : R.color.transparent));
                }
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            log("onCreateViewHolder");
            BaseViewHolder holder;
            if (viewType == 0) {
                holder = new QuranItemHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.quran_detail_item_new, parent, false), adapter);
                ((QuranItemHolder) holder).attachTo(recyclerView);
            } else {
                holder = super.onCreateViewHolder(parent, viewType);
            }
            if (viewType == 0) {
                ((QuranItemHolder) holder).initViews(holder.getConvertView());
            }
            return holder;
        }

        /**
         * Each size is its integer resource times scale, in dip; for example a base of 30 at scale
         * 1.2 gives 36dip. While hasPaused is set, rows keep the sizes they already had.
         */
        private void applyTextSize(QuranItemHolder itemHolder, float scale) {
            if (!hasPaused) {
                Resources res = getResources();
                itemHolder.arabicView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, res.getInteger(R.integer.text_size_arabic) * scale);
                itemHolder.romajiView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, res.getInteger(R.integer.text_size_romaji) * scale);
                itemHolder.translationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, res.getInteger(R.integer.text_size_englis) * scale);
            }
        }
    }

    private View progressBar;
    private View actionButton;
    private float textSize;
    private QuranTextFormatter textFormatter;
    private ArabicStyler arabicStyler;
    private boolean useFormatting = false;
    private boolean isIndonesian = false;
    /**
     * Badge background decoded from ic_numberic and scaled on first use, then reused for every
     * badge. setTextSizeScale clears it so that it is rescaled.
     */
    private Bitmap numberBitmap;
    /**
     * Taken from the quranPlay argument and consumed by the first appendItems, which then starts
     * playback once.
     */
    private boolean playOnLoad = false;
    /**
     * Generation counter for delayed hides: a pending hide runs only if no scroll event has bumped
     * the counter since it was posted.
     */
    private int scrollCount = 0;
    /**
     * Sum of vertical scroll deltas since the last reset to the top; it decides when the action
     * button appears.
     */
    private int scrollOffset = 0;
    /**
     * Holder that togglePlayPause delegates to; set by a row's select listener, by the first bind
     * at row 0, or from nextHolder after heading audio.
     */
    private VerseHolder currentHolder;
    private VerseHolder nextHolder;

    /**
     * Each completion counts one play. A stored loop time of 0 replays the verse forever. With a
     * loop time of 3, the first two completions replay and the third resets the count and
     * advances.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            loopCount++;
            if (mGeneralStorage.getLoopTime() == 0) {
                // handle continuous play
                replay();
            } else {
                if (loopCount >= mGeneralStorage.getLoopTime()) {
                    loopCount = 0;
                    log("on complete: play next");
                    playNextVerse();
                } else {
                    log("on complete: replay");
                    replay();
                }
            }

        }
    };

    /**
     * Moving past the last loaded item wraps playingPosition to 0 and asks the parent to play the
     * next chapter. Any other position plays in place.
     */
    void playNextVerse() {
        playingPosition++;
        if (playingPosition == getItems().size()) {
            playingPosition = 0;

            log("next chapter");
            ((QuranDetailFragment) getParentFragment()).playNextChapter();
        } else {
            playCurrent();
        }
    }

    /**
     * Run once translations have been fetched and copied onto the items.
     */
    private interface DoneCallback {
        void onDone();
    }

    @Override
    public void onPause() {
        super.onPause();
        // save the last verse read
        int verse = getCurrentVerse();
        if (verse >= 0) {
            mGeneralStorage.setLastReadVerse(verse);
            mGeneralStorage.setLastReadVerse(quranTitle.getChapter(), verse);
        }
        mGeneralStorage.updateLastReadVerseTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.currentTimeMillis();
        if (mGeneralStorage.getLastReadVerseTime() > 0) {
            System.currentTimeMillis();
        }
    }

    /**
     * Plays the item at playingPosition through playAudio without a completion listener; an
     * out-of-range position does nothing.
     */
    void playItem() {
        if (playingPosition >= 0 && playingPosition < getItems().size()) {
            QuranItem quranItem = getItems().get(playingPosition);
            AudioPlayer.getInstance().playAudio(quranItem);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clamped at 0, so going back from the first row replays it.
     */
    void playPreviousVerse() {
        playingPosition = Math.max(0, playingPosition - 1);
        playCurrent();
    }

    /**
     * Action button state: -2 hidden, -1 growing, 2 shown, 1 shrinking. showActionButton acts only
     * from -2 and hideActionButton only from 2, so calls made during an animation are ignored.
     */
    private int actionButtonState = -2;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so the subscribe methods run only
        // while the view exists.
        EventBus.getDefault().register(this);

        presenter = new QuranDetailPresenter(this);
        presenter.attach(this);

        releaseNextButton = view.findViewById(R.id.release_next);

        parentFragment = (QuranDetailFragment) getParentFragment();

        actionButton = view.findViewById(R.id.fAb);
        // Along with calling f(0, 0) on the layout manager, resets the scroll sum and hides the
        // button at once.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).f(0, 0);
                scrollOffset = 0;
                bumpScrollCount();
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) view.findViewById(R.id.quran_detail_list);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        HorizontalDividerDecoration.Builder dividerBuilder = new HorizontalDividerDecoration.Builder(getContext());
        dividerBuilder.sizeResId(R.dimen.divider);
        recyclerView.a(dividerBuilder.build());
        setBackgroundFromUrl(recyclerView, mGeneralStorage.getQuranTheme());
        adapter = new QuranAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Must be read before loadData, since the first appendItems consumes it.
        playOnLoad = getArguments().getBoolean("quranPlay", false);

        // Flag 1 hides the previous-chapter control and flag 2 hides the next-chapter control; 0
        // keeps both.
        int flag = getArguments().getInt("flag", 0);
        if (flag == 1) {
            view.findViewById(R.id.release_previous).setVisibility(View.GONE);
        }
        if (flag == 2) {
            view.findViewById(R.id.release_next).setVisibility(View.GONE);
        }
        // Runs after the adapter exists, because appendItems and isLastPage read it.
        loadData();
        setupOverscroll();
        setupScrollListeners();
    }

    // called after an item is tapped; does nothing at the moment
    private void clearSelection() {
    }

    /**
     * A drag clears any selection. When scrolling stops, a hide is scheduled 2000ms later and runs
     * only if no further scroll event came in.
     */
    private void setupScrollListeners() {

        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                log("onFling: " + velocityY);
                return false;
            }
        });
        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                log("onScrollStateChanged: " + newState);

                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (selectedPosition >= 0) {
                        selectedPosition = -1;
                        adapter.notifyDataSetChanged();
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The id taken now is compared with scrollCount when the delayed hide runs;
                    // any later bump makes the hide a no-op.
                    final int scrollId = ++scrollCount;
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (scrollId == scrollCount) {
                                        hideActionButton();
                                    }

                                }
                            },
                            2000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, after scrolling down 2000px and then up 300px the sum is 1700,
                // above 1500, so the button is shown. Downward scrolls and small sums hide it
                // instead.
                scrollOffset += dy;

                log("scorlling:" + dy);

                if (dy < 0) {
                    if (scrollOffset > 1500) {
                        showActionButton();
                    } else {
                        bumpScrollCount();
                    }
                } else {
                    bumpScrollCount();
                }
            }
        });
    }

    /**
     * Hides the button and invalidates any hide already scheduled by the idle handler.
     */
    private void bumpScrollCount() {
        ++scrollCount;
        hideActionButton();
    }

    @Subscribe
    public void onNastyQuranMenuHideEvent(QuranMenuHideEvent event) {
        selectedPosition = -1;
    }

    @Subscribe
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        String url = event.getUrl();

        setBackgroundFromUrl(recyclerView, url);

        adapter.notifyDataSetChanged();
    }

    /**
     * An empty url gives a white background. Otherwise the image loads asynchronously and is
     * ignored if the fragment was destroyed meanwhile. On failure the current background stays.
     */
    private void setBackgroundFromUrl(final View view, final String url) {
        if (url.isEmpty()) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            ImageLoader2.getInstance().load(url, new ImageLoader2.ImageLoadCallback() {
                @Override
                public void onLoaded(String url, Bitmap bitmap) {
                    if (isDestroyed) {
                        return;
                    }
                    view.setBackground(new BitmapDrawable(getResources(), bitmap));
                }

                @Override
                public void onFailed(String url) {

                }
            });
        }
    }

    /**
     * Heading item of type 1 placed at row 0; its audio address depends on RegionUtils.isChina(),
     * and appendItems recognises it by the address suffix.
     */
    private QuranItem createPlaceholderItem() {
        QuranItem bismila = new QuranItem();
        bismila.type = 1;
        bismila.mp3Url = RegionUtils.isChina() ? "http://res.chn.audio-host.example/quranaudio/001001.mp3"
                : "http://res.audio-host.example/quranaudio/001001.mp3";
        return bismila;
    }

    /**
     * Requires at least one item, since it reads row 0, and sets the heading audio address on that
     * item before returning it.
     */
    private QuranItem getFirstItem() {
        QuranItem bismila = getItems().get(0);
        bismila.mp3Url = RegionUtils.isChina() ? "http://res.chn.audio-host.example/quranaudio/001001.mp3"
                : "http://res.audio-host.example/quranaudio/001001.mp3";
        return bismila;
    }

    /**
     * True only for chapters that have a heading while playingPosition is 0; it does not ask the
     * player whether audio is running.
     */
    private boolean isHeadPlaying() {
        return quranTitle.getChapter() != 1 && quranTitle.getChapter() != 9 && playingPosition == 0;
    }

    /**
     * With a heading, toggles the heading audio. When it ends, playback moves to row 1, taking
     * nextHolder as currentHolder, provided a verse is loaded. Without a heading, the verse at row
     * 0 plays directly.
     */
    private void playHead() {
        if (hasBismillah()) {
            if (getItems().isEmpty()) {
                return;
            }
            playingPosition = 0;
            AudioPlayer.getInstance().toggle(getFirstItem(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (getItems().size() > 1) {
                        log("currentHolder = 1");
                        playingPosition = 1;
                        currentHolder = nextHolder;
                        playCurrent();
                    }
                }
            }, null);
            adapter.notifyItemChanged(0);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).f(0, 0);
        } else {
            playingPosition = 0;
            playCurrent();
        }
    }

    /**
     * Plays the item at playingPosition, rebinding rows on each buffering update, then brings its
     * row into view through jumpToVerseOrLoad. An out-of-range position only rebinds.
     */
    private void playCurrent() {
        log("play current");
        if (playingPosition >= 0 && playingPosition < getItems().size()) {
            QuranItem quranItem = getItems().get(playingPosition);
            log("not found. playing verse: " + quranItem.verse);
            AudioPlayer.getInstance().play(quranItem, completionListener, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    adapter.notifyDataSetChanged();
                }
            });

            jumpToVerseOrLoad(getItems().indexOf(quranItem));
        }

        adapter.notifyDataSetChanged();
    }

    private void replay() {
        playCurrent();
    }

    /**
     * The button is made visible even while it is animating, but the grow animation starts only
     * from state -2.
     */
    private void showActionButton() {
        log("showActionButton: " + actionButtonState);
        if (actionButton.getVisibility() == View.GONE) {
            actionButton.setVisibility(View.VISIBLE);
        }
        if (actionButtonState != -2) {
            return;
        }
        actionButtonState = -1;
        log("newActionButton: " + actionButtonState);

        ObjectAnimator animatorHs = ObjectAnimator.ofFloat(actionButton, "scaleX", 0, 1);
        animatorHs.setDuration(240);
        ObjectAnimator animatorVs = ObjectAnimator.ofFloat(actionButton, "scaleY", 0, 1);
        animatorVs.setDuration(240);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorHs).with(animatorVs);
        animateAction(animatorSet, 2);
    }

    /**
     * Shrinks the button only from the shown state; the view keeps VISIBLE and ends at scale 0.
     */
    private void hideActionButton() {
        log("hideActionButton: " + actionButtonState);
        if (actionButtonState != 2) {
            return;
        }
        actionButtonState = 1;
        log("newActionButton: " + actionButtonState);

        ObjectAnimator animatorHs = ObjectAnimator.ofFloat(actionButton, "scaleX", 1, 0);
        animatorHs.setDuration(240);
        ObjectAnimator animatorVs = ObjectAnimator.ofFloat(actionButton, "scaleY", 1, 0);
        animatorVs.setDuration(240);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorHs).with(animatorVs);
        animateAction(animatorSet, -2);
    }

    /**
     * The new state is applied by a timer of 240ms, the animation's length, not by an animator
     * listener.
     */
    private void animateAction(AnimatorSet animatorSet, int nextActionButton) {
        animatorSet.start();
        final int finalNexActionButton = nextActionButton;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                log("nextActionButton: " + finalNexActionButton);
                actionButtonState = finalNexActionButton;
                log("newActionButton: " + actionButtonState);
            }
        }, 240);
    }


    /**
     * Clears the stored needGuideOnQuran flag the first time it is found set.
     */
    private void markGuideShown(View v) {
        if (mGeneralStorage.needGuideOnQuran()) {
            mGeneralStorage.needGuideOnQuran(false);
        }
    }

    /**
     * Reacts only to the first callback with direction 3 after a different direction, so one
     * overscroll gesture changes chapter at most once. Beyond 80 it shows the previous chapter;
     * below -80, once every verse is loaded, it shows the next one.
     */
    private void setupOverscroll() {
        OverscrollAttacher.attach(recyclerView, 0).setOverscrollListener(new OverscrollListener() {
            int lastDirection = -1;

            @Override
            public void onOverscroll(ScrollTarget decor, int direction, float overscroll) {
                log("overscroll : " + overscroll + ", " + direction);
                if (direction == 3 && lastDirection != 3) {
                    if (overscroll > 80 && parentFragment != null) {
                        parentFragment.showPreviousChapter();
                    }

                    if (overscroll < -80 && parentFragment != null && isLastPage()) {
                        parentFragment.showNextChapter();
                    }
                }
                lastDirection = direction;
            }
        });
    }

    /**
     * For example, a 7-verse chapter with a heading is complete at 8 adapter items.
     */
    private boolean isLastPage()
    {
        return (totalVerse + (hasBismillah() ? 1 : 0)) == adapter.getData().size();
    }

    /**
     * Transliteration rows are filled only when the app language is id.
     */
    private void initSettings() {
        textSize = mGeneralStorage.getTextSizeChange();
        textFormatter = new QuranTextFormatter(getContext());
        arabicStyler = new ArabicStyler(getContext());
        isIndonesian = "id".equals(LocaleUtils.getAppLanguage());
    }

    /**
     * Loads every verse not yet loaded in one call, with no 20-verse limit. For example, with 50
     * verses and 20 loaded it requests 30 from startIndex + 20. It does nothing when count is 0.
     */
    private void loadRemaining() {
        final int start = startIndex + loadedCount;
        final int count = totalVerse - loadedCount;
        if (count == 0) {
            // all loaded
            return;
        }
        log("load all: " + start + "," + count);
        loadVerses(start, count);
    }

    /**
     * Chapters 1 and 9 have no heading row, and neither does a fragment without a title.
     */
    private boolean hasBismillah() {
        return quranTitle != null
                && quranTitle.getChapter() != 1
                && quranTitle.getChapter() != 9;
    }

    /**
     * Loads up to 20 verses after the ones already loaded. If a target verse is pending, the count
     * grows in steps of 20 until it covers it, then is capped at the verses remaining. For example, with 50
     * verses, none loaded and verseNumber 45: 20, 40, 60, capped to 50.
     */
    private void loadNextBatch() {

        // A batch still loading or translating blocks this request; binding the last row will ask
        // again later.
        if (isLoading) {
            return;
        }
        log("total: " + new Select().from(QuranItem.class).count2());

        // Start and count are global verse indices; for example startIndex 100 with 20 loaded
        // gives 120.
        final int start = startIndex + loadedCount;
        int loadCount = 20;
        int count = totalVerse - loadedCount;
        count = Math.min(loadCount, count);
        if (count <= 0) {
            // all loaded
            return;
        }

        while (verseNumber > count) {
            count += loadCount;
        }
        count = Math.min(count, totalVerse - loadedCount);

        log("load more: " + start + "," + count);
        loadVerses(start, count);
    }

    private void showLastReadHint() {
        // Returns early when the fragment has no context.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // should show last read hint
        if (mGeneralStorage.getLastReadVerse(quranTitle.getChapter()) > 1
                && !mGeneralStorage.isJumpToLastReadNotified()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.b(R.string.last_read_hint_title);
            builder.a(R.string.last_read_hint_msg);
            builder.b(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.c();
        }
    }

    @Override
    protected void dismissProgressDialog(final Collection<?> dataset) {
        if (!this.isDestroyed && dataset != null && !dataset.isEmpty()) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Takes an adapter position. When that row is not loaded yet, it stores position + 1 as the
     * pending verse and loads all the remaining verses; appendItems then scrolls.
     */
    public void jumpToVerseOrLoad(int position) {
        if (position >= 0) {
            if (position < adapter.getData().size()) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).f(position, 0);
            } else {
                verseNumber = position + 1;
                loadRemaining();
            }
        }
    }

    /**
     * Takes a 0-based verse and adds one for the heading: verse 4 of chapter 2 is row 5. A loaded
     * row is brought into view and the feedback guide follows 300ms later; otherwise the rest of
     * the chapter is loaded.
     */
    private void scrollToVerse(int verse) {
        if (hasBismillah()) {
            verse++;
        }
        if (verse >= 0) {
            if (verse < adapter.getData().size()) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).f(verse, 0);
                final int position = verse;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFeedbackGuide(position);
                    }
                }, 300);
            } else {
                loadRemaining();
            }
        }
    }

    /**
     * Takes a 0-based verse; for example, verse 4 with a heading is row 5. If that row is not
     * loaded, verse + 1 becomes the pending verse and the rest is loaded, after which appendItems
     * scrolls to it.
     */
    public void jumpToVerse(int verse) {
        if (verse >= 0) {
            int position = verse + (hasBismillah() ? 1 : 0);
            if (position < adapter.getData().size()) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).f(position, 0);
            } else {
                verseNumber = verse + 1;
                loadRemaining();
            }
        }
    }

    /**
     * Copies stored translations in lang onto every item. It stops at the first item that has none
     * and returns false, leaving earlier items updated and no rows rebound.
     */
    private boolean applyTranslation(final String lang) {
        QuranRepository quranRepo = new QuranRepository();
        for (QuranItem item : getItems()) {
            QuranTranslation translation = quranRepo.getTranslation(item, lang);
            if (translation != null) {
                item.translateText = translation.translateText;
                item.shareUrl = translation.shareUrl;
            } else {
                return false;
            }
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * position indexes GeneralStorage.languages.codes; outside the full edition, index 1 maps to
     * 2. When local translations are incomplete, all loaded items are fetched again from
     * startIndex.
     */
    public void loadTranslation(int position) {
        final List<QuranItem> list = adapter.getData();

        final String lang = DeviceLayout.isFullEdition()
                ? GeneralStorage.languages.codes[position]
                : GeneralStorage.languages.codes[position == 1 ? 2 : position];

        if (!applyTranslation(lang)) {
            showProgressDialog();
            fetchTranslations(list, lang, startIndex, list.size(), new DoneCallback() {
                @Override
                public void onDone() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Any reply clears isLoading; a null or empty list stops there. Items get consecutive global
     * indexes from start, so start 8 with 3 items gives 8, 9 and 10. They are linked to the title
     * by its type, take any stored favourite, tick and note, and are saved with lang.
     */
    private void fetchQuran(final String lang, final int start, final int count) {
        new QuranFetcher().fetch(lang, start, count, new QuranFetcher.Callback() {
            @Override
            public void onLoaded(QuranList quranList) {
                isLoading = false;

                if (quranList == null) {
                    return;
                }

                QuranRepository quranRepo = new QuranRepository();
                int tmpIndex = start;
                ArrayList<QuranItem> contents;
                if ((contents = quranList.contents) != null
                        && contents.size() > 0) {
                    log("start handling");
                    // All saves commit together; without setTransactionSuccessful the batch would
                    // not be committed.
                    ActiveAndroid.beginTransaction();
                    for (QuranItem item : quranList.contents) {
                        item.index = tmpIndex++;
                        if (quranTitle.getType() == 1) {
                            item.belongToQuran = quranTitle.getDbId();
                        } else {
                            item.belongToJuz = quranTitle.getDbId();
                        }

                        Favouritable favourite = quranRepo.getFavourite(item.chapter, item.verse);
                        if (favourite != null) {
                            item.tick = favourite.tick;
                            item.favourite = favourite.favourite;
                            item.note = favourite.note;
                        }
                        item.save(lang);
                    }
                    ActiveAndroid.setTransactionSuccessful();
                    ActiveAndroid.endTransaction();
                    log("end handling");
                    // Items are stored even when the fragment is gone, but they are not shown.
                    if (!isDestroyed) {
                        onItemsReady(quranList.contents, start, count);
                    }
                }
            }
        }, presenter.getScheduler());
    }

    /**
     * True when the row is clipped above the list, or its bottom passes the list's bottom minus
     * the player's height.
     */
    private boolean isOutOfView(View v) {
        return v.getTop() < recyclerView.getTop()
                || v.getBottom() > recyclerView.getBottom() - parentFragment.getPlayerHeight();
    }

    /**
     * The badge cache is cleared so that badges are rescaled for the new text size.
     */
    public void setTextSizeScale(float scale) {
        numberBitmap = null;
        textSize = scale;
        adapter.notifyDataSetChanged();
    }

    public void setUseFormatting(boolean use) {
        useFormatting = use;
        adapter.notifyDataSetChanged();
    }

    /**
     * Draws text centred on a size × size badge. Its baseline is at the ascent plus size / 3.5:
     * for size 84 with an ascent of 30, that is 30 + 24 = 54px. The background is scaled to the
     * size passed on the first call after the cache was cleared.
     */
    public Bitmap renderNumberBitmap(float size, String text, float textSize, int textColor) {
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        float line = -paint.ascent();
        Bitmap bitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (numberBitmap == null) {
            numberBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_numberic);
            numberBitmap = ImageScaler.scale(numberBitmap, size, size);
        }
        canvas.drawBitmap(numberBitmap, 0, 0, paint);
        canvas.drawText(text, size / 2, line + size / 3.5f, paint);
        return bitmap;
    }

    /**
     * Each digit picks its entry in the U+0660–U+0669 table by subtracting '0', so "12" becomes
     * U+0661 U+0662; other characters pass through.
     */
    private String toArabicDigits(String str) {
        char[] digits = new char[]{'\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                sb.append(digits[str.charAt(i) - '0']);
            } else {
                sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * The keys set here are read back in loadData and onViewCreated.
     */
    public static QuranDetailContentFragment newInstance(QuranTitle quranTitle, int verse, int flag, String fromSource, boolean autoPlay) {
        QuranDetailContentFragment fragment = new QuranDetailContentFragment();
        Bundle args = new Bundle();

        args.putSerializable("quranTitle", quranTitle);
        args.putInt("verse", verse);
        args.putInt("flag", flag);
        args.putString("from_source", fromSource);
        args.putBoolean("quranPlay", autoPlay);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Moves to the row only when isOutOfView reports it clipped or hidden by the player.
     */
    private void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View v = layoutManager.c(position);
        log("navigatePositions: " + v.getTop() + ", " + recyclerView.getTop() + "; "
                + v.getBottom() + ", " + recyclerView.getBottom());
        log("navigatePlayerH: " + parentFragment.getPlayerHeight());
        if (isOutOfView(v)) {
            layoutManager.f(position, 0);
        }
    }

    /**
     * Runs only on tablets the first time feedback is shown, and needs the row's view, its
     * feedback button and the cover view. It selects the row and shows the touch-blocking cover,
     * then after 300ms removes the cover and shows the guide.
     */
    private void showFeedbackGuide(final int position) {

        if (!DeviceLayout.isTablet(getContext()) || !mGeneralStorage.isFirstTime("feedback")) {
            return;
        }

        final View itemView = recyclerView.getLayoutManager().c(position);

        if (itemView == null) {
            return;
        }
        if (itemView.findViewById(R.id.btn_feedback) == null) {
            return;
        }
        final View v = getView() == null ? null : getView().findViewById(R.id.cover);
        if (v == null) {
            return;
        }
        selectedPosition = position;
        adapter.notifyItemChanged(position);
        v.setVisibility(View.VISIBLE);
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        final View coverView = v;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                coverView.setVisibility(View.GONE);
                final View btn = itemView.findViewById(R.id.btn_feedback);
                final View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_report_quran, null);

                // The usable height is the list height minus 100dp. For example, a 1000px list at
                // density 2 gives 800px, and a 900px row gives offsetTop 100, so the guide is
                // placed at the button plus 15dp instead of anchored to it.
                int rvBottom = (int) (recyclerView.getHeight() - DimenUtils.dpToPx(getContext(), 100));

                int offsetTop = itemView.getHeight() - rvBottom;
                log("position: " + rvBottom + ", " + offsetTop);

                if (offsetTop > 0) {
                    layout.setPadding(0, rvBottom, 0, 0);
                    int margin = (int) DimenUtils.dpToPx(getContext(), 15);
                    FeedbackGuide.instance
                            .showAt(getActivity(), layout,
                                    new PointF(btn.getX() + margin, btn.getY() + margin));
                } else {
                    layout.setPadding(0, itemView.getHeight(), 0, 0);
                    FeedbackGuide.instance
                            .show(getActivity(), layout, btn);
                }
            }
        }, 300);
    }

    /**
     * Items that all have translations are appended at once; otherwise they are appended from the
     * translation callback.
     */
    private void onItemsReady(final List<QuranItem> quranList, int start, int count) {
        if (checkTranslations(quranList, start, count)) {
            dismissProgressDialog(quranList);
            appendItems(quranList);
        }
    }

    // fetches the translations first when any item has none yet
    private boolean checkTranslations(final List<QuranItem> quranList, int start, int count) {
        String lang = mGeneralStorage.getLangString();
        for (QuranItem item : quranList) {
            // The first item missing a translation starts a single fetch for the whole range.
            // isLoading stays set until appendItems runs.
            if (item.getTranslate() == null || "".equals(item.getTranslate())) {
                isLoading = true;
                fetchTranslations(quranList, lang, start, count, new DoneCallback() {
                    @Override
                    public void onDone() {
                        appendItems(quranList);
                    }
                });
                return false;
            }
        }

        return true;
    }

    /**
     * Translations are matched to items by order, skipping a leading heading item. Each is saved
     * with lang. Index errors are printed and skipped, so surplus translations are dropped, and
     * the callback runs even when the reply is empty.
     */
    private void fetchTranslations(final List<QuranItem> quranList, final String lang, int start, int count, final DoneCallback doneCallback) {
        new QuranFetcher().fetchTranslations(lang, start, count, new SuccessListener<TranslationList>() {
            @Override
            public void onSuccess(TranslationList o) {
                QuranDetailContentFragment.this.dismissProgressDialog();

                if (o != null && o.contents != null) {
                    int tmpIndex = 0;
                    if (hasBismillah() && quranList.get(0).type == 1) { // skip bismillah
                        tmpIndex++;
                    }
                    for (QuranTranslation quranTranslation : o.contents) {
                        quranTranslation.lang = lang;
                        quranTranslation.save();
                        try {
                            quranList.get(tmpIndex).translateText = quranTranslation.translateText;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            quranList.get(tmpIndex++).shareUrl = quranTranslation.shareUrl;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                doneCallback.onDone();
            }
        });
    }

    /**
     * Clears isLoading. The first batch of a chapter with a heading gets the heading at row 0,
     * which loadedCount does not count: 20 verses in chapter 2 give 21 rows and a loadedCount of
     * 20. The adapter change is posted to the list, and next-chapter release shows once all verses
     * are present.
     */
    private void appendItems(final List<QuranItem> quranList) {
        isLoading = false;
        if (loadedCount == 0 && hasBismillah()) {
            quranList.add(0, createPlaceholderItem());
        }
        loadedCount += quranList.size() - (hasBismillah() && quranList.get(0).mp3Url.endsWith("001001.mp3") ? 1 : 0);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.addData(adapter.getItemCount(), quranList);
                if (isLastPage())
                {
                    releaseNextButton.setVisibility(View.VISIBLE);
                }else{
                    releaseNextButton.setVisibility(View.GONE);
                }
            }
        });
        // After 500ms it scrolls to the pending verse and clears it, or otherwise shows the guide
        // for the first verse row. A requested auto-play starts here only once.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (verseNumber > 0) {
                    scrollToVerse(verseNumber - 1);
                    verseNumber = 0;
                } else {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showFeedbackGuide(hasBismillah() ? 1 : 0);
                        }
                    }, 200);
                }

                if (playOnLoad) {
                    playOnLoad = false;
                    playingPosition = 0;
                    parentFragment.showPlayer();
                    // play the first verse
                    playHead();
                }

                markGuideShown(recyclerView.getLayoutManager().c(hasBismillah() ? 1 : 0));
            }
        }, 500);
        showLastReadHint();
    }

    // reads the verses from the local database, fetching them when not all are stored
    private void loadVerses(final int start, int count) {
        QuranRepository quranRepo = new QuranRepository();
        final List<QuranItem> list = quranRepo.getVerses(start, count, mGeneralStorage.getLangString());
        log("list size:" + (list == null ? "nil" : list.size()));
        log("total: " + count);
        // Local rows are used only when every requested verse is stored; a partial result fetches
        // the whole range.
        if (list != null && list.size() == count) {
            onItemsReady(list, start, count);
        } else {
            showProgressDialog();
            isLoading = true;
            fetchQuran(mGeneralStorage.getLangString(), start, count);
        }
    }

    public List<QuranItem> getItems() {
        // The adapter's own list, so changes made to it here are what the adapter shows.
        return adapter.getData();
    }


    /**
     * Converts the layout manager's G() row to a 0-based verse by subtracting the heading, so the
     * heading row maps to -1, which onPause does not save.
     */
    public int getCurrentVerse() {
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).G();
        if (hasBismillah()) {
            return position - 1;
        } else {
            return position;
        }
    }
}

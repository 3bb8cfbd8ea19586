/*
 * A RecyclerView view holder that shows one Favouritable item (a Quran verse, doa or prayer) with
 * note, tick and favourite status icons, a pop-up panel of action buttons and play controls driven
 * by the QuranPlayer singleton. Binding stores the item and its callbacks, sets the status views
 * by item type, then applies the requested panel state. One shared click listener dispatches on
 * view id to favourite and tick toggles, a note dialog, playback, sharing or the detail screen,
 * then posts MenuHideEvent and hides the panel. The requested panel state (buttonsVisible) is kept
 * apart from the animated state (upButtonsShown), and the play icon is recomputed from the
 * player's state.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;

import com.galvinex.solat.R;
import com.galvinex.solat.common.doa.IDoaItem;
import com.galvinex.solat.common.entity.Favouritable;
import com.galvinex.solat.doa.entity.DoaItem;
import com.galvinex.solat.prayer.PrayerItem;
import com.galvinex.solat.quran.entity.QuranItem;
import org.greenrobot.eventbus.EventBus;

public class QuranItemHolder extends BaseViewHolder {

    public View background;
    /**
     * True from the moment the panel starts animating in until the hide fade ends, so repeated
     * show or hide calls do not restart the animations.
     */
    private boolean upButtonsShown;
    protected Context context;
    protected View feedbackButton;
    private View progressView;
    private ImageView statusPlayIcon;
    private View statusNoteView;
    private View statusTickView;
    private View statusFavView;
    private View playButton;
    private View shareButton;
    private View noteButton;
    private View favButton;
    private View tickButton;
    private View playTextView;
    private View noteTextView;
    private View readTextView;
    public LinearLayout buttonsLayout;
    public int position;
    private View itemView;
    private View shareContainer;
    private RecyclerView recyclerView;
    /**
     * Handed to QuranPlayer.togglePlay, so it runs when playback of this holder's verse completes.
     */
    private MediaPlayer.OnCompletionListener completionListener;
    /**
     * Requested panel state, applied on each bind; it can differ from upButtonsShown while an
     * animation runs.
     */
    private boolean buttonsVisible = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the holder; used to delay the icon refresh after buffering.
     */
    private Handler handler = new Handler();

    /**
     * May be null, for example when bound through bindItem.
     */
    private PlayCallback playCallback;
    private Favouritable item;

    /**
     * Notified only when togglePlay reports that playback has started.
     */
    interface PlayCallback {
        void onPlayStarted();
    }

    protected QuranItemHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
        context = itemView.getContext();
        // All child views are looked up once here, and the feedback button starts hidden.
        bindViews(itemView);
        logDebug("construct");
        upButtonsShown = false;
    }

    /**
     * Used for doa items: hides the play, note and tick buttons, their labels and all three status
     * icons; the favourite icon is set again from item.favourite later in the bind.
     */
    private void hideAllViews() {
        playButton.setVisibility(View.GONE);
        noteButton.setVisibility(View.GONE);
        tickButton.setVisibility(View.GONE);
        statusNoteView.setVisibility(View.GONE);
        statusTickView.setVisibility(View.GONE);
        statusFavView.setVisibility(View.GONE);
        playTextView.setVisibility(View.GONE);
        noteTextView.setVisibility(View.GONE);
        readTextView.setVisibility(View.GONE);
    }

    /**
     * Hides the same set of views as hideAllViews, for prayer items.
     */
    private void hidePrayerViews() {
        noteButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        tickButton.setVisibility(View.GONE);
        statusNoteView.setVisibility(View.GONE);
        statusTickView.setVisibility(View.GONE);
        statusFavView.setVisibility(View.GONE);
        playTextView.setVisibility(View.GONE);
        noteTextView.setVisibility(View.GONE);
        readTextView.setVisibility(View.GONE);
    }

    void bindItemWithCallback(final Favouritable item, PlayCallback playCallback,
                              MediaPlayer.OnCompletionListener completionListener) {
        this.item = item;
        this.playCallback = playCallback;
        this.completionListener = completionListener;
        // Item type picks the layout: DoaItem is tested before PrayerItem, and any other type gets
        // note, tick and play state.
        if (item instanceof DoaItem) {
            hideAllViews();
            bindDoaItem((DoaItem) item);
        } else if (item instanceof PrayerItem) {
            hidePrayerViews();
        } else {
            // Requires item.note to be non-null; a null note throws NullPointerException here.
            boolean hasText = !item.note.equals("");
            statusNoteView.setVisibility(hasText ? View.VISIBLE : View.GONE);
            statusNoteView.setTag(hasText);
            statusTickView.setVisibility(item.tick ? View.VISIBLE : View.GONE);
            // Only acts when the item is a QuranItem.
            updatePlayIcon();
        }

        // Because holders are reused, the requested panel state is reapplied on every bind; both
        // calls do nothing when the panel is already in that state.
        if (buttonsVisible) {
            showUpButtons();
        } else {
            hideUpButtons();
        }

        statusFavView.setVisibility(item.favourite ? View.VISIBLE : View.GONE);

        // Listeners are reattached on each bind; the shared listener reads whichever item was
        // bound last.
        playButton.setOnClickListener(clickListener);
        noteButton.setOnClickListener(clickListener);
        favButton.setOnClickListener(clickListener);
        tickButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        feedbackButton.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            logDebug("onClick: " + view.getId());
            // The feedback action returns early, after doing the same menu hide and panel hide
            // that every other path reaches at the end.
            if (view.getId() == R.id.btn_feedback) {
                if (item instanceof QuranItem) {
                    QuranDetailFragment3.Companion.launch(context, ((QuranItem) item));
                }
                EventBus.getDefault().post(new MenuHideEvent());
                hideUpButtons();
                return;
            }

            if (view.getId() == R.id.base_quran_item_fav) {
                new FavouriteRepository().toggleFavourite(item);
                // The icon reflects item.favourite as it stands after the toggle call.
                statusFavView.setVisibility(item.favourite ? View.VISIBLE : View.GONE);
                Analytics.logEvent(context,
                    "QuranClick", "Favorite");
                Analytics.logEventParam(context, "Favorite", "name", item.getTitle(0));
            } else if (view.getId() == R.id.base_quran_item_tick) {
                new FavouriteRepository().toggleTick(item);
                statusTickView.setVisibility(item.tick ? View.VISIBLE : View.GONE);
                Analytics.logEvent(context, "QuranClick", "Read");
            } else if (view.getId() == R.id.base_quran_item_note) {
                // The input is prefilled with the current note; the positive button saves whatever
                // text is left, so clearing the text and pressing done also hides the note icon.
                final EditText noteInput = new EditText(context, null);
                noteInput.setText(item.note);
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(noteInput)
                    .setTitle(R.string.add_note_title)
                    .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            item.note = noteInput.getText().toString();
                            Analytics.logEventParam(context, "QuranAddNote", "name", item.getTitle(0));
                            new FavouriteRepository().saveNote(item);
                            dialog.dismiss();
                            statusNoteView.setVisibility(item.note.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    });

                // A delete button is offered only when a note already exists; otherwise the
                // negative button is a cancel with a null listener, which just closes the dialog.
                if (!item.note.isEmpty()) {
                    builder.setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            item.note = "";
                            Analytics.logEventParam(context, "QuranAddNote", "name", item.getTitle(0));
                            new FavouriteRepository().saveNote(item);
                            dialog.dismiss();
                            statusNoteView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    builder.setNegativeButton(R.string.cancel, null);
                }
                builder.create().show();
                // Logged when the dialog opens, not when a note is saved.
                Analytics.logEvent(context, "QuranClick", "AddNote");
            } else if (view.getId() == R.id.base_quran_item_play) {
                Analytics.logEvent(context, "QuranClick", "Play");
                playAudio();
            } else if (view.getId() == R.id.base_quran_item_share && item instanceof IDoaItem) {
                String url = ((IDoaItem) item).getShareUrl();
                Analytics.logEvent(context, "QuranClick", "Share");
                Analytics.logEventParam(context, "Share", "name", item.getTitle(0));
                // With a null share URL nothing is shared, but the menu and panel are still
                // hidden.
                if (url != null)  {
                    String prefix = "\n";
                    if (item instanceof PrayerItem) {
                        prefix = "\n" + context.getString(R.string.share_prayer);
                    } else if (item instanceof DoaItem) {
                        prefix = "\n" + context.getString(R.string.share_doa);
                    } else if (item instanceof QuranItem) {
                        // The Quran prefix is formatted with the chapter and verse numbers.
                        prefix = "\n" + context.getString(R.string.share_quran,
                            ((QuranItem) item).chapter, ((QuranItem) item).verse);
                    }
                    // Without a container the text goes to a plain share; with one, a popup menu
                    // is shown in it, so the container must be a ViewGroup.
                    if (shareContainer == null) {
                        ShareHelper.shareText(context, prefix + " " + url);
                    } else {
                        String sourceName = "";
                        if (item instanceof QuranItem) {
                            // Verse comes first: verse 5 of chapter 2 gives "5_2".
                            sourceName = ((QuranItem) item).verse + "_" + ((QuranItem) item).chapter;
                        } else if (item instanceof DoaItem) {
                            sourceName = "doa";
                        } else if (item instanceof PrayerItem) {
                            sourceName = "prayer";
                        }
                        new SharePopupMenu(context, prefix + " " + url, "quran_detail", sourceName)
                            .show3(((ViewGroup) shareContainer), shareContainer);
                    }
                }
            }

            // Every action except feedback ends here.
            EventBus.getDefault().post(new MenuHideEvent());
            hideUpButtons();
        }
    };

    /**
     * Empty hook for subclasses; it is called on bind and again when play is pressed on a doa
     * item.
     */
    protected void bindDoaItem(DoaItem item) {

    }

    public void setShareContainer(View shareContainer) {
        this.shareContainer = shareContainer;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Pause icon with the progress bar visible: the item is current and unpaused, but playback has
     * not started yet.
     */
    private void showPlayingState() {
        if (playButton != null) {
            statusPlayIcon.setImageResource(R.drawable.quran_islamic_pause);
        }
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pause icon with the progress bar hidden: playback is under way.
     */
    private void showPauseState() {
        if (playButton != null) {
            statusPlayIcon.setImageResource(R.drawable.quran_islamic_pause);
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Play icon with no progress: the item is not the one being played, or the player is paused.
     */
    private void showStoppedState() {
        if (playButton != null) {
            statusPlayIcon.setImageResource(R.drawable.quran_islamic_play);
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * For a Quran verse, toggles the singleton player and returns true only if playback is now
     * running; stopping posts AudioStopEvent. Doa items rerun the bind hook, and every non-Quran
     * item returns false.
     */
    public boolean playAudio() {
        if (item instanceof QuranItem) {
            QuranItem quranItem = (QuranItem) item;
            boolean isPlaying = QuranPlayer.getInstance()
                .togglePlay(quranItem, completionListener, bufferingListener);
            if (isPlaying) {
                if (playCallback != null) {
                    playCallback.onPlayStarted();
                }
                Analytics.logEventParam(context, "QuranPlayVerse", "name", quranItem.translateText);
            } else {
                EventBus.getDefault().post(new AudioStopEvent());
            }
            // Overridable hook; the default only refreshes the icon from the player's state.
            onPlayStateChanged(isPlaying, quranItem.mp3Url());
            return isPlaying;
        } else if (item instanceof DoaItem) {
            bindDoaItem((DoaItem) item);
        }
        return false;
    }

    protected void onPlayStateChanged(boolean isPlaying, String url) {
        updatePlayIcon();
    }

    /**
     * Cases traced: current, not paused and not started gives the playing state with progress;
     * current, not paused and started gives the pause state; anything else gives the stopped
     * state.
     */
    private void updatePlayIcon() {
        if (item instanceof QuranItem) {
            QuranItem quranItem = (QuranItem) item;
            QuranPlayer quranPlayer = QuranPlayer.getInstance();
            boolean isCurrent = quranPlayer.isCurrent(quranItem.mp3Url());
            boolean hasStarted = quranPlayer.hasStarted();
            new StringBuilder().append(quranItem.verse).append(": ")
                .append(isCurrent).append(", ")
                .append(quranPlayer.isPaused()).append(", ")
                .append(hasStarted);
            if (isCurrent && !quranPlayer.isPaused()){
                // the progress bar stays visible until playback has started
                if (!hasStarted) {
                    showPlayingState();
                } else {
                    showPauseState();
                }
            } else {
                showStoppedState();
            }
        }
    }

    private MediaPlayer.OnBufferingUpdateListener bufferingListener
            = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            "onBufferingUpdate: ".concat(String.valueOf(percent));
            // Only a 100 percent update triggers the refresh, which runs 300 ms later on the
            // holder's handler and re-reads the player's state.
            if (percent == 100) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updatePlayIcon();
                    }
                }, 300);
            }
        }
    };

    /**
     * Flips the requested state and applies it at once.
     */
    public void toggleButtons() {
        buttonsVisible = !buttonsVisible;
        if (buttonsVisible) {
            showUpButtons();
        } else {
            hideUpButtons();
        }
    }

    private void showUpButtons() {
        // Item layouts without a button panel skip all panel work.
        if (buttonsLayout == null) return;
        if (!upButtonsShown) {
            upButtonsShown = true;
            animateButtonsIn();
            adjustBottomMargin();
        } else {
            logDebug("showUpButtons: visible");
        }
    }

    /**
     * After 100 ms, when the views have been measured, computes gap = item height - list height +
     * 100 dp in pixels. For example, a 900 px item, a 1000 px list and 100 dp = 300 px give a 200
     * px bottom margin on the feedback button; a gap of zero or less leaves the margin unchanged.
     */
    private void adjustBottomMargin() {
        if (recyclerView == null) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int gap = (int) (itemView.getHeight()
                    - recyclerView.getHeight()
                    + DimenUtils.dpToPx(context, 100.0F));
                logDebug("gap: " + gap);
                if (gap > 0) {
                    // The feedback button's parent must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                        feedbackButton.getLayoutParams();
                    lp.bottomMargin = gap;
                    feedbackButton.setLayoutParams(lp);
                }
            }
        }, 100);
    }

    private void bindViews(View itemView) {
        progressView = itemView.findViewById(R.id.progressBar);

        buttonsLayout = itemView.findViewById(R.id.quran_buttons);
        background = itemView.findViewById(R.id.background);

        playButton = itemView.findViewById(R.id.base_quran_item_play);
        shareButton = itemView.findViewById(R.id.base_quran_item_share);
        feedbackButton = itemView.findViewById(R.id.btn_feedback);
        Log.e("ULTIMATE", "set gone");
        feedbackButton.setVisibility(View.GONE);
        statusPlayIcon = itemView.findViewById(R.id.quran_status_play);
        statusNoteView = itemView.findViewById(R.id.quran_status_note);
        statusFavView = itemView.findViewById(R.id.quran_status_fav);
        statusTickView = itemView.findViewById(R.id.quran_status_tick);

        noteButton = itemView.findViewById(R.id.base_quran_item_note);
        favButton = itemView.findViewById(R.id.base_quran_item_fav);
        tickButton = itemView.findViewById(R.id.base_quran_item_tick);

        playTextView = itemView.findViewById(R.id.base_quran_item_play_tv);
        noteTextView = itemView.findViewById(R.id.base_quran_item_note_tv);
        readTextView = itemView.findViewById(R.id.base_quran_item_read_tv);
    }

    /**
     * The panel must hold two ViewGroup rows, and the second row needs at least as many children
     * as the first. Button i in each row grows from its centre over 140 + 20i ms after a 180 + 30i
     * ms delay; for i = 2 that is 180 ms after 240 ms. The two buttons in a column share one
     * Animation, and the whole panel fades in over 300 ms.
     */
    private void animateButtonsIn() {
        buttonsLayout.setVisibility(View.VISIBLE);
        logDebug("set Visibility: true");

        ViewGroup firstLine = (ViewGroup) buttonsLayout.getChildAt(0);
        ViewGroup secondLine = (ViewGroup) buttonsLayout.getChildAt(1);

        int count = firstLine.getChildCount();

        for (int i = 0; i < count; i++) {
            Animation scaleAnim = new ScaleAnimation(
                    0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f
            );
            scaleAnim.setDuration(140 + i * 20);
            scaleAnim.setStartOffset(180 + 30 * i);

            firstLine.getChildAt(i).startAnimation(scaleAnim);
            secondLine.getChildAt(i).startAnimation(scaleAnim);
        }
        Animation alphaAnim = new AlphaAnimation(0f, 1f);
        alphaAnim.setDuration(300);
        buttonsLayout.startAnimation(alphaAnim);
    }

    /**
     * Reverses the show animation; fillAfter keeps each button at zero scale while the panel
     * fades.
     */
    private void hideUpButtons() {
        if (buttonsLayout == null) return;
        if (upButtonsShown) {
            ViewGroup firstLine = (ViewGroup) buttonsLayout.getChildAt(0);
            ViewGroup secondLine = (ViewGroup) buttonsLayout.getChildAt(1);

            Animation scaleAnim = null;

            int count = firstLine.getChildCount();
            for (int i = 0; i < count; i++) {
                scaleAnim = new ScaleAnimation(
                        1f, 0f, 1f, 0f,
                        Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f
                );
                scaleAnim.setFillAfter(true);
                scaleAnim.setDuration(140 + i * 20);
                scaleAnim.setStartOffset(180 + 30 * i);

                firstLine.getChildAt(i).startAnimation(scaleAnim);
                secondLine.getChildAt(i).startAnimation(scaleAnim);
            }

            // scaleAnim stays null only when the first row has no children; then the panel is
            // hidden at once.
            if (scaleAnim != null) {
                Animation alphaAnim = new AlphaAnimation(1f, 0f);
                alphaAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The flag clears only when the fade ends, so a show call made during the
                        // fade does nothing.
                        upButtonsShown = false;
                        buttonsLayout.setVisibility(View.GONE);
                        logDebug("set Visibility: false");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The fade lasts until the last column finishes: with four columns, i = 3 gives
                // 200 + 270 = 470 ms before the panel is set to GONE.
                alphaAnim.setDuration(scaleAnim.getDuration() + scaleAnim.getStartOffset());
                buttonsLayout.startAnimation(alphaAnim);
            } else {
                upButtonsShown = false;
                buttonsLayout.setVisibility(View.GONE);
                logDebug("set Visibility: false");
            }
        } else {
            logDebug("hide buttons: gone");
        }
    }

    /**
     * Only records the request; it takes effect at the next bind.
     */
    void setButtonsVisible(boolean visible) {
        this.buttonsVisible = visible;
    }

    /**
     * Binds with no play callback and a completion listener that resets the icon to the stopped
     * state.
     */
    public void bindItem(Favouritable item) {
        bindItemWithCallback(item, null,
            new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showStoppedState();
            }
        });
    }

    private void logDebug(String s) {
        Logger2.debug("BaseQuranItemHolder", s);
    }
}

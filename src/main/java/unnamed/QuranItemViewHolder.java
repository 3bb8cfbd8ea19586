/*
 * Holds the views of a verse row in the chapter reader and hands menu visibility and binding on to
 * QuranItemHolder. initViews looks each view up once within the given row. bind passes the item,
 * play callback and completion listener to bindItemWithCallback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvinex.solat.R;
import com.galvinex.solat.quran.entity.QuranItem;

/**
 * A verse row of the chapter reader: the QuranItemHolder button panel plus the verse's Arabic,
 * romaji and translation texts, bound through the reader's adapter.
 */
public class QuranItemViewHolder extends QuranItemHolder {
    public TextView arabicView;
    public TextView romajiView;
    public TextView translationView;
    public LinearLayout arabicContainer;
    public View itemBackground;
    public int itemPosition;

    public QuranItemViewHolder(View itemView, BaseQuickAdapter<?, ?> adapter) {
        super(itemView);
    }

    /**
     * Until this runs, all five view fields are null; findViewById also leaves a field null when
     * its id is not in the given view.
     */
    public void initViews(View view) {
        arabicView = view.findViewById(R.id.base_quran_item_arabic_tv);
        romajiView = view.findViewById(R.id.base_quran_item_romaji_tv);
        translationView = view.findViewById(R.id.base_quran_item_translation_tv);
        arabicContainer = view.findViewById(R.id.arabic_container);
        itemBackground = view.findViewById(R.id.background);
    }

    public void setMenuVisible(boolean visible) {
        setButtonsVisible(visible);
    }

    /**
     * The completion listener is handed on with the item, so the base holder can react when
     * playback of the verse ends.
     */
    public void bind(QuranItem item, PlayCallback playCallback, MediaPlayer.OnCompletionListener completionListener) {
        bindItemWithCallback(item, playCallback, completionListener);
    }
}

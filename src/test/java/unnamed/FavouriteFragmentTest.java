/*
 * Works on stored DoaItem rows and FavouriteRepository without the backend. The first test saves a
 * doa, toggles it to favourite, opens FavouriteFragment in TerminalActivity and reads the first
 * row of the sticky-header list. The second saves an empty doa, changes its note in memory, writes
 * the note through the repository and reads the row back with an ActiveAndroid Select.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.galvinex.solat.doa.entity.DoaItem;
import com.galvinex.terminal.TerminalActivity;

import galvinex.com.mplus.R;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A doa marked favourite is listed in the favourites under its section; a note on a stored doa is
 * kept on that doa.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteFragmentTest {

    @Test
    public void aFavouriteDoaIsListed() throws Exception {
        DoaItem doa = new DoaItem();
        doa.doaTitleText = "Doa before eating";
        // The doa is saved before the toggle so the repository acts on a stored row.
        doa.save();
        new FavouriteRepository().toggleFavourite(doa);

        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), FavouriteFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        // Advances looper time by 300 ms with no real sleep, so only work posted to the main
        // looper is run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StickyListHeadersListView list = activity.findViewById(R.id.fav_list);

        assertEquals(1, list.getAdapter().getCount());
        // getWrappedList gives the inner list view, whose first child is the first row.
        TextView title = list.getWrappedList().getChildAt(0).findViewById(R.id.doa_item_title);
        assertEquals("Doa before eating", title.getText().toString());
    }

    @Test
    public void aNoteOnAStoredDoaIsSavedOnIt() {
        DoaItem doa = new DoaItem();
        doa.save();
        // The note is set after the only save, so the stored value can come only from saveNote.
        doa.note = "Say it slowly";
        new FavouriteRepository().saveNote(doa);

        // doa.where() selects this same row; if executeSingle finds nothing it returns null and
        // the next line throws.
        DoaItem stored = new Select().from(DoaItem.class).where(doa.where()).executeSingle();
        assertEquals("Say it slowly", stored.note);
    }
}

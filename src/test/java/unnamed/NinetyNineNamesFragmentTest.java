package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.common.base.BaseTerminalActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The 99 names screen, opened as the feature grid opens it, lists the names of the data set and
 * plays the names recording, highlighting the name whose time window holds the playback position.
 */
@RunWith(RobolectricTestRunner.class)
public class NinetyNineNamesFragmentTest {

    @Test
    public void listsTheNamesAndHighlightsTheOneBeingSpoken() {
        ShadowChoreographer.setPaused(true); // frames at their times, not ahead of the playback clock
        String url = new GeneralStorage(RuntimeEnvironment.getApplication()).get99NameMp3Url();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(24750, 0));
        BaseTerminalActivity.open(RuntimeEnvironment.getApplication(), NinetyNineNamesFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(BaseTerminalActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(99, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1.Ar-Rahman", ((TextView) first.findViewById(R.id.ntnn_romaji)).getText().toString());
        assertEquals("The Most Gracious", ((TextView) first.findViewById(R.id.ntnn_translate)).getText().toString());

        // 10.15 s into the recording is the 41st name's window (10.0 s to 10.25 s); then the
        // frame that lays the list out where it was scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10050));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        NinetyNineNamesFragment fragment = (NinetyNineNamesFragment)
                ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        assertEquals(40, fragment.getPlayingIndex());
        View row = list.findViewHolderForAdapterPosition(40).itemView;
        assertEquals("41.Al-Jalil", ((TextView) row.findViewById(R.id.ntnn_romaji)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.playing),
                ((ColorDrawable) row.findViewById(R.id.background).getBackground()).getColor());
    }
}

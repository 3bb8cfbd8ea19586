/*
 * Opens the feed's guide fragment in a TerminalActivity and checks its first card. The first test
 * grants nothing and expects the request for photo access. The second grants storage reading and
 * writes a photo into DCIM/Camera before opening, so the fragment finds it on its first load, and
 * a tap on its image must start the postcard editor. open waits a fixed two seconds, then findList
 * locates the list in the view tree.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.galvinex.terminal.TerminalActivity;

import galvinex.com.mplus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The feed's guide cards: without storage access the feed asks for it; with it, the newest camera
 * photo becomes the day's postcard, and a tap on it opens the postcard editor.
 */
@RunWith(RobolectricTestRunner.class)
public class PostcardGuideFragmentTest {

    @Test
    public void asksForPhotosFirst() throws Exception {
        RecyclerView list = open();
        TextView header = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_item_dialog_header);
        assertEquals("Make a postcard of your photos", header.getText().toString());
    }

    @Test
    public void postcardCardOpensTheEditor() throws Exception {
        // Granted before the fragment is created, so its first check already sees the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // A 40 by 30 PNG in the camera folder, the only photo there.
        try (FileOutputStream out = new FileOutputStream(new File(camera, "photo.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = open();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_item_image).performClick();
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The editor is identified by the class name carried in the "fragment" extra of the
        // started intent.
        assertEquals(PostcardFragment.class.getName(), editor.getStringExtra("fragment"));
    }

    private static RecyclerView open() throws Exception {
        BackendServer.startOnce();
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), PostcardGuideFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        // Twenty 100 ms steps with real sleeps, a fixed wait rather than a polled condition.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return findList(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first, in child order, returning the first RecyclerView found, or null when there is
     * none, which makes callers throw on their next call.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The instanceof check in the condition lets a non-group view end the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

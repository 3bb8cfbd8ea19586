/*
 * Opens the postcard editor on a solid grey photo and reads real pixels from the drawn card.
 * Native graphics mode makes views draw actual bitmaps. Each test calls openEditor, which writes
 * the photo, starts the editor through the fragment's own launcher and builds the host activity
 * from the captured intent. The tests then change the background, the filter, the verse or call
 * share, and check the card bitmap from card(), the fragment's state from editor(), or the started
 * intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;
import galvinex.com.common.base.BaseTerminalActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The postcard editor as the feed opens it on a photo: the card shows the chosen background, the
 * filter tapped, the verse picked, and its share hands the card on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostcardFragmentTest {
    /**
     * Colour of the test photo; a card pixel still equal to this shows the photo unfiltered.
     */
    private static final int GREY = Color.rgb(128, 128, 128);

    @Test
    public void swipingToABackgroundDrawsItOnTheCard() throws Exception {
        Activity host = openEditor();
        ((ViewPager) host.findViewById(R.id.verse_display)).setCurrentItem(2, false);
        idle();
        Bitmap card = card(host);
        // the third style's art is bg_postcard_9, a brown disc behind the text
        assertEquals(Color.rgb(0xA1, 0x88, 0x7F), card.getPixel(card.getWidth() / 2, card.getHeight() / 4));
        // The corner keeps the photo's grey, so the background art is expected to leave that pixel
        // uncovered.
        assertEquals(GREY, card.getPixel(2, 2));
    }

    @Test
    public void tappingAFilterRecoloursThePhoto() throws Exception {
        Activity host = openEditor();
        RecyclerView thumbs = host.findViewById(R.id.thumbListView);
        assertEquals(6, thumbs.getAdapter().getItemCount());
        thumbs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The expected colour comes from running the same preset on a grey bitmap, so the test
        // does not hard-code the curve's output.
        Bitmap faded = ToneCurvePresets.createFadedCurves().process(solid(GREY));
        Bitmap card = card(host);
        // Guards against a filter that leaves grey unchanged, which would make the next check pass
        // trivially.
        assertTrue(faded.getPixel(0, 0) != GREY);
        assertEquals(faded.getPixel(0, 0), card.getPixel(2, 2));
    }

    @Test
    public void aVersePickedFromTheQuranIsWrittenOnTheCard() throws Exception {
        BackendServer.startOnce();
        Activity host = openEditor();
        host.findViewById(R.id.btn_more).performClick();
        AlertDialog picker = null;
        // The picker appears only after a load, so the latest dialog is polled up to 50 times; if
        // none appears, picker stays null and the next line throws.
        for (int i = 0; i < 50 && picker == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog) picker = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        // R.id.custom is the frame holding an AlertDialog's custom view; its first child holds the
        // number pickers, and the test uses the second one as the verse picker.
        android.view.ViewGroup pickers = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(R.id.custom)).getChildAt(0);
        NumberPicker verse = (NumberPicker) pickers.getChildAt(1);
        verse.setValue(2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PostcardFragment editor = editor(host);
        // Waits until the picked verse's text has loaded into the fragment, then idles once more
        // so the pager shows it.
        for (int i = 0; i < 50 && editor.getContent().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        idle();
        assertEquals("Al-Fatihah: 2", editor.getTitle());
        android.widget.TextView text = ((ViewPager) host.findViewById(R.id.verse_display)).getChildAt(0).findViewById(R.id.verse_content);
        assertEquals("All praise is for Allah, Lord of all the worlds,", text.getText().toString());
    }

    @Test
    public void sharingHandsTheCardToAnApp() throws Exception {
        Activity host = openEditor();
        // Opening the share menu item shows a popup whose "more" entry starts the system chooser.
        shadowOf(host).clickMenuItem(R.id.menu_share);
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_more).performClick();
        idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // A stream must be attached, the card image handed on.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    private static Activity openEditor() throws Exception {
        // PNG is lossless, so the decoded photo is exactly GREY.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            solid(GREY).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent is captured from the application's shadow and built into a host activity,
        // since Robolectric does not launch started activities itself.
        PostcardFragment.Companion.launch(RuntimeEnvironment.getApplication(), photo.getPath(), 0, 0, false, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity host = Robolectric.buildActivity(BaseTerminalActivity.class, intent).setup().get();
        idle();
        return host;
    }

    private static PostcardFragment editor(Activity host) {
        // Assumes the editor is the host's first fragment.
        return (PostcardFragment) ((BaseTerminalActivity) host).getSupportFragmentManager().getFragments().get(0);
    }

    private static Bitmap card(Activity host) {
        return PostcardRenderer.capture(host.findViewById(R.id.postcard_group));
    }

    private static Bitmap solid(int color) {
        // 200 by 200 pixels, with alpha, in a single colour.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void idle() {
        // Advances only the looper clock without sleeping, so work on background threads is not
        // waited for here; the verse test adds its own loops with Thread.sleep for that reason.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}

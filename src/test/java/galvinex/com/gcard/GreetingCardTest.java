/*
 * Drives the greeting-card editor end to end under Robolectric. openEditor walks the image
 * chooser, hands it a generated 120x80 PNG as the picked file, and builds the terminal activity
 * the chooser starts, returning the card fragment it hosts. Each test then clicks buttons in the
 * card's current menu and idles the main looper so posted work runs before it asserts. Content
 * served by the backend arrives off the main thread, so waitFor and tapWhenShown poll in real time
 * while advancing the looper. editText digs the input out of the text dialog's view tree.
 */
package galvinex.com.gcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.common.base.BaseTerminalActivity;
import galvinex.com.gcard.menu.text.TextColorFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DrawableSticker;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class GreetingCardTest {

  /**
   * The editor must show the picked bitmap at its 120-pixel width, which shows the chosen file
   * reached the image view. The text button adds a text sticker at index 0 straight away and opens
   * a dialog. Only the dialog's positive button writes the typed text into that same sticker
   * object.
   */
  @Test
  public void pickedImageOpensEditorWhereTextIsAdded() throws Exception {
    GreetingCardFragment card = openEditor();
    Bitmap shown = ((BitmapDrawable) ((ImageView) card.getView().findViewById(R.id.image)).getDrawable()).getBitmap();
    assertEquals(120, shown.getWidth());

    card.getCurrentMenu().getView().findViewById(R.id.btn_text).performClick();
    // Idling runs the click's posted work, so the sticker and the dialog exist before they are
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    TextSticker sticker = (TextSticker) card.getSticker(0);
    assertNotNull(sticker);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The dialog's input is found by type, walking the decor view tree, not by id.
    editText(dialog.getWindow().getDecorView()).setText("Eid Mubarak");
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Eid Mubarak", sticker.getText());
    assertTrue(card.getStickerView().getStickers().contains(sticker));
  }

  /**
   * The frames and sticker groups come from the backend. The test first waits until storage
   * records a modification time for the card items, which it takes as the sign that they were
   * fetched. It then expects two frames and two sticker groups, taps the first frame, and taps the
   * first sticker inside the second group.
   */
  @Test
  public void servedFramesAndStickersGoOnTheCard() throws Exception {
    GreetingCardFragment card = openEditor();
    GeneralStorage storage = new GeneralStorage(card.getContext());
    waitFor(() -> storage.getLastModifiedDateGCardItems() > 0);

    card.getCurrentMenu().getView().findViewById(R.id.btn_frame).performClick();
    RecyclerView frames = shownItems(card);
    assertEquals(2, frames.getAdapter().getItemCount());
    tapWhenShown(frames);
    assertNotNull(((ImageView) card.getView().findViewById(R.id.frameView)).getDrawable());

    // Closing the frame menu brings back the main menu, whose sticker button is clicked next.
    card.closeMenu();
    shadowOf(Looper.getMainLooper()).idle();
    card.getCurrentMenu().getView().findViewById(R.id.btn_sticker).performClick();
    RecyclerView groups = shownItems(card);
    assertEquals(2, groups.getAdapter().getItemCount()); // Greetings and Eid
    View eid = groups.getChildAt(1);
    long now = SystemClock.uptimeMillis();
    // The group row gets a raw down/up touch pair 5 pixels inside its top-left corner. The tap
    // therefore goes through the list's own touch handling rather than the row's click listener.
    groups.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, eid.getX() + 5, eid.getY() + 5, 0));
    groups.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, eid.getX() + 5, eid.getY() + 5, 0));
    // The current menu's list is looked up again, because after the tap it shows the group's
    // stickers.
    tapWhenShown(shownItems(card));
    assertTrue(card.getSticker(0) instanceof DrawableSticker);
  }

  /**
   * The drawable sticker is added after the text menu opens, so an image sticker, not a text one,
   * is the latest when the colour button is pressed. The colour menu must still open.
   */
  @Test
  public void colourButtonWithAnImageStickerSelectedOpensTheColourMenu() throws Exception {
    GreetingCardFragment card = openEditor();
    card.getCurrentMenu().getView().findViewById(R.id.btn_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    card.addSticker(new DrawableSticker(new ColorDrawable(Color.RED)));
    card.getCurrentMenu().getView().findViewById(R.id.btn_color).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(card.getCurrentMenu() instanceof TextColorFragment);
  }

  /**
   * The fragment's saved instance state, taken with the colour menu open, must write into a
   * Parcel. A non-empty parcel shows the state could be flattened, as happens when the app goes to
   * the background.
   */
  @Test
  public void cardWithTheColourMenuOpenKeepsItsStateWhenSentToTheBackground() throws Exception {
    GreetingCardFragment card = openEditor();
    card.getCurrentMenu().getView().findViewById(R.id.btn_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    card.getCurrentMenu().getView().findViewById(R.id.btn_color).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(card.requireFragmentManager().saveFragmentInstanceState(card), 0);
    assertTrue(parcel.dataSize() > 0);
  }

  /**
   * ChooseImageActivity must start a chooser intent for result. Answering it with RESULT_OK and
   * the file URI of a fresh 120x80 PNG makes the chooser start BaseTerminalActivity, naming
   * GreetingCardFragment in EXTRA_FRAGMENT. That intent is built into a real activity, and after
   * idling its first fragment is the editor.
   */
  private static GreetingCardFragment openEditor() throws Exception {
    BackendServer.startOnce();
    ChooseImageActivity chooser = Robolectric.buildActivity(ChooseImageActivity.class).setup().get();
    Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, pick.getAction());

    // A real file is written so that the result carries a URI the app can decode. Its 120-pixel
    // width is the value the first test checks.
    File picked = File.createTempFile("photo", ".png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

    Intent editor = shadowOf(chooser).getNextStartedActivity();
    assertEquals(GreetingCardFragment.class.getName(), editor.getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
    BaseTerminalActivity host = Robolectric.buildActivity(BaseTerminalActivity.class, editor).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return (GreetingCardFragment) host.getSupportFragmentManager().getFragments().get(0);
  }

  /**
   * Idles first, so the menu that was just clicked has replaced the current one, then returns that
   * menu's list.
   */
  private static RecyclerView shownItems(GreetingCardFragment card) {
    shadowOf(Looper.getMainLooper()).idle();
    return card.getCurrentMenu().getView().findViewById(R.id.recyclerView);
  }

  /** Taps the list's first row once its image (loaded from the server) is shown. */
  private static void tapWhenShown(RecyclerView items) throws InterruptedException {
    // The first row is clicked only after its thumbnail drawable appears, or after the wait runs
    // out.
    waitFor(() -> ((ImageView) items.getChildAt(0).findViewById(R.id.thumbnail)).getDrawable() != null);
    items.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls up to 50 times. Each round sleeps 100 ms of real time for background threads, then
   * advances the main looper's clock by 100 ms. The wait therefore ends after about 5 seconds even
   * if the condition never holds. It never fails on time-out; the caller's assertions catch that.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  /**
   * Depth-first search that returns the first EditText in the tree, or null when there is none.
   * For a view that is not a group, the loop ends at once because the instanceof check fails.
   */
  private static EditText editText(View view) {
    if (view instanceof EditText) {
      return (EditText) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      EditText found = editText(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}

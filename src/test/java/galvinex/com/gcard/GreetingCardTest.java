package galvinex.com.gcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import galvinex.com.common.base.BaseTerminalActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class GreetingCardTest {

  @Test
  public void pickedImageOpensEditorWhereTextIsAdded() throws Exception {
    ChooseImageActivity chooser = Robolectric.buildActivity(ChooseImageActivity.class).setup().get();
    Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, pick.getAction());

    File picked = File.createTempFile("photo", ".png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

    Intent editor = shadowOf(chooser).getNextStartedActivity();
    assertEquals(GreetingCardFragment.class.getName(), editor.getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
    BaseTerminalActivity host = Robolectric.buildActivity(BaseTerminalActivity.class, editor).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    GreetingCardFragment card = (GreetingCardFragment) host.getSupportFragmentManager().getFragments().get(0);
    Bitmap shown = ((BitmapDrawable) ((ImageView) card.getView().findViewById(R.id.image)).getDrawable()).getBitmap();
    assertEquals(120, shown.getWidth());

    card.getCurrentMenu().getView().findViewById(R.id.btn_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    TextSticker sticker = (TextSticker) card.getSticker(0);
    assertNotNull(sticker);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    editText(dialog.getWindow().getDecorView()).setText("Eid Mubarak");
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Eid Mubarak", sticker.getText());
    assertTrue(card.getStickerView().getStickers().contains(sticker));
  }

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

package galvinex.com.gcard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import galvinex.com.common.base.BaseTerminalActivity;
import unnamed.ImageChangeEvent;

/**
 * Lets the user pick an image with the system picker. For a new card (also when started without
 * extras, as from the home features) the card editor opens with it; otherwise the editor that asked
 * for another image gets it as an ImageChangeEvent.
 */
public class ChooseImageActivity extends AppCompatActivity {
    public static final ChooseImageHelper Companion = new ChooseImageHelper();
    private static final String EXTRA_NEW_CARD = "newCard";
    private static final int REQUEST_PICK_IMAGE = 1;

    public static void launch(Context context, boolean newCard) {
        Companion.start(context, newCard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, getString(R.string.gcard_choose_image)), REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            if (path != null) {
                if (getIntent().getBooleanExtra(EXTRA_NEW_CARD, true)) {
                    Bundle args = new Bundle();
                    args.putString(GreetingCardFragment.ARG_PATH, path);
                    BaseTerminalActivity.open(this, GreetingCardFragment.class, args, 0);
                } else {
                    EventBus.getDefault().post(new ImageChangeEvent(path));
                }
            }
        }
        finish();
    }

    /** The picked content is copied into the app's cache, so the editor can read it as a file. */
    private String copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "gcard_" + System.currentTimeMillis() + ".img");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static final class ChooseImageHelper {
        private ChooseImageHelper() {
        }

        /** newCard: open the editor with the image; false: hand the image to the open editor. */
        public final void start(Context context, boolean newCard) {
            context.startActivity(new Intent(context, ChooseImageActivity.class).putExtra(EXTRA_NEW_CARD, newCard));
        }

        public static void start$default(ChooseImageHelper helper, Context context, boolean newCard, int mask, Object marker) {
            if ((mask & 2) != 0) {
                newCard = false;
            }
            helper.start(context, newCard);
        }
    }
}

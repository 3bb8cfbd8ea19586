// Stands in for the multipicker library's PickerManager (not served), under the name the code
// uses: pick() asks the system for an image (request code 3111), handleResult hands the answer to
// the callback as a ChosenImage.
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequest {
    public static final int PICK_IMAGE = 3111;

    private final Fragment fragment;
    private ImagePickerCallback callback;
    private boolean allowMultiple;

    protected BaseRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void setAllowMultiple(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    /** Picked images are handed on as they are; no crop step is offered. */
    public void setCropEnabled(boolean cropEnabled) {
    }

    public void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        fragment.startActivityForResult(intent, PICK_IMAGE);
    }

    public void handleResult(Intent data) {
        if (callback == null) return;
        List<ChosenImage> images = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                images.add(new ChosenImage(data.getClipData().getItemAt(i).getUri().toString()));
            }
        } else if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            images.add(new ChosenImage(uri.toString()));
        }
        if (images.isEmpty()) {
            callback.onError("no image picked");
        } else {
            callback.onImagesChosen(images);
        }
    }
}

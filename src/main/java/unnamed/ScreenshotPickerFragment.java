/*
 * Feedback screen part that collects screenshot bitmaps in a four-column grid ending in an add
 * tile, uploads them, and puts the returned image URLs into the request JSON. The add tile opens a
 * single-image picker; pickerListener loads the chosen file through ImageLoader2, and
 * ScreenshotLoadListener inserts the bitmap just before the tile. When screenshots are present,
 * submitFeedback runs twice: first it uploads through uploadScreenshots, then, with selectedImages
 * set from the server reply, it hands off to the base class. Tapping any tile other than the add
 * tile removes that screenshot.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.solat.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ScreenshotPickerFragment extends BaseFeedbackFragment {



    /**
     * Called from onViewCreated after the superclass has run, so the subclass must be able to
     * return the grid view by then.
     */
    public abstract RecyclerView getRecyclerView();

    /**
     * Replaced with a new ImagePicker on each tap of the add tile; onActivityResult forwards
     * results to it.
     */
    public BaseRequest imagePicker;

    /**
     * Assigned in onViewCreated; ScreenshotLoadListener reaches it through getAdapter to insert
     * loaded bitmaps.
     */
    public BaseQuickAdapter<Bitmap, BaseViewHolder> adapter;

    /**
     * Null until an upload succeeds, and set back to null once the base submission has run, so
     * each submission uploads afresh.
     */
    private List<String> selectedImages;

    @Override
    public JSONObject buildJsonParams() throws JSONException {

        JSONObject body = new JSONObject();
        // With no uploaded URLs the object is returned empty, without an "images" key.
        if (selectedImages != null) {
            JSONArray images = new JSONArray();
            for (String s : selectedImages) {
                images.put(s);
            }
            body.put("images", images);
        }
        return body;
    }

    @Override
    public void submitFeedback() {
        // The add tile is always the last item, so dropping the last entry leaves only real
        // screenshots: [shot, add] gives [shot].
        List<Bitmap> data = getAdapter().getData().subList(0, getAdapter().getData().size() - 1);

        // Either the upload has already produced URLs or there is nothing to upload, so the base
        // submission runs directly.
        if (selectedImages != null || data.isEmpty()) {
            super.submitFeedback();
            selectedImages = null;
            return;
        }

        // On success the URLs are stored and submitFeedback is called again, which now takes the
        // branch above; on failure a toast is shown and nothing is submitted.
        uploadScreenshots(data, new UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                selectedImages = urls;
                submitFeedback();
            }

            @Override
            public void onUploadFailure() {
                Toast.makeText(getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hook run by ScreenshotLoadListener after each inserted bitmap; it does nothing here.
     */
    public void onImageAdded() {}

    private final ImagePickerCallback pickerListener = new ImagePickerCallback() {
        @Override
        public void onImagesChosen(List<ChosenImage> list) {
            if (list != null && !list.isEmpty()) {

                // Only the first chosen image is used, matching setAllowMultiple(false) in
                // initPicker.
                String url = list.get(0).getOriginalPath();

                if (url == null || url.length() <= 0) {
                    return;
                }

                if (!StringsKt.contains(url, "://", false)) {
                    url = "file://" + url;
                }

                ImageLoader2.getInstance().load(url, 240, 380, new ScreenshotLoadListener(ScreenshotPickerFragment.this));
            }
        }

        @Override
        public void onError(String message) {
            // A null message is logged as the text "null".
            if (message == null) {
                message = "null";
            }
            Logger2.log("ImageChooseActivity", message);
        }
    };

    public final BaseQuickAdapter<Bitmap, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public final BaseRequest getImagePicker() {
        return imagePicker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled result, is ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 3111) {
            return;
        }

        // Hands the result to the picker built in initPicker, whose callback is pickerListener.
        getImagePicker().handleResult(data);
    }

    public final void uploadScreenshots(List<Bitmap> bitmapList, UploadCallback callback) {
        // Created on the calling thread so OkHttp's background callbacks can post their results
        // back to that thread's Looper.
        Handler handler = new Handler();

        // Each reporting path below dismisses this dialog, apart from the early returns taken when
        // isDestroyed is set.
        showProgressDialog();

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Every bitmap becomes its own PNG part under the same "images" field, so three
        // screenshots give three parts; PNG is lossless and ignores the quality argument.
        for (Bitmap bitmap : bitmapList) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] byteArray = baos.toByteArray();
            builder.addFormDataPart(
                    "images",
                    "screenshot.png",
                    RequestBody.create(MediaType.parse("image/png"), byteArray));
        }

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(ApiUrls.feedbackUploadUrl)
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // After isDestroyed is set, the response is closed and neither the callback nor
                // the dialog is touched.
                if (isDestroyed) {
                    response.close();
                    return;
                }

                // Any non-2xx status counts as an upload failure.
                if (!response.isSuccessful()) {
                    response.close();
                    handler.post(() -> reportError(callback));
                    return;
                }

                ResponseBody body = response.body();
                if (body == null) {
                    handler.post(() -> reportError(callback));
                    return;
                }

                // string() reads the whole body and closes it.
                String responseText = body.string();
                ArrayList<String> imageUrls = new ArrayList<>();
                try {
                    JSONObject json = new JSONObject(responseText);
                    // The reply must be a JSON object whose "data" array holds one URL string per
                    // uploaded image; a missing or null "data" counts as an error.
                    if (!json.has("data") || json.isNull("data")) {
                        handler.post(() -> reportError(callback));
                        return;
                    }

                    JSONArray data = json.getJSONArray("data");

                    for (int i = 0; i < data.length(); i++) {
                        imageUrls.add(data.getString(i));
                    }
                } catch (JSONException e) {
                    handler.post(() -> reportError(callback));
                    return;
                }

                // Reaching this line means every URL was parsed, so the callback gets the complete
                // list on the handler's thread.
                handler.post(() -> reportSuccess(callback, imageUrls));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures after isDestroyed is set are dropped silently.
                if (isDestroyed) {
                    return;
                }

                handler.post(() -> reportFailure(callback));
            }

            private void reportSuccess(UploadCallback callback, ArrayList<String> imageUrls) {
                dismissProgressDialog();
                callback.onUploadSuccess(imageUrls);
            }

            // Unlike the other two helpers, this one calls the callback before dismissing the
            // dialog.
            private void reportFailure(UploadCallback callback) {
                callback.onUploadFailure();
                dismissProgressDialog();
            }

            private void reportError(UploadCallback callback) {
                dismissProgressDialog();
                callback.onUploadFailure();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An optional screenshot handed in through the fragment arguments becomes the first tile.
        Bitmap screenshot = getArguments() != null ? (Bitmap) getArguments().getParcelable("screenshot") : null;
        Bitmap addIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add_gray);

        // The add icon is always placed last, giving either [add] or [screenshot, add].
        List<Bitmap> bitmaps = (screenshot == null)
                ? ArraysKt.toList(new Bitmap[]{addIcon})
                : ArraysKt.toList(new Bitmap[]{screenshot, addIcon});

        RecyclerView recyclerView = getRecyclerView();

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The field is assigned here so getAdapter works for later loads and submissions.
        recyclerView.setAdapter(adapter = new ScreenshotAdapter(bitmaps, R.layout.item_feedback_screenshot));

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The last item is the "add" tile that opens the picker
                int n = (baseAdapter != null && baseAdapter.getData() != null ? baseAdapter.getData().size() : 0) - 1;

                // Any tile except the last removes its bitmap: in [shot, add], tapping 0 leaves
                // [add], while tapping 1 opens the picker.
                if (position != n) {
                    if (baseAdapter != null) baseAdapter.remove(position);
                    return;
                }

                initPicker();
            }
        });
    }

    private void initPicker() {
        // A fresh picker bound to this fragment is built on every tap, then set to single
        // selection with no cropping before pick() is called.
        imagePicker = new ImagePicker(ScreenshotPickerFragment.this);

        getImagePicker().setCallback(pickerListener);
        getImagePicker().setAllowMultiple(false);
        getImagePicker().setCropEnabled(false);
        getImagePicker().pick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache3.clear();
    }

    /**
     * Callback used by uploadScreenshots; it is invoked on the thread that called
     * uploadScreenshots.
     */
    public interface UploadCallback {
        void onUploadSuccess(List<String> imageUrls);

        void onUploadFailure();
    }


    public Map<Integer, View> viewCache3 = new LinkedHashMap<>();
    public final void setAdapter(BaseQuickAdapter<Bitmap, BaseViewHolder> aVar) {
        this.adapter = aVar;
    }

    public final void setImagePicker(BaseRequest baseRequest) {
        this.imagePicker = baseRequest;
    }

    /**
     * Setting URLs here makes the next submitFeedback skip the upload and submit with these URLs.
     */
    public final void setSelectedImages(List<String> imageUrls) {
        this.selectedImages = imageUrls;
    }
}

/*
 * Shows a picked image as the card with a frame and stickers over it, and a stack of menu panels
 * in a child container below it. onViewCreated loads the image from the "path" argument, and it
 * also reloads the image when an ImageChangeEvent arrives on EventBus while the view exists. Menus
 * call back into showMenu, closeMenu, setFrame, addSticker and getSticker. Text stickers open an
 * edit dialog when they are added with empty text or tapped while selected.
 */
package galvinex.com.gcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import galvinex.com.gcard.menu.BaseMenuFragment;
import galvinex.com.gcard.menu.MenuFragment;
import sticker.StickerView;
import unnamed.ImageChangeEvent;
import unnamed.TextSticker;
import unnamed.TransformableItem;

/**
 * The greeting-card editor: the picked image ("path" argument) with stickers over it, and below it
 * the current menu panel. Menus open one over the other; closeMenu goes back to the one before.
 */
public class GreetingCardFragment extends Fragment {
    public static final String ARG_PATH = "path";
    private static final int MAX_IMAGE_SIZE = 1024;

    private ImageView image;
    private ImageView frameView;
    private StickerView stickerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_greeting_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        image = view.findViewById(R.id.image);
        frameView = view.findViewById(R.id.frameView);
        stickerView = view.findViewById(R.id.stickerView);
        // a tap on the selected text sticker edits its text
        stickerView.setOnClickListener(v -> {
            if (stickerView.d() instanceof TextSticker) {
                editText((TextSticker) stickerView.d());
            }
        });
        // Without a "path" argument the card keeps the layout's own image until an
        // ImageChangeEvent arrives.
        if (getArguments() != null) {
            setImage(getArguments().getString(ARG_PATH));
        }
        // After recreation the child fragment manager restores the menu stack itself, so the first
        // menu and the item fetch only happen on a fresh start.
        if (savedInstanceState == null) {
            showMenu(new MenuFragment());
            new GCardApi().fetchItems(requireContext());
        }
        // Registering here and unregistering in onDestroyView limits events to the time the views
        // exist, so setImage never touches a released view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onImageChange(ImageChangeEvent event) {
        setImage(event.getPath());
    }

    /**
     * Decodes in two passes, first reading only the size and then the pixels at a reduced scale,
     * so a large photo does not need a full-size bitmap. For example, 3000x2000 tries sample 1
     * (3000 > 1024), then 2 (1500 > 1024), then 4 (750), and decodes at about 750x500.
     */
    private void setImage(String path) {
        if (path == null) {
            return;
        }
        path = path.replace("file://", "");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        image.setImageBitmap(bitmap);
    }

    /** Opens the menu panel; the panel shown before comes back on closeMenu. */
    public void showMenu(BaseMenuFragment menu) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.container, menu);
        // Only later menus go on the back stack, so closeMenu on the first menu pops nothing and
        // the container is never left empty.
        if (getCurrentMenu() != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void closeMenu() {
        getChildFragmentManager().popBackStack();
    }

    public BaseMenuFragment getCurrentMenu() {
        return (BaseMenuFragment) getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** Turns the image by the given part of a full turn (0.25 is a quarter turn). */
    public void rotate(float fraction) {
        // Sets an absolute angle, not an added one, so calling with 0.25 twice stays at 90
        // degrees.
        image.setRotation(360f * fraction);
    }

    /** The frame lies over the image, under the stickers. */
    public void setFrame(Drawable frame) {
        frameView.setImageDrawable(frame);
    }

    public void refreshStickerView() {
        stickerView.invalidate();
    }

    /** Adds the sticker on the card; its id is its place among the card's stickers. */
    public void addSticker(TransformableItem sticker) {
        // The id is the sticker count before the add, so stickers get 0, 1, 2 and so on, and
        // getSticker can look them up by list index.
        sticker.setId(stickerView.getStickers().size());
        stickerView.addSticker(sticker);
        if (sticker instanceof TextSticker && ((TextSticker) sticker).getText().isEmpty()) {
            editText((TextSticker) sticker);
        }
    }

    public TransformableItem getSticker(int id) {
        // Returns null for an id outside the current list rather than throwing.
        return id >= 0 && id < stickerView.getStickers().size() ? stickerView.getStickers().get(id) : null;
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    /**
     * Cancel leaves the text as it was. OK stores the text, updates the sticker's layout and then
     * redraws the view, so the new text size shows.
     */
    private void editText(TextSticker sticker) {
        EditText input = new EditText(requireContext());
        input.setText(sticker.getText());
        new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    sticker.setText(input.getText().toString());
                    sticker.updateLayout();
                    refreshStickerView();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

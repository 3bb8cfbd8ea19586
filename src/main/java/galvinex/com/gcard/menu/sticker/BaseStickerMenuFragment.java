/*
 * Builds a horizontal RecyclerView from the subclass's loadItems and loads each thumbnail with
 * Glide. A tap hands that row's drawable to the card. Frames replace the card's frame, and every
 * other type is added as a new DrawableSticker.
 */
package galvinex.com.gcard.menu.sticker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import galvinex.com.gcard.R;
import galvinex.com.gcard.menu.BaseMenuFragment;
import galvinex.com.gcard.menu.sticker.entity.GCardItem;

import java.util.ArrayList;

import unnamed.DrawableSticker;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A row of frames or stickers (loadItems); a tap puts the frame on the card or adds the sticker.
 */
public abstract class BaseStickerMenuFragment extends BaseMenuFragment {

   /**
    * Called once from onViewCreated, on the thread that creates the view. The returned list
    * becomes the adapter's data.
    */
   public abstract ArrayList<GCardItem> loadItems();

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_menu_base_items, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
      recyclerView.setAdapter(new BaseQuickAdapter<GCardItem, BaseViewHolder>(R.layout.item_gcard_sticker, loadItems()) {
         @Override
         protected void convert(BaseViewHolder holder, final GCardItem item) {
            final ImageView thumbnail = holder.itemView.findViewById(R.id.thumbnail);
            // shipped items are read from the app's assets
            Glide.with(getContext()).load(item.getPath().replace("assets://", "file:///android_asset/")).into(thumbnail);
            // The drawable is read at tap time. Before Glide has finished loading it is null, and
            // apply then does nothing.
            holder.itemView.setOnClickListener(v -> apply(item, thumbnail.getDrawable()));
         }
      });
   }

   private void apply(GCardItem item, Drawable image) {
      if (image == null) {
         return;
      }
      // Copies the drawable through its constant state, so the card gets its own instance whose
      // bounds and state do not change the thumbnail. A drawable without a constant state is
      // shared as is.
      Drawable copy = image.getConstantState() != null ? image.getConstantState().newDrawable(getResources()) : image;
      // Only TYPE_FRAME (1) goes to setFrame. Stickers and any other type become a sticker.
      if (item.getType() == GCardItem.Companion.getTYPE_FRAME()) {
         getGreetingCardFragment().setFrame(copy);
      } else {
         getGreetingCardFragment().addSticker(new DrawableSticker(copy));
      }
   }
}

package com.galvinex.solat.zakat;

import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvinex.solat.R;

import java.util.Date;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The saved calculations: date, total and zakat due; a row reopens its calculation.
 */
public class ZakatAdapter2 extends BaseQuickAdapter<ZakatIndex, BaseViewHolder> {
   private final ZakatFragment fragment;

   public ZakatAdapter2(ZakatFragment fragment) {
      super(R.layout.item_zakat_index);
      this.fragment = fragment;
   }

   /** Redraws the row of this calculation with its new values. */
   public void change(ZakatIndex index) {
      int position = mData.indexOf(index);
      if (position >= 0) {
         mData.set(position, index);
         notifyItemChanged(position);
      }
   }

   @Override
   protected void convert(BaseViewHolder helper, final ZakatIndex item) {
      float total = item.getTotal();
      float threshold = new ZakatInitializer(mContext).getThreshold();
      helper.setText(R.id.zakat_date, DateFormat.getDateFormat(mContext).format(new Date(item.getDate())));
      helper.setText(R.id.zakat_total, mContext.getString(R.string.zakat_total, total));
      // 2.5% is due only when the total reaches the nisab
      helper.setText(R.id.zakat_due, mContext.getString(R.string.zakat_due, total < threshold ? 0f : total * 0.025f));
      helper.itemView.setOnClickListener(v -> fragment.start(ZakatCalculateFragment.factory.newInstance(item)));
   }
}

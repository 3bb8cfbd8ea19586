package com.galvinex.solat.zakat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One asset line of a zakat group: its title and the amount entered. With rates, the amount is a
 * weight in grams and unit picks the rate it is worth; without, the amount is money.
 */
public class ZakatItem implements MultiItemEntity {
   public static final int TYPE = 1;

   private final String title;
   private float value;
   private final List<GoldRate> rates;
   private int unit;

   public ZakatItem(String title, float value, List<GoldRate> rates, int unit) {
      this.title = title;
      this.value = value;
      this.rates = rates;
      this.unit = unit;
   }

   public String getTitle() {
      return title;
   }

   public float getValue() {
      return value;
   }

   public void setValue(float value) {
      this.value = value;
   }

   public int getUnit() {
      return unit;
   }

   public float getWorth() {
      return rates == null ? value : value * rates.get(unit).getRate();
   }

   @Override
   public int getItemType() {
      return TYPE;
   }
}

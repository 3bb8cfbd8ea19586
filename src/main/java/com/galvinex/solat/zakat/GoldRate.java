package com.galvinex.solat.zakat;

/**
 * The price of one gram of a grade of gold, in the calculator's currency.
 */
public class GoldRate {
   private final String name;
   private final float rate;

   public GoldRate(String name, float rate) {
      this.name = name;
      this.rate = rate;
   }

   public String getName() {
      return name;
   }

   public float getRate() {
      return rate;
   }
}

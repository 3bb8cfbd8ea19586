package com.galvinex.solat.zakat;

/**
 * Posted when a calculation is saved.
 */
public class ZakatModifiedEvent {
   private final ZakatIndex index;

   public ZakatModifiedEvent(ZakatIndex index) {
      this.index = index;
   }

   public ZakatIndex getIndex() {
      return index;
   }
}

package com.galvinex.solat.zakat;

import android.content.Context;

import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;

import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;

/**
 * The calculator's currency, kept in the general storage, and the nisab in that currency: the
 * worth of 85 grams of gold at the stored price of a gram (R.array.zakat_gold_price, one per
 * entry of R.array.zakat_currencies).
 */
public class ZakatInitializer {
   private static final String KEY_CURRENCY = "zakat_currency";
   private static final float NISAB_GOLD_GRAMS = 85f;

   private final Context context;
   private final GeneralStorage storage;

   public ZakatInitializer(Context context) {
      this.context = context;
      this.storage = new GeneralStorage(context);
   }

   /** On first use, the currency becomes the device country's one, when listed, else the first. */
   public void initialize() {
      if (storage.getString(KEY_CURRENCY, null) != null) {
         return;
      }
      String[] currencies = getCurrencies();
      String currency = currencies[0];
      try {
         String local = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
         if (Arrays.asList(currencies).contains(local)) {
            currency = local;
         }
      } catch (IllegalArgumentException ignored) {
         // a locale without a country has no currency
      }
      setCurrency(currency);
   }

   public String[] getCurrencies() {
      return context.getResources().getStringArray(R.array.zakat_currencies);
   }

   public String getCurrency() {
      initialize();
      return storage.getString(KEY_CURRENCY, null);
   }

   public void setCurrency(String currency) {
      storage.put(KEY_CURRENCY, currency);
   }

   public float getThreshold() {
      int position = Math.max(0, Arrays.asList(getCurrencies()).indexOf(getCurrency()));
      String price = context.getResources().getStringArray(R.array.zakat_gold_price)[position];
      return NISAB_GOLD_GRAMS * Float.parseFloat(price);
   }
}

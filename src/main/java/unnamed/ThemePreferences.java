/*
 * Reads the night-theme flag from the private "apptheme" shared preferences. A missing key reads
 * as false, and the no-argument constructor uses the application instance as its context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import csu.org.dependency.volley.DefaultApplication;

import java.util.Objects;

public final class ThemePreferences {
   private final SharedPreferences prefs;

   public ThemePreferences(Context context) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("apptheme", Context.MODE_PRIVATE);
      Objects.requireNonNull(sharedPreferences);
      this.prefs = sharedPreferences;
   }

   public ThemePreferences() {
      this(DefaultApplication.getInstance());
   }

   public final boolean isNightTheme() {
      return this.prefs.getBoolean("isNightTheme", false);
   }
}

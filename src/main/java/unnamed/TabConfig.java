/*
 * Builds the list of tab entries from parallel static arrays indexed by tab position. loadTabs
 * reads the theme number from GeneralStorage and uses it to pick one row of themeIconIds. For each
 * tab class it then combines that row's value at the same index with the matching title id and
 * limit into a SearchItem.
 */
package unnamed;

import android.content.Context;

import com.galvinex.solat.parytime.PrayTime4Fragment;
import com.galvinex.solat.qibla.QiblaFragment;
import com.galvinex.solat.quran.ChapterFragment;
import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.gcard.ChooseImageActivity;

import java.util.ArrayList;

public class TabConfig {

  /**
   * Five rows, one per theme; each row needs an entry for every tab class.
   */
  private static int[][] themeIconIds = new int[][] {
      new int[] {
          2131231365,
          2131231369,
          2131231377,
          2131231363,
          2131231240,
          2131231175,
          2131231452,
          2131231197,
          2131231259,
      },
      new int[] {
          2131231021,
          2131230978,
          2131230984,
          2131230968,
          2131230940,
          2131230909,
          2131231011,
          2131230954,
          2131231260,
      },
      new int[] {
          2131231022,
          2131230979,
          2131230985,
          2131230969,
          2131230941,
          2131230910,
          2131231012,
          2131230951,
          2131231261,
      },
      new int[] {
          2131231023,
          2131230980,
          2131230986,
          2131230970,
          2131230942,
          2131230911,
          2131231013,
          2131230952,
          2131231262,
      },
      new int[] {
          2131231024,
          2131230981,
          2131230987,
          2131230971,
          2131230943,
          2131230912,
          2131231014,
          2131230953,
          2131231263,
      }
  };

  private static int[] tabLimits = new int[] {
      34,
      0,
      0,
      0,
      0,
      0,
      0,
      0,
      0,
  };

  private static int[] tabTitleIds = new int[] {
      2131820877,
      2131820878,
      2131820879,
      2131820876,
      2131820873,
      2131820870,
      2131820882,
      2131820871,
      2131820874,
  };

  private static Class[] tabClasses = new Class[] {
      PrayTime4Fragment.class,
      QiblaFragment.class,
      ChapterFragment.class,
      PrayerFragment.class,
      DoaFragment2.class,
      NinetyNineNamesFragment.class,
      TasbihFragment.class,
      HijriCalendarFragment.class,
      ChooseImageActivity.class,
  };

  private static int[] legacyTabIconIds = new int[] {
      2131820877,
      2131820878,
      2131820879,
      2131820876,
      2131820770
  };

  private static Class[] legacyTabClasses = new Class[] {
      PrayTime4Fragment.class,
      QiblaFragment.class,
      ChapterFragment.class,
      PrayerFragment.class
  };

  public static ArrayList<SearchItem> loadTabs(Context context) {
    GeneralStorage storage = new GeneralStorage(context);
    int theme = storage.getTheme();
    ArrayList<SearchItem> items = new ArrayList<>();
    // The loop runs over tabClasses.length, so every parallel array must have at least nine
    // entries. The stored theme must be between 0 and 4, or the row lookup throws
    // ArrayIndexOutOfBoundsException. For example, theme 2 and i = 0 pair themeIconIds[2][0] with
    // tabTitleIds[0], PrayTime4Fragment and limit 34.
    for (int i = 0; i < tabClasses.length ; i++) {
      items.add(new SearchItem(themeIconIds[theme][i], tabTitleIds[i], tabClasses[i], tabLimits[i]));
    }
    return items;
  }
}

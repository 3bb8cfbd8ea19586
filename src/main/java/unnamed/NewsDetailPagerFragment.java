/*
 * Base detail fragment that shows the item's media list in a WrappingViewPager. onViewCreated
 * binds the pager and indicator, and onDetailLoaded calls initPager unless only the status
 * changed. initPager builds one child fragment per media item, sizes the pager from the first
 * item, installs an adapter and a page listener, and adds a dot indicator when there are two or
 * more pages. Subclasses react to page changes by overriding onPageSelected, which is also called
 * for page 0 on every rebuild.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import galvinex.com.news.R;
import galvinex.com.news.detail.NewsDetailFragment;
import galvinex.com.news.entity.NewsDetailInfo;
import galvinex.com.news.entity.v2.MediaItem;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import xyz.santeri.wvp.WrappingViewPager;

public abstract class NewsDetailPagerFragment extends NewsDetailFragment {
   /**
    * Cleared and refilled by each initPager run; list index equals pager position, which the
    * adapter and getCurrentFragment rely on.
    */
   protected List<Fragment> fragments = new ArrayList<>();
   private MagicIndicator indicator;
   private WrappingViewPager viewPager;
   private ViewPager.OnPageChangeListener pageChangeListener;

   protected Fragment getCurrentFragment() {
      ViewPager pager = this.viewPager;
      if (pager == null) {
         return null;
      }
      // Assumes initPager has already filled fragments for the current position.
      return this.fragments.get(pager.getCurrentItem());
   }

   protected void initPager(final NewsDetailInfo info) {
      // Without a media list the pager is left untouched.
      if (info.mediaList == null) {
         return;
      }
      View pager = this.viewPager;
      if (pager == null) {
         return;
      }
      // An unmeasured pager schedules a retry 100 ms later and this call stops here.
      if (pager.getWidth() == 0) {
         this.log("width == 0");
         new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               NewsDetailPagerFragment.this.initPager(info);
            }
         }, 100L);
         return;
      }

      this.log("mediaList: " + info.mediaList.size());
      this.fragments.clear();
      ScaledSize size = null;
      for (MediaItem media : info.mediaList) {
         this.log("mdeia: " + media.url + ", " + media.height + "->" + this.viewPager.getWidth());
         // Only the first media item sets the size. A video (type 2) passes the fixed pair 480,
         // 856; any other type passes its own height and width against the pager width.
         if (size == null) {
            if (media.type == 2) {
               size = ScaledSize.calc(480, 856, this.viewPager.getWidth());
            } else {
               size = ScaledSize.calc(media.height, media.width, this.viewPager.getWidth());
            }
         }

         Bundle bundle = new Bundle();
         // Each child gets a copy of this fragment's arguments, plus the whole detail info and its
         // own media item.
         bundle.putAll(this.getArguments());
         bundle.putSerializable("news_item", info);
         Fragment fragment;
         // Type 2 gives a video page that takes the news item's head image as its thumbnail, type
         // 4 an embedded page, and every other type an image page.
         switch (media.type) {
         case 2:
            media.thumbnail = this.newsItem.getHeadImg();
            fragment = new MediaVideoFragment();
            break;
         default:
            fragment = new MediaImageFragment();
            break;
         case 4:
            fragment = new EmbeddedMediaFragment();
         }

         bundle.putSerializable("media", media);
         fragment.setArguments(bundle);
         ((List) this.fragments).add(fragment);
      }

      if (size != null) {
         ViewGroup.LayoutParams layoutParams = this.viewPager.getLayoutParams();
         // -1 is MATCH_PARENT; only the height follows the computed size.
         layoutParams.width = -1;
         layoutParams.height = size.getHeight();
         this.viewPager.setLayoutParams(layoutParams);
      }

      // The adapter reads fragments directly, so it reflects the list built just above.
      this.viewPager.setAdapter(new FragmentPagerAdapter(this.getChildFragmentManager()) {
         @Override
         public int getCount() {
            return NewsDetailPagerFragment.this.fragments.size();
         }

         @Override
         public Fragment getItem(int position) {
            return NewsDetailPagerFragment.this.fragments.get(position);
         }
      });
      // Removing the previous listener stops repeated initPager runs from stacking listeners that
      // would each call onPageSelected.
      if (this.pageChangeListener != null) {
         this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
      }
      this.pageChangeListener = new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float offset, int offsetPixels) {
         }

         @Override
         public void onPageScrollStateChanged(int value) {
         }

         @Override
         public void onPageSelected(int position) {
            NewsDetailPagerFragment.this.onPageSelected(position);
         }
      };
      this.viewPager.addOnPageChangeListener(this.pageChangeListener);
      // Reported by hand so subclasses see the first page after each rebuild.
      this.onPageSelected(0);
      // With one page or none, no indicator is set up.
      if (this.fragments.size() > 1) {
         CircleNavigator navigator = new CircleNavigator(this.getContext());
         navigator.setCircleCount(this.fragments.size());
         navigator.setCircleColor(this.getResources().getColor(R.color.theme));
         this.indicator.setNavigator(navigator);
         ViewPagerHelper.bind(this.indicator, this.viewPager);
      }
   }

   /**
    * Hook for subclasses; it does nothing by default.
    */
   protected void onPageSelected(int position) {
   }

   @Override
   protected boolean onDetailLoaded(NewsDetailInfo info, boolean statusOnly) {
      // Once destroyed, the fragment returns false without calling the superclass or touching
      // views.
      if (this.isDestroyed) {
         return false;
      }
      boolean loaded = super.onDetailLoaded(info, statusOnly);
      // A status-only update skips the rebuild only after a detail has been loaded; the first load
      // always builds the pager.
      if (statusOnly && this.loadedDetail != null) {
         this.log("update status only");
      } else {
         // Without a daily verse, a layout pass is requested before the pager is rebuilt.
         if (info.dailyVerse == null) {
            this.log("onMediaLoaded");
            WrappingViewPager pager = this.viewPager;
            if (pager != null) {
               pager.requestLayout();
            }
         }

         this.log("init ViewPager");
         this.initPager(info);
      }

      return loaded;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.indicator = (MagicIndicator)view.findViewById(R.id.indicator);
      this.viewPager = (WrappingViewPager)view.findViewById(R.id.imageViewPager);
      // Both fields are set before super runs, so anything the superclass triggers already finds
      // them.
      super.onViewCreated(view, savedInstanceState);
   }
}

/*
 * Callbacks a prayer-time screen implements to show progress and updated prayer times.
 */
package unnamed;

import com.galvinex.solat.home.entity.PrayTimeEntity;

public interface PrayTimeView {
     void hideProgress();

    void   updatePrayTime(int lastMinuteCount, int mCurrent, PrayTimeEntity prayTimeEntity);

    void refresh2();

    void showProgress();
}

/*
 * Holds prayer-time entities in a TreeSet, so they stay sorted and duplicates collapse.
 */
package unnamed;

import com.galvinex.solat.home.entity.PrayTimeEntity;

import java.util.TreeSet;

public class PrayTimeList {
    public TreeSet<PrayTimeEntity> prayTimes;

    public PrayTimeList(TreeSet<PrayTimeEntity> prayTimes) {
        this.prayTimes = prayTimes;
    }
}

/*
 * Decides for each QuranItem whether it can be selected or notified, and records handled items.
 */
package unnamed;

import com.galvinex.solat.quran.entity.QuranItem;

public interface SelectionHelper {
    boolean hasAny();

    boolean canSelect(QuranItem item);

    boolean canNotify(QuranItem item);

    void onItemHandled(QuranItem item);
}

/*
 * Callback through which a listener receives the selected doa as a Filter.
 */
package unnamed;

import com.zomato.photofilters.imageprocessors.Filter;

public interface DoaSelectionListener {
    void onDoaSelected(Filter filter);
}

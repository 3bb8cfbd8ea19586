/*
 * Wires the header's previous and next buttons to the inherited showPrevious and showNext page
 * navigation. When the is_right_to_left resource flag is true, the two buttons trade actions, so
 * next steps back and previous steps forward.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.SwipeablePageFragment;

public abstract class HeadButtonFragment<T extends me.yokeyword.fragmentation.b> extends SwipeablePageFragment<T> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View prevButton = view.findViewById(R.id.duran_head_prev);
        View nextButton = view.findViewById(R.id.duran_head_next);

        // Both buttons share one listener, which tells them apart by view id.
        prevButton.setOnClickListener(headClickListener);
        nextButton.setOnClickListener(headClickListener);
    }

    private View.OnClickListener headClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.duran_head_next) {
                // The direction flag is read from resources on every click rather than cached when
                // the view is created.
                if (getResources().getBoolean(R.bool.is_right_to_left)) {
                    showPrevious();
                } else {
                    showNext();
                }
            } else if (id == R.id.duran_head_prev) {
                if (getResources().getBoolean(R.bool.is_right_to_left)) {
                    showNext();
                } else {
                    showPrevious();
                }
            }
        }
    };
}

package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Moves every item's rect down by half of the offset computed for the container.
 */
class ChipsOffsetModifier implements mh0 {

    @Override
    public void a(l0 scrollContainer, List<zk0> layoutItems) {
        final int layoutGravity = ac0.b(scrollContainer);

        for (zk0 layoutItem : layoutItems) {
            Rect layoutRect = layoutItem.a();

            // Top and bottom move by the same amount, so height is kept. Integer division means an
            // offset of 7 shifts by 3.
            layoutRect.top += layoutGravity / 2;
            layoutRect.bottom += layoutGravity / 2;

        }
    }
}

/*
 * Accepts an item only when its position is below the item count and its offset from the first
 * position is below the visible limit. For example, with first position 10 and limit 5, position
 * 14 passes and position 15 fails.
 */
package unnamed;

class VisibleItemFilter implements ItemFilter {

    @Override
    public boolean accept(LayoutHelper layoutHelper) {
        return layoutHelper.getPosition() < layoutHelper.getItemCount() && layoutHelper.getPosition() - layoutHelper.getFirstPosition() < layoutHelper.getVisibleLimit();
    }
}

/*
 * Accepts a container only while its position is at or below its limit.
 */
package unnamed;

class LimitFilter implements ItemFilter3 {

    @Override
    public boolean accept(ScrollContainer s) {
        return s.getPosition() <= s.getLimit();
    }
}

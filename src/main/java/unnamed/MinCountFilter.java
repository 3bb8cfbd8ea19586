/*
 * Accepts only what the wrapped filter accepts and whose total count exceeds loaded count plus
 * mMinCount, e.g. loaded 10 and minimum 5 needs total 16 or more.
 */
package unnamed;

class MinCountFilter extends FilterWrapper {
    private int mMinCount;

    MinCountFilter(ItemFilter3 wrapped, int minCount) {
        super(wrapped);
        this.mMinCount = minCount;
    }

    @Override
    public boolean accept(ScrollContainer flag) {
        int count = flag.getLoadedCount();
        return super.accept(flag) && flag.getTotalCount() > count + mMinCount;
    }
}

package unnamed;

class BoundedIntIterator extends IntRangeIterator2 {

    /**
     * Constructs an integer iterator in the specified bounded range.
     *
     * @param end end of range
     */
    BoundedIntIterator(int end) {
        super(end);
    }

    @Override
    public boolean hasNext() {
        return position < this.end;
    }

    @Override
    public Integer next() {
        // Returns the current position, then advances it. Once position reaches end, next throws
        // IllegalStateException.
        if (hasNext())
            return position++;
        else
            throw new IllegalStateException("position out of bounds reached");
    }
}

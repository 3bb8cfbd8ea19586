package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator over int values from a start to an end value by a step.
 */
public final class IntRangeIterator extends IntIteratorBase {
  private final int step;
  private final int end;
  private boolean hasNextFlag;
  private int next;

  /**
   * Creates an iterator with the specified [start], [end] and [step] values.
   */
  public IntRangeIterator(int start, int end, int step){
    this.step = step;
    this.end = end;
    // An empty range starts with next at end and no next. Iteration stops only on hitting end
    // exactly, so end must be reachable from start in whole steps (0 to 9 by 3).
    this.hasNextFlag = (step > 0) ? start <= end : start >= end;
    this.next = !this.hasNextFlag ? end : start;
  }

  @Override
  public boolean hasNext() {
    return this.hasNextFlag;
  }

  @Override
  public int nextInt() {
    int value = this.next;
    // The end value is returned once, then the flag drops; a further call throws.
    if (value == end) {
      if (!hasNextFlag) {
        throw new NoSuchElementException();
      } else {
        this.hasNextFlag = false;
      }
    } else {
      this.next += step;
    }
    return value;
  }

}

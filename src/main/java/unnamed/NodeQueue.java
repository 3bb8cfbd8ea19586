/*
 * Synchronized FIFO of PendingItem nodes linked through their next field. enqueue appends and
 * wakes waiters, dequeue returns the head or null, and poll waits once when the queue is empty.
 */
package unnamed;

final class NodeQueue {

  private PendingItem head;
  private PendingItem tail;

  synchronized void enqueue(PendingItem val) {
    if (val == null) {
      throw new NullPointerException("null cannot be enqueued");
    }
    if (tail != null) {
      tail.next = val;
      tail = val;
    } else {
      if (head != null) {
        throw new IllegalStateException("Head present, but no tail");
      }
      tail = val;
      head = val;
    }

    notifyAll();
  }

  synchronized PendingItem dequeue() {
    PendingItem h = head;
    if (h != null) {
      head = h.next;
      if (head == null) {
        tail = null;
      }
    }
    return h;
  }

  synchronized PendingItem poll(int time) throws InterruptedException {
    if (head == null) {
      // It waits only once, so poll can still return null after a wakeup. A time of zero waits
      // until notified.
      wait(time);
    }
    return dequeue();
  }

}

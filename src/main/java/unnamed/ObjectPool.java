/*
 * Recycles objects through a queue: acquire reuses a queued instance or calls create, and release
 * keeps at most 20.
 */
package unnamed;

import java.util.Queue;

/**
 * A simple object pool.
 */
abstract class ObjectPool<T extends Poolable> {

  private final Queue<T> pool;

  protected abstract T create();

  protected ObjectPool() {
    this.pool = Utils.newQueue(20);
  }

  protected T acquire() {
    T p = pool.poll();
    return p == null ? create() : p;
  }

  public void release(T t) {
    if (pool.size() < 20) pool.offer(t);
  }
}

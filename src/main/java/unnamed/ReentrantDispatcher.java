package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReentrantDispatcher {
  private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
  private boolean dispatching;

  /**
   * Runs the resource right away, or posts it to the main looper when called while another
   * resource is still being run.
   *
   * @param resource The resource to dispatch.
   */
  public void dispatch(Resource<?> resource) {
    // The dispatching flag has no lock, so dispatch must run only on the main thread.
    Utils.assertMainThread();
    if (dispatching) {
      // A nested call is queued on the main looper and runs after the current resource returns,
      // instead of recursing.
      handler.obtainMessage(1, resource).sendToTarget();
    } else {
      dispatching = true;
      resource.run();
      dispatching = false;
    }
  }

  private static class MessageCallback implements Handler.Callback {

    @Override
    public boolean handleMessage(Message message) {
      if (message.what == 1) {
        Resource<?> resource = (Resource<?>) message.obj;
        // Posted resources run directly, without setting dispatching.
        resource.run();
        return true;
      }
      return false;
    }
  }
}

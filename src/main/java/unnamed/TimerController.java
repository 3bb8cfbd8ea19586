/*
 * Timer control: set a delay and a repeat interval, then reset or start.
 */
package unnamed;

public interface TimerController {
    void setDelay(long delay);

    void setInterval(long interval);

    void reset();

    void start();
}

/*
 * Logger that writes no output itself. Each call becomes a LogEvent, named after the LoggerContext
 * given at construction, and is appended to a shared queue for another consumer to process.
 */
package unnamed;

import java.util.Queue;

public class QueueingLogger implements Logger {

    LoggerContext context;
    String loggerName;
    Queue<LogEvent> eventQueue;

    public QueueingLogger(LoggerContext context, Queue<LogEvent> eventQueue) {
        this.context = context;
        this.loggerName = context.getName();
        this.eventQueue = eventQueue;
    }

    /**
     * Timestamp and thread name are captured at the moment of the call, so they describe the
     * caller rather than whatever later drains the queue.
     */
    private void enqueueEvent(Level level, Persistable marker, String message, Object[] arguments, Throwable throwable) {
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLoggerContext(context);
        event.setLoggerName(loggerName);
        event.setMessage(message);
        event.setArgumentArray(arguments);
        event.setThrowable(throwable);
        event.setThreadName(Thread.currentThread().getName());

        // Queue.add throws IllegalStateException when a capacity-bounded queue is full, and in
        // that case the logging call itself fails.
        eventQueue.add(event);
    }

    /**
     * Every public method goes through here with a null marker. Calls without arguments pass a
     * null array rather than an empty one.
     */
    private void logWithLevel(Level level, String message, Object[] arguments, Throwable throwable) {
        enqueueEvent(level, null, message, arguments, throwable);
    }

    @Override
    public void warn(String message, Object arg) {
        // The single argument is wrapped in a one-element array so that both warn forms share the
        // argument-array format.
        Object[] objects = new Object[1];
        objects[0] = arg;
        logWithLevel(Level.WARN, message, objects, null);
    }

    @Override
    public void error(String message) {
        logWithLevel(Level.ERROR, message, null, null);
    }

    @Override
    public void error(String message, Throwable throwable) {
        logWithLevel(Level.ERROR, message, null, throwable);
    }

    @Override
    public void warn(String message, Object arg1, Object arg2) {
        Object[] objects = new Object[2];
        objects[0] = arg1;
        objects[1] = arg2;
        logWithLevel(Level.WARN, message, objects, null);
    }

    @Override
    public void trace(String message) {
        logWithLevel(Level.TRACE, message, null, null);
    }

    @Override
    public void info(String message) {
        logWithLevel(Level.INFO, message, null, null);
    }

    @Override
    public void warn(String message) {
        logWithLevel(Level.WARN, message, null, null);
    }
}

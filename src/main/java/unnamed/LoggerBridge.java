/*
 * A java.util.logging Handler that passes each published record on through q4.c's a method. It
 * hands over the logger name, s4.a applied to the record, the message and any thrown exception.
 * The class holds no buffer, so close and flush do nothing.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import kotlin.jvm.internal.Intrinsics;

public final class LoggerBridge extends Handler {

    /**
     * The only instance, built once in the static initializer because the constructor is private.
     */
    public static final LoggerBridge instance;

    private LoggerBridge() {
    }

    static
    {
        instance = new LoggerBridge();
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(final LogRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        q4 qLogger = q4.c;
        String name = record.getLoggerName();
        Intrinsics.checkNotNullExpressionValue(name, "record.loggerName");
        qLogger.a(name, s4.a(record), record.getMessage(), record.getThrown());
    }

}

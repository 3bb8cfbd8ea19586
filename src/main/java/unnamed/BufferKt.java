/*
 * Two static helpers, each wrapping its single argument in a new object.
 */
package unnamed;

final class BufferKt
{
    public static final ui sourceBuffer(op1 $this$buffer)
    {
        return new xg1($this$buffer);
    }

    public static final vi sinkBuffer(fq1 $this$buffer)
    {
        return new yg1($this$buffer);
    }
}

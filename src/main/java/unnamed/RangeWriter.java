/*
 * Writer that emits count bytes of aligned, starting at offset, and places length headers before
 * certain bytes. toString shows the inclusive range.
 */
package unnamed;

final class RangeWriter extends Writer {

    private final short offset;
    private final short count;


    RangeWriter(Writer parent, int offset, int count) {
        super(parent);
        this.offset = (short) offset;
        this.count = (short) count;
    }

    @Override
    public void writeRange(ih targetArray, byte[] aligned) {
        for (int i = 0; i < count; i++) {
            // Headers come before byte 0, and also before byte 31 when count is at most 62. Each
            // header calls c(31, 5) and then passes a length: count-31 in 16 when count is over
            // 62, otherwise min(count, 31) at index 0 and count-31 at index 31. For count 40 the
            // lengths are 31, then 9.
            if (i == 0 || (i == 31 && count <= 62)) {
                //we need to encode the length
                targetArray.c(31, 5);
                if (count > 62) {
                    targetArray.c(count - 31, 16);
                } else if (i == 0) {
                    targetArray.c(Math.min(count, 31), 5);
                } else {
                    targetArray.c(count - 31, 5);
                }
            }
            targetArray.c(aligned[offset + i], 8);
        }
    }

    @Override
    public String toString() {
        // With offset 10 and count 4 this gives <10::13>.
        return '<' + String.valueOf((int) offset) + "::" + String.valueOf(offset + count - 1) + '>';
    }

}

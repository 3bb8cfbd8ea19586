package unnamed;

/**
 * Row of boolean cells stored as bytes (1 or 0), filled from the start and readable scaled by a whole factor.
 */
final class BoolArrayBuffer
{
   private final byte[] mBuffer;
   private int mBufferSize = 0;

   BoolArrayBuffer(int p_size) {
      mBuffer = new byte[p_size];
      mBufferSize = 0;
   }


   private void setAt(int p_index, boolean p_value) {
      mBuffer[p_index] = p_value ? (byte)1 : 0;
   }


   void append(boolean p_value, int p_count) {
      for (int i = 0; i < p_count; i++) {
         setAt(mBufferSize++, p_value);
      }
   }


   byte[] expandBy(int p_factor) {
      int bufferSize = mBuffer.length * p_factor;
      byte[] res = new byte[bufferSize];
      for (int i = 0; i < bufferSize; i++) {
         res[i] = mBuffer[i / p_factor];
      }
      return res;
   }
}

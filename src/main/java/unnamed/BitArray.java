/*
 * Growable sequence of bits packed 32 per int: bit i lives in word i/32 under mask 1 << (i % 32).
 * Bits are added one at a time, copied from another array, or taken from the low bits of an int,
 * most significant first. They are read back singly, as a debug string, or packed into bytes with
 * the first bit in each byte's high position. bitCount is the logical length, while the backing
 * array may hold spare zero bits.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    /**
     * Number of appended bits; appending grows the backing array so it always has room for this
     * many.
     */
    private int bitCount;
    private int[] bits;

    public BitArray() {
        this.bitCount = 0;
        this.bits = new int[1];
    }

    /**
     * Keeps the given array as is; clone passes a fresh copy.
     */
    BitArray(int[] bits, int bitCount) {
        this.bits = bits;
        this.bitCount = bitCount;
    }

    /**
     * Grows only when size exceeds the current capacity of length*32 bits. The new array is just
     * big enough and its extra words start at zero. Example: one word (32 bits) and size 33 give
     * two words.
     */
    private void ensureCapacity(int size) {
        if (size > this.bits.length << 5) {
            int[] newBits = newBitsArray(size);
            int[] oldBits = this.bits;
            System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
            this.bits = newBits;
        }
    }

    private static int[] newBitsArray(int size) {
        // Rounds up to whole words: size 33 gives (33+31)/32 = 2.
        return new int[((size + 31) / 32)];
    }

    public void appendBit(boolean bit) {
        ensureCapacity(this.bitCount + 1);
        // Only a true bit touches its word; a false bit just advances bitCount and relies on that
        // slot still being zero.
        if (bit) {
            int[] words = this.bits;
            int index = this.bitCount;
            int word = index / 32;
            words[word] = words[word] | (1 << (index & 31));
        }
        this.bitCount++;
    }

    public void appendBitArray(BitArray other) {
        int otherSize = other.bitCount;
        // Room is reserved once for all incoming bits. otherSize is read first, so appending an
        // array to itself copies only its original bits.
        ensureCapacity(this.bitCount + otherSize);
        for (int i = 0; i < otherSize; i++) {
            appendBit(other.getBit(i));
        }
    }

    /**
     * Appends the low numBits of value, most significant first: value 5 (binary 101) with numBits
     * 3 appends true, false, true. Higher bits of value are ignored, and numBits 0 appends
     * nothing.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.bitCount + numBits);
        while (numBits > 0) {
            boolean bit = true;
            if (((value >> (numBits - 1)) & 1) != 1) {
                bit = false;
            }
            appendBit(bit);
            numBits--;
        }
    }

    @Override
    public BitArray clone() {
        return new BitArray((int[]) this.bits.clone(), this.bitCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) obj;
        // Arrays.equals also compares array lengths, so the same bits held at different capacities
        // compare unequal.
        return this.bitCount == other.bitCount && Arrays.equals(this.bits, other.bits);
    }

    public boolean getBit(int i) {
        // The index is not checked against size; an index past the backing array throws
        // ArrayIndexOutOfBoundsException.
        return (this.bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public int getSize() {
        return this.bitCount;
    }

    public int getSizeInBytes() {
        // Rounds up: 9 bits need 2 bytes.
        return (this.bitCount + 7) / 8;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bits) + (this.bitCount * 31);
    }

    /**
     * Reads 8*numBytes bits starting at bitOffset, placing the first bit of each group in bit 7:
     * bits 1,0,0,0,0,0,0,1 give 0x81.
     */
    public void toBytes(int bitOffset, byte[] array, int offset, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            int value = 0;
            for (int j = 0; j < 8; j++) {
                if (getBit(bitOffset)) {
                    value |= 1 << (7 - j);
                }
                bitOffset++;
            }
            array[offset + i] = (byte) value;
        }
    }

    /**
     * Whole words are combined, spare bits past bitCount included; both sizes must match exactly.
     */
    public void xor(BitArray other) {
        if (this.bitCount != other.bitCount) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        int i = 0;
        while (true) {
            int[] words = this.bits;
            if (i < words.length) {
                words[i] = words[i] ^ other.bits[i];
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public String toString() {
        // One character per bit plus a space before each group of 8, so bits 1,0,1 print as "
        // X.X".
        StringBuilder sb = new StringBuilder(this.bitCount + (this.bitCount / 8) + 1);
        for (int i = 0; i < this.bitCount; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }
}

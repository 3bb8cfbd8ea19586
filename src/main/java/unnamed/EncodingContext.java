/*
 * Holds the whole state of one encoding pass: the input converted to one char per ISO-8859-1 byte,
 * a read cursor `pos`, the output codeword buffer, symbol shape bounds and a cached symbol lookup.
 * Encoders read `currentChar()` at `pos`, append codewords and move `pos` forward. They call
 * `updateSymbolInfo` or `ensureSymbolInfo` so the cached `SymbolInfo` can hold the codewords
 * written so far.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * This class retains all state necessary to perform the full encoding process.
 */
final class EncodingContext {

  private final String message;
  private EncodingMode2 forceEncoding;
  private final StringBuilder codewords;

  private SymbolShape symbolShape;
  private SymbolShape maxSymbolShape;

  private int newEncoding;
  private int endOffset;

  private SymbolInfo pendingInfo;

  int pos;

  EncodingContext(String msg) {
    byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
    StringBuilder sb = new StringBuilder(msgBinary.length);
    for (int i = 0, c = msgBinary.length; i < c; i++) {
      char ch = (char) (msgBinary[i] & 0xff);
      // `getBytes` with ISO-8859-1 turns a character it cannot map into '?', so a '?' byte whose
      // source char was not '?' shows the input could not be encoded.
      if (ch == '?' && msg.charAt(i) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
      }
      sb.append(ch);
    }
    this.message = sb.toString();
    this.forceEncoding = EncodingMode2.FORCE_NONE;
    this.codewords = new StringBuilder(msg.length());
    // -1 means no pending encoding switch; `resetNewEncoding` restores this value.
    this.newEncoding = -1;
  }

  public void setSymbolBounds(SymbolShape minType, SymbolShape maxType) {
    this.symbolShape = minType;
    this.maxSymbolShape = maxType;
  }

  public void setEndOffset(int charsProcessed) {
    this.endOffset = charsProcessed;
  }

  public void setEncodingMode(EncodingMode2 mode) {
    forceEncoding = mode;
  }

  public void setNewEncoding(int newMode) {
    this.newEncoding = newMode;
  }

  /**
   * `endOffset` trims characters from the tail, so `pos` is measured against this shortened
   * length. For example, length 10, endOffset 2 and pos 3 give `getRemaining()` = 5.
   */
  private int remaining() {
    return message.length() - endOffset;
  }

  public int getCodewordCount() {
    return codewords.length();
  }

  public StringBuilder getCodewords() {
    return codewords;
  }

  public char currentChar() {
    return message.charAt(pos);
  }

  public String getMessage() {
    return message;
  }

  public int getNewEncoding() {
    return newEncoding;
  }

  public int getRemaining() {
    return remaining() - pos;
  }

  public SymbolInfo getPendingInfo() {
    return pendingInfo;
  }


  public boolean hasMore() {
    return pos < remaining();
  }

  public void resetNewEncoding() {
    newEncoding = -1;
  }

  public void clearPendingInfo() {
    pendingInfo = null;
  }

  public void updateSymbolInfo() {
    ensureSymbolInfo(getCodewordCount());
  }

  /**
   * Looks up new symbol info when the current one cannot hold the required size.
   */
  public void ensureSymbolInfo(int requiredSize) {
    // The lookup runs only when nothing is cached or the cached capacity is too small. After
    // `clearPendingInfo` the next call always looks up again; a smaller size keeps the current
    // symbol.
    if (pendingInfo == null || requiredSize > pendingInfo.getCapacity()) {
      pendingInfo = SymbolInfo.lookup(requiredSize, forceEncoding, symbolShape, maxSymbolShape, true);
    }
  }

  public void appendChar(char ch) {
    codewords.append(ch);
  }

  public void appendString(String str) {
    codewords.append(str);
  }
}

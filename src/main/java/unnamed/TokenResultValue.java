/*
 * Immutable value holding a token, its expiration timestamp and a response code, created only
 * through the nested Builder. The builder requires an expiration timestamp, while the token and
 * the response code may be null. equals compares against any TokenResult through its getters, and
 * hashCode mixes the same three fields.
 */
package unnamed;

final class TokenResultValue extends TokenResult {
  private final String token;
  private final long tokenExpirationTimestamp;
  private final TokenResult.ResponseCode responseCode;

  private TokenResultValue(
      String token, long tokenExpirationTimestamp, TokenResult.ResponseCode responseCode) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.responseCode = responseCode;
  }

  @Override
  public TokenResult.ResponseCode getResponseCode() {
    return responseCode;
  }

  /**
   * The registration token.
   */
  @Override
  public String getToken() {
    return token;
  }

  /**
   * The timestamp at which the token returned by {@link #getToken()} expires.
   */
  @Override
  public long getTokenExpirationTimestamp() {
    return tokenExpirationTimestamp;
  }

  @Override
  public String toString() {
    return "TokenResult{"
        + "token="
        + token
        + ", tokenExpirationTimestamp="
        + tokenExpirationTimestamp
        + ", responseCode="
        + responseCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TokenResult implementation can be equal to this one; token and responseCode are compared
    // null-safely, and the timestamp is compared with ==.
    if (o instanceof TokenResult) {
      TokenResult that = (TokenResult) o;
      return ((this.token == null)
          ? (that.getToken() == null)
          : this.token.equals(that.getToken()))
          && (this.tokenExpirationTimestamp == that.getTokenExpirationTimestamp())
          && ((this.responseCode == null)
          ? (that.getResponseCode() == null)
          : this.responseCode.equals(that.getResponseCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash. The long timestamp is folded
    // by XOR-ing its high and low 32 bits, so equal values give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (token == null) ? 0 : token.hashCode();
    h *= 1000003;
    h ^= (int) ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
    h *= 1000003;
    h ^= (responseCode == null) ? 0 : responseCode.hashCode();
    return h;
  }

  static final class Builder extends TokenResult.Builder {

    private String token;
    /**
     * The field is boxed so that null means "never set", which build() checks; token and
     * responseCode have no such check.
     */
    private Long tokenExpirationTimestamp;
    private TokenResult.ResponseCode responseCode;

    @Override
    public TokenResult.Builder setToken(String token) {
      this.token = token;
      return this;
    }

    /**
     * Sets the time at which the token expires.
     *
     * @return builder object
     */
    @Override
    public TokenResult.Builder setTokenExpirationTimestamp(long systemTimeMillis) {
      this.tokenExpirationTimestamp = systemTimeMillis;
      return this;
    }

    @Override
    public TokenResult.Builder setResponseCode(TokenResult.ResponseCode responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    @Override
    public TokenResult build() {
      // Only the timestamp is required, and a missing one yields "Missing required properties:
      // tokenExpirationTimestamp". After the check the Long is non-null, so unboxing it below
      // cannot throw.
      String missing = "";
      if (tokenExpirationTimestamp == null) {
        missing += " tokenExpirationTimestamp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TokenResultValue(token, tokenExpirationTimestamp, responseCode);
    }
  }
}

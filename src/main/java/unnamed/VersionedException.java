/*
 * Exception whose message always gets a fixed version suffix appended, whether or not a cause is
 * given.
 */
package unnamed;

public class VersionedException extends Exception {
  public VersionedException(String message) {
    super(message + ". Version: 2.7.1");
  }

  public VersionedException(String message, Throwable cause) {
    super(message + ". Version: 2.7.1", cause);
  }
}

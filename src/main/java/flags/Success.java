/*
 * Immutable Flag whose boolean, fixed at construction, is returned by isSet.
 */
package flags;

public class Success implements Flag {
  private final boolean value;

  public Success(boolean success) {
    value = success;
  }

  public static Success of(boolean success) {
    return new Success(success);
  }

  public boolean isSet() {
    return value;
  }
}

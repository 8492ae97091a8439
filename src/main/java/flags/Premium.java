/*
 * Immutable Flag holding a boolean fixed at construction, returned unchanged by isSet.
 */
package flags;

public class Premium implements Flag {
  private final boolean value;

  public Premium(boolean premium) {
    value = premium;
  }

  public static Premium of(boolean premium) {
    return new Premium(premium);
  }

  public boolean isSet() {
    return value;
  }
}

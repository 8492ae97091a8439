/*
 * Immutable Flag wrapping one boolean set at construction; of builds one, isSet reads it.
 */
package flags;

public class NonOrganic implements Flag {
  private final boolean value;

  public NonOrganic(boolean nonOrganic) {
    value = nonOrganic;
  }

  public static NonOrganic of(boolean nonOrganic) {
    return new NonOrganic(nonOrganic);
  }

  public boolean isSet() {
    return value;
  }
}

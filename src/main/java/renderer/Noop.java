/*
 * Offers a static method whose empty body does nothing when called.
 */
package renderer;

public final class Noop {
  public static void doNothing() {}
}

/*
 * Immutable wrapper around one identifier string. of is shorthand for the constructor.
 */
package app.model;

public class Identifier {
    public final String value;

    public Identifier(String value) {
        this.value = value;
    }

    public static Identifier of(String id) {
        return new Identifier(id);
    }
}

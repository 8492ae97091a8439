/*
 * Immutable record of a name, a string value and an on/off state.
 */
package app.model;

public class NamedFlag {
    public final String value;
    public final String name;
    public final boolean enabled;

    public NamedFlag(String name, String value, boolean enabled) {
        this.value = value;
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * The argument called id here is stored as value.
     */
    public static NamedFlag of(String name, String id, boolean enabled) {
        return new NamedFlag(name, id, enabled);
    }
}

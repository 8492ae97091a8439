/*
 * Immutable holder of a string value plus a constant log tag. The constructor and of behave the
 * same.
 */
package app.model;

public class Token {
    public static final String INIT_TAG = "AdmobInit";
    public final String value;

    public Token(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public static Token of(String text) {
        return new Token(text);
    }
}

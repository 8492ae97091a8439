/*
 * Immutable holder of one text string, built directly or via of.
 */
package app.model;

public class Label {
    public final String text;

    public Label(String s) {
        this.text = s;
    }

    public static Label of(String s) {
        return new Label(s);
    }
}

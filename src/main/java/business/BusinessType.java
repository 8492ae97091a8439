package business;

/**
 * The kinds of generation business, each with the value the server and the stored tasks use.
 */
public enum BusinessType {
    DEFAULT("default"),
    EFFECT_PRIMARY("effect_primary"),
    EFFECT_SECONDARY("effect_secondary"),
    EFFECT_TERTIARY("effect_tertiary"),
    SINGLE_PHOTO("single_photo"),
    SINGLE_PHOTO_ALT("single_photo_alt"),
    EDIT("edit"),
    EDIT_PLUS("edit_plus"),
    RESTORE("restore"),
    STYLE_TEMPLATE("style_template");

    private final String value;

    BusinessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

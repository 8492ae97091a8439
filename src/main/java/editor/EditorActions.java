/*
 * Maps each editor tool to its business type key and back. fromType walks values() in declaration
 * order comparing keys with equals, so callers must handle its null result.
 */
package editor;

/**
 * The editor's tools, each with the business type key that names it in the style catalogue and
 * the generation requests.
 */
public enum EditorActions {
    REMOVE_BG("remove_bg"),
    UPSCALE("upscale"),
    TOOL_ACTION("tool_action"),
    RETOUCH("retouch"),
    RESTYLE("restyle"),
    FACE_EDIT("face_edit"),
    STYLE_EDIT("style_edit"),
    DETAIL_EDIT("detail_edit"),
    TONE_EDIT("tone_edit");

    private final String key;

    EditorActions(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * The tool of the given business type, null for a type that names none of the tools.
     */
    public static EditorActions fromType(String type) {
        for (EditorActions action : values()) {
            // A null type matches nothing here, since equals on a non-null key is false for null.
            if (action.key.equals(type)) {
                return action;
            }
        }
        return null;
    }
}

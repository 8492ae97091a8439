package listener;

/**
 * The actions of an editor page's action bar, each told with the key of the page's tool:
 * close the page, open its extended panel, or finish with what was done. A listener takes the
 * actions it cares about.
 */
public interface ActionListener {

    /**
     * The page's close (back) button.
     */
    default void onClose(String toolKey) {
    }

    /**
     * The page's extend button (the more / original / library slot).
     */
    default void onExtend(String toolKey) {
    }

    /**
     * The page's done (apply) button.
     */
    default void onDone(String toolKey) {
    }

    /**
     * The original (unstyled) item was chosen.
     */
    default void onOriginalSelected(String toolKey) {
    }

    /**
     * Create a new item of the page's kind.
     */
    default void onCreateClick(String toolKey) {
    }

    /**
     * Pick an existing item of the page's kind.
     */
    default void onPickClick(String toolKey) {
    }
}

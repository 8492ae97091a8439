package jp.co.cyberagent.android.gpuimage.grafika.filter.export;

/**
 * How a texture is blended over the image by the blend filters.
 */
public enum BlendMode {
    /** Darkens: base times texture. */
    BlendModeMultiply,
    /** Lightens: one minus the product of the inverses. */
    BlendModeScreen,
    /** Keeps the lighter of base and texture per channel. */
    BlendModeLighten
}

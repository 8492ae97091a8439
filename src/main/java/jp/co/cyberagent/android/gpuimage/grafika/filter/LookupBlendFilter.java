/*
 * Exposes BlendFilter's lookup-then-blend pipeline under lookup-prefixed names. The constructor
 * installs the lookup image, and each setter passes its arguments unchanged to the matching
 * inherited blend setter. Any clamping, null handling or texture upload therefore happens in
 * BlendFilter.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.BlendMode;

/**
 * A colour lookup followed by a texture blend: the image is first mapped through the lookup image
 * given to the constructor, then a texture is blended over it as in {@link BlendFilter}.
 */
public class LookupBlendFilter extends BlendFilter {

    public LookupBlendFilter(Bitmap lookup) {
        super();
        // setLookup runs right after super(), so the lookup image is handed over once, before any
        // of the setters below can be called.
        setLookup(lookup);
    }

    /** Sets how much of the blended texture shows, 0 to 1. */
    public void setLookupBlendIntensity(float intensity) {
        setBlendIntensity(intensity);
    }

    /** Sets the texture blended over the image. */
    public void setLookupBlendTexture(Bitmap texture) {
        setBlendTexture(texture);
    }

    /** Sets the blend mode. */
    public void setLookupBlendMode(BlendMode mode) {
        setBlendMode(mode);
    }

    /**
     * Sets whether the texture keeps its aspect, the mask limiting the blend (null for the whole
     * image) and the texture (null keeps the current one); see {@link BlendFilter#setBlendMask}.
     */
    public void setLookupBlendMask(boolean keepAspect, Bitmap mask, Bitmap texture) {
        setBlendMask(keepAspect, mask, texture);
    }
}

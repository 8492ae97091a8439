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
        setLookup(lookup);
    }

    /** Sets how much of the blended texture shows, 0 to 1. */
    public void f0(float intensity) {
        a0(intensity);
    }

    /** Sets the texture blended over the image. */
    public void g0(Bitmap texture) {
        b0(texture);
    }

    /** Sets the blend mode. */
    public void h0(BlendMode mode) {
        c0(mode);
    }

    /**
     * Sets whether the texture keeps its aspect, the mask limiting the blend (null for the whole
     * image) and the texture (null keeps the current one); see {@link BlendFilter#d0}.
     */
    public void i0(boolean keepAspect, Bitmap mask, Bitmap texture) {
        d0(keepAspect, mask, texture);
    }
}

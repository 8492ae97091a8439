// Stand-in for CameraX's camera-view (androidx.camera:camera-view, not served here): the view a camera preview is
// shown in. There is no camera here, so it is a plain FrameLayout that shows nothing.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike CameraX's PreviewView, it has no getSurfaceProvider or setScaleType.
 */
public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

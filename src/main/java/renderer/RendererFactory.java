/*
 * Hands back a new Android HardwareRenderer on every createRenderer call.
 */
package renderer;

import android.graphics.HardwareRenderer;

public final class RendererFactory {
  public static HardwareRenderer createRenderer() {
    return new HardwareRenderer();
  }
}

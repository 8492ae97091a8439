/*
 * Gives export filters a locked task queue: any thread appends with runOnDraw, and the rendering
 * thread drains it with runPendingOnDrawTasks before drawing.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter.export;

import java.util.LinkedList;

/**
 * Base of the filters that render into their own output texture instead of a GPUImage chain.
 * Work that must happen on the GL thread is queued with runOnDraw and run at the start of the
 * next draw.
 */
public abstract class BaseFilter {
    private final LinkedList<Runnable> pendingOnDrawTasks = new LinkedList<>();

    protected void runOnDraw(Runnable task) {
        synchronized (pendingOnDrawTasks) {
            pendingOnDrawTasks.addLast(task);
        }
    }

    /**
     * Tasks run first in, first out while the lock is held. A task that queues another adds to the
     * same list, so the new one also runs in this pass.
     */
    protected void runPendingOnDrawTasks() {
        synchronized (pendingOnDrawTasks) {
            while (!pendingOnDrawTasks.isEmpty()) {
                pendingOnDrawTasks.removeFirst().run();
            }
        }
    }

    /** The texture holding the last rendered output. */
    public abstract int getOutputTexture();

    public abstract void onOutputSizeChanged(int width, int height);

    public abstract void deleteProgram();

    public abstract void destroy();
}

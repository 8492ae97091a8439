/*
 * Declares a single contract for supplying an Android View, which may be null.
 */
package cachemode

import android.view.View

interface ViewProvider {
    fun getView(): View?
}

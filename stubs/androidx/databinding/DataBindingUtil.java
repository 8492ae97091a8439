// Stands in for androidx.databinding:databinding-runtime's DataBindingUtil (not served here): inflates a layout and
// binds the views through the app's mapper, and holds the default binding component.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's DataBindingUtil, it has no setContentView, getBinding or
 * setDefaultComponent, and its five-argument inflate is package-private rather than public.
 */
public class DataBindingUtil {
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    /**
     * The library builds its mapper eagerly in a static field; this stub creates it on first use,
     * under the class lock.
     */
    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            mapper = new DataBinderMapperImpl();
        }
        return mapper;
    }

    /**
     * The component the generated bind and inflate methods use when given none. The app declares no binding
     * adapters and so sets no default component: null.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Inflates layoutId with the default component and returns its binding.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    /**
     * Inflates layoutId and returns its binding. When the views are attached to parent, the binding is made for the
     * views the inflation added to it.
     */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean addedToParent = parent != null && attachToParent;
        int childrenBefore = addedToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!addedToParent) {
            return bind(bindingComponent, view, layoutId);
        }
        int added = parent.getChildCount() - childrenBefore;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(childrenBefore), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(childrenBefore + i);
        }
        return bind(bindingComponent, views, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
            int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, roots, layoutId);
    }
}

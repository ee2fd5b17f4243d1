// Stand-in for the data-binding library's ViewDataBinding: maps a row's tagged views into slots
// (root "layout/<name>_0" = 0, "binding_N" = N, ids from the given table) and runs the
// binding's executeBindings on the main thread after a rebind request.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.data.binding.res.Ids;

public abstract class ViewDataBinding {
    /** IncludedLayouts: the Carbon rows have no included layouts and pass null. */
    public static final class IncludedLayouts {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean rebindPending;
    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindPending = false;
        }
        if (hasPendingBindings()) executeBindings();
    };

    protected ViewDataBinding(DataBindingComponent component, View root) {
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object variable);

    protected static Object[] mapBindings(DataBindingComponent component, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String name = (String) tag;
            if (isRoot && name.startsWith("layout/")) {
                index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
            } else if (name.startsWith("binding_")) {
                index = Integer.parseInt(name.substring("binding_".length()));
            }
        }
        if (index < 0 && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The root view carries its binding. */
    protected void setRootTag(View view) {
        view.setTag(Ids.dataBinding, this);
    }

    /** Nothing observes a Carbon row's binding, so there is no one to tell. */
    protected void notifyChange() {
    }

    /** executeBindings runs once on the main thread for any number of requests. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) return;
            rebindPending = true;
        }
        handler.post(rebind);
    }
}

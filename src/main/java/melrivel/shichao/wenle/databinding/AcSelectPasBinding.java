/*
 * Gives typed access to the views of the ac_select_pas layout, looked up once by slot when the
 * binding is constructed. Each mapped id selects a slot in the array that mapBindings returns,
 * with slot 0 as the root, and the constructor casts each slot into its field. There are no layout
 * variables, so the binding only tracks a dirty flag that invalidateAll sets and executeBindings
 * clears. The static inflate and bind overloads build instances, and bind checks the root's layout
 * tag first.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import melrivel.shichao.wenle.R;

public class AcSelectPasBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map shared by every instance; the slot order decides which cast each field
     * receives.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.old_pas_et, 1);
        sViewsWithIds.put(R.id.ab, 2);
        sViewsWithIds.put(R.id.new_pas_et, 3);
        sViewsWithIds.put(R.id.ok_pas_et, 4);
        sViewsWithIds.put(R.id.ok_tv, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
    }

    public final android.widget.ImageView ab;
    /**
     * headView and rootLayout both refer to the root view in slot 0, and headView is typed only as
     * View.
     */
    public final android.view.View headView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText newPasEt;
    public final android.widget.EditText okPasEt;
    public final android.widget.TextView okTv;
    /**
     * The submit button under the name the change-password screen reads; the same view as okTv.
     */
    public final android.widget.TextView submitTv;
    public final android.view.View titleBar;
    public final android.widget.EditText oldPasEt;


    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1; executeBindings returns it to
     * 0, which ends the pending state.
     */
    private long mDirtyFlags = -1;

    public AcSelectPasBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids listed above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ab = (android.widget.ImageView) bindings[2];
        this.headView = (android.view.View) bindings[0];
        this.headView.setTag(null);
        // This is a second cast of the same slot 0, so clearing the tag here repeats what was done
        // through headView.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPasEt = (android.widget.EditText) bindings[3];
        this.okPasEt = (android.widget.EditText) bindings[4];
        this.okTv = (android.widget.TextView) bindings[5];
        // Has to follow the okTv assignment, because a final alias copied earlier would hold null.
        this.submitTv = this.okTv;
        this.titleBar = (android.view.View) bindings[6];
        this.oldPasEt = (android.widget.EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AcSelectPasBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AcSelectPasBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcSelectPasBinding>inflate(inflater, R.layout.ac_select_pas, root, attachToRoot, bindingComponent);
    }
    public static AcSelectPasBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AcSelectPasBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and passed through bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.ac_select_pas, null, false), bindingComponent);
    }
    public static AcSelectPasBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AcSelectPasBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not the ac_select_pas marker, a null tag included, makes bind throw
        // instead of binding the wrong layout.
        if (!"layout/ac_select_pas_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcSelectPasBinding(bindingComponent, view);
    }
}

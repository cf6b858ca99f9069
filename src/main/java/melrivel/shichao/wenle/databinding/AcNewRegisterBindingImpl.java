/*
 * Builds the ac_new_register binding by scanning the root once for seven views with ids. A
 * dirty-flag word tracks pending rebinds. The slots are filled in layout order (quit icon, title,
 * phone input, code input, send text, hint, finish text) and then reordered into the parent's
 * alphabetical constructor parameters. The constructor ends with invalidateAll, which sets bit 1
 * and requests a rebind. executeBindings clears the flag without touching any view, because the
 * layout has no variables.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AcNewRegisterBindingImpl extends AcNewRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of the views in the layout. Slot 0 is left for the root.
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_quit, 1);
        // The title id is resolved through the IM kit library's R class, so the layout's title
        // view must use that id value.
        sViewsWithIds.put(io.rong.imkit.R.id.tv_title, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ed_phone, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ed_code, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_send_code, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_hint, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_finish, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcNewRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcNewRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps each slot to its parameter; for example, edCode comes from slot 4 and edPhone from
        // slot 3. Changing the layout's id list means updating these indices too.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this layout uses, so hasPendingBindings turns true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a concurrent invalidateAll is never
            // lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

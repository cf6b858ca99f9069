/*
 * Holds typed references to the views of the ac_not_login layout, fetched once when the binding is
 * built. mapBindings fills an array using the slots in the static id map, with slot 0 as the root,
 * and the constructor casts each slot into its field. The layout declares no variables, so its
 * only state is a dirty flag that invalidateAll sets and executeBindings clears. Static inflate
 * and bind overloads create instances, and bind checks the root's layout tag first.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import melrivel.shichao.wenle.R;

public class AcNotLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; no id maps to slot 0, which belongs to the
     * root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.finish_iv, 1);
        // This entry is keyed by a literal id rather than an R constant; the view that carries it
        // reaches imageView through slot 2.
        sViewsWithIds.put(2131296286, 2);
        sViewsWithIds.put(R.id.tel_et, 3);
        sViewsWithIds.put(R.id.pas_et, 4);
        sViewsWithIds.put(R.id.forget_pas_tv, 5);
        sViewsWithIds.put(R.id.register_tv, 6);
        sViewsWithIds.put(R.id.login_tv, 7);
        sViewsWithIds.put(R.id.wechat_view, 8);
        sViewsWithIds.put(R.id.weibo_view, 9);
    }

    public final android.widget.ImageView finishIv;
    /**
     * The account and password fields under the names the not-logged-in screen reads; the same
     * views as telEt and pasEt.
     */
    public final android.widget.EditText accountEt;
    public final android.widget.EditText passwordEt;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView forgetPasTv;
    public final android.widget.TextView loginTv;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText pasEt;
    public final android.widget.TextView registerTv;
    public final android.widget.EditText telEt;
    public final android.view.View wechatView;
    public final android.view.View weiboView;


    /**
     * Starts at -1, which counts as dirty; invalidateAll sets it to 1 and executeBindings resets
     * it to 0, and at 0 hasPendingBindings reports nothing pending.
     */
    private long mDirtyFlags = -1;

    public AcNotLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine mapped ids, with no included layouts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.finishIv = (android.widget.ImageView) bindings[1];
        this.forgetPasTv = (android.widget.TextView) bindings[5];
        this.loginTv = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pasEt = (android.widget.EditText) bindings[4];
        this.registerTv = (android.widget.TextView) bindings[6];
        this.telEt = (android.widget.EditText) bindings[3];
        // These are aliases, not extra views, and they have to be assigned after telEt and pasEt
        // or the final fields would hold null.
        this.accountEt = this.telEt;
        this.passwordEt = this.pasEt;
        this.wechatView = (android.view.View) bindings[8];
        this.weiboView = (android.view.View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one dirty bit under the lock and then requests a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is rejected.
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

    /**
     * Overloads that take no component fall back to DataBindingUtil's default component.
     */
    public static AcNotLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AcNotLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcNotLoginBinding>inflate(inflater, R.layout.ac_not_login, root, attachToRoot, bindingComponent);
    }
    public static AcNotLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AcNotLoginBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.ac_not_login, null, false), bindingComponent);
    }
    public static AcNotLoginBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AcNotLoginBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not the ac_not_login marker, a null tag included, causes a
        // RuntimeException that names the tag found.
        if (!"layout/ac_not_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcNotLoginBinding(bindingComponent, view);
    }
}

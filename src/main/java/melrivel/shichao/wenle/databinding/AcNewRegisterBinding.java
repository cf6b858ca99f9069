/*
 * Gives typed access to seven views of the ac_new_register layout: two EditTexts, an ImageView and
 * four TextViews. The class can build itself by inflating that layout or by wrapping a view that
 * is already inflated. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the matching full overload. Every path therefore ends in one
 * DataBindingUtil or ViewDataBinding call on the same layout id. No variables are declared, so
 * these final view fields are the binding's whole public state.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AcNewRegisterBinding extends ViewDataBinding {
    @NonNull
    public final EditText edCode;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final ImageView ivQuit;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvTitle;
    /**
     * Takes the views in alphabetical field order, not in their layout order. The caller must pass
     * each view in the matching position. Both EditTexts share a type, and all four TextViews
     * share a type, so swapping two of them would still compile.
     */
    protected AcNewRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText edCode, EditText edPhone, ImageView ivQuit, TextView tvFinish, TextView tvHint,
        TextView tvSendCode, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edCode = edCode;
        this.edPhone = edPhone;
        this.ivQuit = ivQuit;
        this.tvFinish = tvFinish;
        this.tvHint = tvHint;
        this.tvSendCode = tvSendCode;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static AcNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (AcNewRegisterBinding)DataBindingUtil.<AcNewRegisterBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_new_register, root, attachToRoot, component);
    }
    @NonNull
    public static AcNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Returns a tree with no parent, which the caller must add to a container.
        return (AcNewRegisterBinding)DataBindingUtil.<AcNewRegisterBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_new_register, null, false, component);
    }
    public static AcNewRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AcNewRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding to build for this view, and the cast
        // relies on it.
        return (AcNewRegisterBinding)bind(component, view, melrivel.shichao.wenle.R.layout.ac_new_register);
    }
}

/*
 * Holds typed references to the views of the ac_send_sell_add layout and offers inflate and bind
 * factories for it. Each factory without a component argument forwards to its counterpart with
 * DataBindingUtil's default component, and those counterparts call the library with the fixed
 * layout id. The concrete subclass supplies the views through the protected constructor. After
 * that, the final fields stay set for the binding's life.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public abstract class AcSendSellAddBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final EditText contentEt;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Typed as a plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View headView;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView okTv;
    @NonNull
    public final ImageView worksIv;
    @NonNull
    public final RelativeLayout worksLayout;
    @NonNull
    public final TextView worksTv;

    @NonNull
    public static AcSendSellAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Forwarding target of the three-argument overload. attachToRoot decides whether the inflated
     * tree is added to root, or whether root is only used to build the layout params of the
     * inflated root.
     */
    @NonNull
    public static AcSendSellAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AcSendSellAddBinding>inflate(inflater, R.layout.ac_send_sell_add, root, attachToRoot, component);
    }
    @NonNull
    public static AcSendSellAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent and false, so the caller gets a detached root with no parent-derived layout
     * params and must attach it itself.
     */
    @NonNull
    public static AcSendSellAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AcSendSellAddBinding>inflate(inflater, R.layout.ac_send_sell_add, null, false, component);
    }
    public static AcSendSellAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to a view already inflated from ac_send_sell_add. The cast relies on that view
     * belonging to this layout.
     */
    public static AcSendSellAddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
        return (AcSendSellAddBinding) bind(component, view, R.layout.ac_send_sell_add);
    }

    /**
     * Parameters follow alphabetical field-name order. The subclass must pass each view in this
     * same order, because views are matched to fields by position.
     */
    protected AcSendSellAddBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView a, EditText contentEt, LinearLayout contentLayout, View headView, EditText nameEt,
      LinearLayout nameLayout, TextView okTv, ImageView worksIv, RelativeLayout worksLayout, TextView worksTv) {
        super(bindingComponent, root, localFieldCount);
      this.a = a;
      this.contentEt = contentEt;
      this.contentLayout = contentLayout;
      this.headView = headView;
      this.nameEt = nameEt;
      this.nameLayout = nameLayout;
      this.okTv = okTv;
      this.worksIv = worksIv;
      this.worksLayout = worksLayout;
      this.worksTv = worksTv;
    }
}

/*
 * Declares typed handles to the views of the ac_send_need_consult layout, plus the factory methods
 * that create or attach a binding for it. The inflate overloads inflate that layout through
 * DataBindingUtil, and bind wraps a view that was already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default one. The concrete subclass finds the views
 * and hands them to the protected constructor, so every public field is set once and, being final,
 * never changes afterwards.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public abstract class AcSendNeedConsultBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView cityTv;
    @NonNull
    public final TextView contactTv;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final EditText etBodyState;
    @NonNull
    public final EditText etBudget;
    @NonNull
    public final EditText etDemandType;
    @NonNull
    public final EditText etPartsSize;
    @NonNull
    public final EditText etSuppleDes;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final RelativeLayout intentionTimeLayout;
    @NonNull
    public final TextView loginTv;
    /**
     * Filled from the view carrying the com.luck.picture.lib recyclerView id, not an id from the
     * app's own R class.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RoundAngleImageView selectImag;
    @NonNull
    public final TextView tvAstrict;

    /**
     * Inflates under an optional parent with the default component. When attachToRoot is true, the
     * inflated tree is added to root; otherwise root only supplies layout params for the inflated
     * root.
     */
    @NonNull
    public static AcSendNeedConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflating path ends here or in the parentless overload below. Because the layout id is
     * fixed, each returned binding describes ac_send_need_consult.
     */
    @NonNull
    public static AcSendNeedConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AcSendNeedConsultBinding>inflate(inflater, R.layout.ac_send_need_consult, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
     * and the caller must add the returned root view itself.
     */
    @NonNull
    public static AcSendNeedConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcSendNeedConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AcSendNeedConsultBinding>inflate(inflater, R.layout.ac_send_need_consult, null, false, component);
    }
    public static AcSendNeedConsultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view instead of inflating a new one. The cast assumes that view came from
     * ac_send_need_consult.
     */
    public static AcSendNeedConsultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
        return (AcSendNeedConsultBinding) bind(component, view, R.layout.ac_send_need_consult);
    }

    /**
     * Only the concrete subclass calls this, passing each view it found. localFieldCount tells the
     * base class how many observable slots to reserve; the subclass passes 0.
     */
    protected AcSendNeedConsultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView a, TextView b, TextView c, TextView cityTv, TextView contactTv, TextView d, TextView e, EditText etBodyState,
      EditText etBudget, EditText etDemandType, EditText etPartsSize, EditText etSuppleDes, TextView f,
      TextView g, TextView h, RelativeLayout intentionTimeLayout, TextView loginTv, RecyclerView recyclerView,
      RoundAngleImageView selectImag, TextView tvAstrict) {
        super(bindingComponent, root, localFieldCount);
      // Views are matched to fields by position, not by id. The parameters run in alphabetical
      // field-name order, so a caller that passes them out of that order puts views in the wrong
      // fields.
      this.a = a;
      this.b = b;
      this.c = c;
      this.cityTv = cityTv;
      this.contactTv = contactTv;
      this.d = d;
      this.e = e;
      this.etBodyState = etBodyState;
      this.etBudget = etBudget;
      this.etDemandType = etDemandType;
      this.etPartsSize = etPartsSize;
      this.etSuppleDes = etSuppleDes;
      this.f = f;
      this.g = g;
      this.h = h;
      this.intentionTimeLayout = intentionTimeLayout;
      this.loginTv = loginTv;
      this.recyclerView = recyclerView;
      this.selectImag = selectImag;
      this.tvAstrict = tvAstrict;
    }
}

/*
 * Gives typed access to the views of the ac_send_works layout, together with inflate and bind
 * factories for it. The inflate overloads call DataBindingUtil with that fixed layout id, while
 * bind wraps a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil's default. The concrete binding passes the views it found to the protected
 * constructor by position, and each view is then held in a final field.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.FlowTagLayout;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public abstract class AcSendWorksBinding extends ViewDataBinding {
    @NonNull
    public final TextView addTagTv;
    @NonNull
    public final RelativeLayout elementLayout;
    @NonNull
    public final TextView elementTv;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Declared as a plain View, so a caller needs a cast for anything beyond View methods.
     */
    @NonNull
    public final View headView;
    @NonNull
    public final TextView okTv;
    @NonNull
    public final RecyclerView photoRecyclerView;
    @NonNull
    public final ImageView playImg;
    @NonNull
    public final EditText priceEt;
    @NonNull
    public final TextView progressTv;
    /**
     * selectImag and videoCoverIv share the RoundAngleImageView type, so code must tell them apart
     * by field rather than by type.
     */
    @NonNull
    public final RoundAngleImageView selectImag;
    @NonNull
    public final TextView shangchuan;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final RelativeLayout styleLayout;
    @NonNull
    public final TextView styleTv;
    @NonNull
    public final FlowTagLayout tagLayout;
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    public final RelativeLayout uploadVideoLayout;
    @NonNull
    public final RoundAngleImageView videoCoverIv;
    @NonNull
    public final LinearLayout videoLayout;
    @NonNull
    public final TextView videoSetTv;
    @NonNull
    public final LinearLayout workContentLayout;
    /**
     * This is an EditText despite the Tv ending, so it accepts typed input like priceEt.
     */
    @NonNull
    public final EditText worksContentTv;
    @NonNull
    public final RelativeLayout worksPriceTypeLayout;
    @NonNull
    public final TextView worksPriceTypeTv;

    /**
     * Inflates under an optional parent with the default component. When attachToRoot is false,
     * root only supplies layout params for the inflated root.
     */
    @NonNull
    public static AcSendWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflating path ends here or in the parentless overload below, so each produces a
     * binding for ac_send_works.
     */
    @NonNull
    public static AcSendWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AcSendWorksBinding>inflate(inflater, R.layout.ac_send_works, root, attachToRoot, component);
    }
    @NonNull
    public static AcSendWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned root is detached and carries no parent-derived
     * layout params.
     */
    @NonNull
    public static AcSendWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AcSendWorksBinding>inflate(inflater, R.layout.ac_send_works, null, false, component);
    }
    public static AcSendWorksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view instead of inflating one. The view must come from ac_send_works for
     * the cast to hold.
     */
    public static AcSendWorksBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
        return (AcSendWorksBinding) bind(component, view, R.layout.ac_send_works);
    }

    /**
     * Views are matched to fields by position. The caller must pass them in this order, which is
     * alphabetical by field name; for example, workContentLayout comes before worksContentTv.
     */
    protected AcSendWorksBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView addTagTv, RelativeLayout elementLayout, TextView elementTv, FrameLayout frameLayout, View headView,
      TextView okTv, RecyclerView photoRecyclerView, ImageView playImg, EditText priceEt, TextView progressTv,
      RoundAngleImageView selectImag, TextView shangchuan, LinearLayout sortLayout, RelativeLayout styleLayout,
      TextView styleTv, FlowTagLayout tagLayout, LinearLayout typeLayout, RelativeLayout uploadVideoLayout,
      RoundAngleImageView videoCoverIv, LinearLayout videoLayout, TextView videoSetTv,
      LinearLayout workContentLayout, EditText worksContentTv, RelativeLayout worksPriceTypeLayout,
      TextView worksPriceTypeTv) {
        super(bindingComponent, root, localFieldCount);
      // Each view is stored as given, and from here on every field refers to the same view for the
      // binding's life.
      this.addTagTv = addTagTv;
      this.elementLayout = elementLayout;
      this.elementTv = elementTv;
      this.frameLayout = frameLayout;
      this.headView = headView;
      this.okTv = okTv;
      this.photoRecyclerView = photoRecyclerView;
      this.playImg = playImg;
      this.priceEt = priceEt;
      this.progressTv = progressTv;
      this.selectImag = selectImag;
      this.shangchuan = shangchuan;
      this.sortLayout = sortLayout;
      this.styleLayout = styleLayout;
      this.styleTv = styleTv;
      this.tagLayout = tagLayout;
      this.typeLayout = typeLayout;
      this.uploadVideoLayout = uploadVideoLayout;
      this.videoCoverIv = videoCoverIv;
      this.videoLayout = videoLayout;
      this.videoSetTv = videoSetTv;
      this.workContentLayout = workContentLayout;
      this.worksContentTv = worksContentTv;
      this.worksPriceTypeLayout = worksPriceTypeLayout;
      this.worksPriceTypeTv = worksPriceTypeTv;
    }
}

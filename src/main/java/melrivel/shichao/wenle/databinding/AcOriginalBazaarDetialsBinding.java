/*
 * Declares typed handles for the views of the ac_original_bazaar_detials layout, plus the bindable
 * item shown there. Every static inflate and bind overload ends in DataBindingUtil with this
 * layout, and uses the default component when the caller gives none. A subclass implements setData
 * and decides which views change.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import melrivel.shichao.wenle.data.OriginalBazzarData;

public abstract class AcOriginalBazaarDetialsBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView buyTv;
    @NonNull
    public final android.widget.ImageView finishIv;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Holds the item most recently passed to setData, or null before that. getData returns it as
     * is.
     */
    @Bindable
    protected OriginalBazzarData mData;

    /**
     * localFieldCount is handed to the base class as the number of observable fields watched. The
     * four views are stored once here and never replaced.
     */
    protected AcOriginalBazaarDetialsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView buyTv
        , android.widget.ImageView finishIv
        , android.widget.FrameLayout frameLayout
        , android.support.v7.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buyTv = buyTv;
        this.finishIv = finishIv;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * An implementation is expected to store the item and schedule a rebind, as the Impl class
     * does with dirty bit 0x1.
     */
    public abstract void setData(@Nullable melrivel.shichao.wenle.data.OriginalBazzarData Data);
    @Nullable
    public melrivel.shichao.wenle.data.OriginalBazzarData getData() {
        return mData;
    }

    @NonNull
    public static AcOriginalBazaarDetialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcOriginalBazaarDetialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the parent only provides layout parameters, and
        // the new root is not added to it.
        return (AcOriginalBazaarDetialsBinding)android.databinding.DataBindingUtil.<AcOriginalBazaarDetialsBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_original_bazaar_detials, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcOriginalBazaarDetialsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcOriginalBazaarDetialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree.
        return (AcOriginalBazaarDetialsBinding)android.databinding.DataBindingUtil.<AcOriginalBazaarDetialsBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_original_bazaar_detials, null, false, bindingComponent);
    }
    public static AcOriginalBazaarDetialsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AcOriginalBazaarDetialsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of an inflated ac_original_bazaar_detials layout.
        return (AcOriginalBazaarDetialsBinding)bind(bindingComponent, view, melrivel.shichao.wenle.R.layout.ac_original_bazaar_detials);
    }
}

// Stand-in for MZBannerView (com.zhouwei.mzbanner): MZHolderCreator, which makes an MZViewHolder for
// each banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}

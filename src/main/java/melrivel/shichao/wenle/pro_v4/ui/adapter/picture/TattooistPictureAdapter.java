/*
 * Binds rows of up to three work thumbnails into a list, where each row is a PictureMultiItemVo
 * whose item type picks one of three layouts. convert takes the row's mPictureVos list and puts
 * picture i into view iv_0(i+1). It loads each image through ImageLoaderV4 and calls onClick to
 * attach a tap listener that carries that picture's workId. A tap opens CommodityDetailActivity
 * with that workId. Only lists of one, two or three pictures are bound; a row of any other size
 * binds nothing.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.picture;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ImageOparetionUtils;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures.PictureMultiItemVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures.PictureVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;

/**
 * 特定纹手的图片
 */
public class TattooistPictureAdapter extends BaseMultiItemQuickAdapter<PictureMultiItemVo, BaseViewHolder> {


    /**
     * Registers one layout per item type: the grid, the right-hand layout and the left-hand
     * layout. Only items whose getItemType returns one of these three values get a
     * layout here.
     */
    public TattooistPictureAdapter(List<PictureMultiItemVo> datas) {
        super(datas);
        addItemType(PictureVo.LAYOUT_GRID, R.layout.adapter_picture_grid);
        addItemType(PictureVo.LAYOUT_RIGHT, R.layout.adapter_picture_right);
        addItemType(PictureVo.LAYOUT_LEFT, R.layout.adapter_picture_left);
    }

    /**
     * The layout branch is chosen from getItemType. Inside each branch, the size of mPictureVos
     * picks which slots get filled. For example, with two pictures, picture 0 goes to iv_01 and
     * picture 1 goes to iv_02.
     */
    @Override
    protected void convert(BaseViewHolder helper, PictureMultiItemVo item) {

        if (item.getItemType() == PictureVo.LAYOUT_GRID) {
            ImageView iv_01 = (ImageView) helper.getView(R.id.iv_01);
            ImageView iv_02 = (ImageView) helper.getView(R.id.iv_02);
            ImageView iv_03 = (ImageView) helper.getView(R.id.iv_03);

            // In the grid branch, the slots a row does not use are emptied. Their drawable is set
            // to null and their click listener is removed. This stops a recycled holder that
            // showed three pictures from keeping the old images and tap targets.
            if (item.mPictureVos.size() == 1) {
                // The picture's url passes through ImageOparetionUtils.operaImageLittle before
                // ImageLoaderV4 loads the result into the view.
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);
                // Concatenating with an empty string turns workId into its String form, which is
                // the type onClick and the intent extra expect.
                onClick(iv_01,item.mPictureVos.get(0).workId+"");
                iv_02.setImageDrawable(null);
                iv_02.setOnClickListener(null);
                iv_03.setImageDrawable(null);
                iv_03.setOnClickListener(null);
            }
            // With two pictures only iv_03 is unused, so only iv_03 is emptied before the other
            // two slots are bound.
            if (item.mPictureVos.size() == 2) {
                iv_03.setImageDrawable(null);
                iv_03.setOnClickListener(null);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(1).imgVo.url)), iv_02);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);
                onClick(iv_02,item.mPictureVos.get(1).workId+"");
                onClick(iv_01,item.mPictureVos.get(0).workId+"");
            }
            // Three pictures fill every slot, so nothing needs clearing here.
            if (item.mPictureVos.size() == 3) {
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(2).imgVo.url)), iv_03);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(1).imgVo.url)), iv_02);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);
                onClick(iv_03,item.mPictureVos.get(2).workId+"");
                onClick(iv_02,item.mPictureVos.get(1).workId+"");
                onClick(iv_01,item.mPictureVos.get(0).workId+"");
            }
        }



        else if (item.getItemType() == PictureVo.LAYOUT_RIGHT) {
            // This branch binds exactly like the grid branch; only the inflated layout differs.
            ImageView iv_01 = (ImageView) helper.getView(R.id.iv_01);
            ImageView iv_02 = (ImageView) helper.getView(R.id.iv_02);
            ImageView iv_03 = (ImageView) helper.getView(R.id.iv_03);
            // Each size case binds only the slots it uses, following the same index-to-slot order
            // as the grid branch.
            if (item.mPictureVos.size() == 1) {
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);
                onClick(iv_01,item.mPictureVos.get(0).workId+"");

            }
            if (item.mPictureVos.size() == 2) {
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(1).imgVo.url)), iv_02);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);

                onClick(iv_02,item.mPictureVos.get(1).workId+"");
                onClick(iv_01,item.mPictureVos.get(0).workId+"");

            }
            if (item.mPictureVos.size() == 3) {
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(2).imgVo.url)), iv_03);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(1).imgVo.url)), iv_02);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);

                onClick(iv_03,item.mPictureVos.get(2).workId+"");
                onClick(iv_02,item.mPictureVos.get(1).workId+"");
                onClick(iv_01,item.mPictureVos.get(0).workId+"");
            }


        } else if (item.getItemType() == PictureVo.LAYOUT_LEFT) {
            // This branch binds the same way as the grid and right-hand branches; only the layout differs.
            ImageView iv_01 = (ImageView) helper.getView(R.id.iv_01);
            ImageView iv_02 = (ImageView) helper.getView(R.id.iv_02);
            ImageView iv_03 = (ImageView) helper.getView(R.id.iv_03);
            if (item.mPictureVos.size() == 1) {

                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);
                onClick(iv_01,item.mPictureVos.get(0).workId+"");
            }
            if (item.mPictureVos.size() == 2) {
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(1).imgVo.url)), iv_02);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);

                onClick(iv_02,item.mPictureVos.get(1).workId+"");
                onClick(iv_01,item.mPictureVos.get(0).workId+"");

            }
            if (item.mPictureVos.size() == 3) {
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(2).imgVo.url)), iv_03);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(1).imgVo.url)), iv_02);
                ImageLoaderV4.getInstance().displayImage(mContext, ImageOparetionUtils.operaImageLittle((item.mPictureVos.get(0).imgVo.url)), iv_01);
                onClick(iv_03,item.mPictureVos.get(2).workId+"");
                onClick(iv_02,item.mPictureVos.get(1).workId+"");
                onClick(iv_01,item.mPictureVos.get(0).workId+"");

            }
        }
    }

    /**
     * setOnClickListener keeps a single listener per view. Each bind therefore replaces the
     * previous one, and a recycled view opens the workId of the picture it now shows. workId is
     * final so the anonymous listener can capture it.
     */
    public void onClick(View view, final String workId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built and started from the adapter's mContext at tap time, not at
                // bind time.
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                // The id is passed as a String extra under the key "workId".
                intent.putExtra("workId", workId);
                mContext.startActivity(intent);
            }
        });
    }
}

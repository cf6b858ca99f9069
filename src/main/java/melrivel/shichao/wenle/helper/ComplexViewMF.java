/*
 * Builds one marquee row per HisStoreScrollData item: generateMarqueeItemView inflates the
 * complex_view layout and fills its title, "@" target line, time text and head image from the
 * item's fields. The MarqueeFactory base class then uses these views for scrolling.
 */
package melrivel.shichao.wenle.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.HisStoreScrollData;
import melrivel.shichao.wenle.impl.manager.LoadImageManager;

/**
 * 单行显示数据
 */
public class ComplexViewMF extends MarqueeFactory<RelativeLayout, HisStoreScrollData> {
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RelativeLayout generateMarqueeItemView(HisStoreScrollData data) {
        RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.complex_view, null);
        ((TextView) mView.findViewById(R.id.title)).setText(data.getNickname() + " 上传了新的作品");
        ((TextView) mView.findViewById(R.id.secondTitle)).setText("@"+ data.getTargetName());
        ((TextView) mView.findViewById(R.id.time)).setText(data.getTime());

        // Any failure here is swallowed, and the row is still returned with the image view as the
        // layout left it. For example, a null or empty image list makes get(0) throw.
        try {
            LoadImageManager.getInstance().loadHeadImg(null, data.getList().get(0).getUrl(), (ImageView) mView.findViewById(R.id.img));
        } catch (Exception e) {

        }
        return mView;
    }
}

package melrivel.shichao.wenle.impl.factory;

import android.content.Context;

import melrivel.shichao.wenle.impl.base.PictureSelectorServer;
import melrivel.shichao.wenle.impl.callback.DoImagePickeListener;

/**
 * Gives the picture picker of a kind; 1001 is PictureSelector (PictureSelectorServer), which needs
 * an Activity as context.
 */
public class PictureSelectorFactory {

    public static final int PICTURE_SELECTOR = 1001;

    public static DoImagePickeListener getInstance(int type, Context context) {
        if (type == PICTURE_SELECTOR) {
            return PictureSelectorServer.getInstance(context);
        }
        throw new IllegalArgumentException("no picture picker of type " + type);
    }
}

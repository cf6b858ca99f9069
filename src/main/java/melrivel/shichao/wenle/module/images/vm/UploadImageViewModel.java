package melrivel.shichao.wenle.module.images.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import java.util.List;

import melrivel.shichao.wenle.module.images.source.UploadImageRepository;
import melrivel.shichao.wenle.module.images.view.UploadImageIView;

/**
 * Forwards calls to UploadImageRepository. The methods that take an image list go through
 * loadQiniuToken, and which repository overload runs is chosen only by parameter types and order.
 * Reordering or retyping arguments can pick a different overload or silently swap same-typed
 * values such as style and tattoo.
 */
public class UploadImageViewModel extends AbsViewModel<UploadImageRepository> {
    public void setUploadImageIView(UploadImageIView uploadImageIView) {
        mRepository.setUploadImageIView(uploadImageIView);
    }

    public UploadImageViewModel(@NonNull Application application) {
        super(application);
    }

    public void workDetail(int id) {
        mRepository.workDetail(id);
    }

    public void addWork(List<String> qinuList, String name, double price, String style, int placeId, int partId, String tattoo, double elementId, String element, String description, String tags1, String tags2, int uid, int type, int priceDescription, boolean isPublic) {
        mRepository.loadQiniuToken(qinuList, name, price, style, placeId, partId, tattoo, elementId, element, description, tags1, tags2, uid, type, priceDescription, isPublic);
    }

    /**
     * This is the only edit path that takes no image list and so skips loadQiniuToken.
     */
    public void editWork(int styleId, String tattoo, String style, double price, String describes, int placeId, int partId, String labelId, double elementId, String title, String tags1, String tags2, String tags3, int uid, int worksId, int type) {
        mRepository.editWork(styleId, tattoo, style, price, describes, placeId, partId, labelId, elementId, title, tags1, tags2, tags3, uid, worksId, type);
    }

    /**
     * This is the edit path with images. It carries the existing imageIds alongside the list to
     * upload.
     */
    public void editWork1(List<String> qinuList, int id, List<String> imageIds, String title, double price, String style, int placeId, int partId, String tattoo, double elementId, String element, String description, String tags1, String tags2, int uid, int type, int priceDescribe) {

        mRepository.loadQiniuToken(qinuList, id, imageIds, title, price, style, placeId, partId, tattoo, elementId, element, description, tags1, tags2, uid, type, priceDescribe);
    }

    public void getStyle(String name) {
        mRepository.getStyle(name);
    }

    public void getPart(int sex) {
        mRepository.getPart(sex);
    }

    /**
     * stytleId is passed through under that name.
     */
    public void getUserTattoo(int stytleId, String style) {
        mRepository.getUserTattoo(stytleId, style);
    }

    public void getColor(int sex) {
        mRepository.getColor(sex);
    }

    public void getElement(int placeId, String tattoo) {
        mRepository.getElement(placeId, tattoo);
    }
    /**
     * Differs from cAddImageDepot by the extra elementId, description and uploadUserType
     * arguments.
     */
    public void bAddImageDepot(String name, double price, double elementId, String style, String tattoo, int placeId, String element, int raw, int uid, int type, String description, int priceDescribe, List<String> qinuList,int uploadUserType,boolean isPublic) {
        mRepository.loadQiniuToken(name, price, elementId, style, tattoo, placeId, element, raw, uid, type, description, priceDescribe, qinuList,uploadUserType,isPublic);
    }
    public void cAddImageDepot(String name, double price, String style, String tattoo, int placeId, String element, int raw, int uid, int type, int priceDescribe, List<String> qinuList,boolean isPublic) {
        mRepository.loadQiniuToken(name, price, style, tattoo, placeId, element, raw, uid, type, priceDescribe, qinuList,isPublic);
    }
}

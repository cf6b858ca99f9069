/*
 * A stateless view model for creating and editing works and adding depot images, forwarding
 * everything to the inherited UploadImageRepository. The calls that carry a list of local images,
 * addWork, editWork1 and the two AddImageDepot methods, go to separate loadQiniuToken overloads
 * rather than to methods named after them. editWork and the lookups for style, part, tattoo, color
 * and element pass straight through.
 */
package melrivel.shichao.wenle.module.images.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import java.util.List;

import melrivel.shichao.wenle.module.images.source.UploadImageRepository;
import melrivel.shichao.wenle.module.images.view.UploadImageIView;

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

    /**
     * The loadQiniuToken overload is chosen by argument types, so adding, removing or retyping a
     * parameter here can bind the call to a different overload.
     */
    public void addWork(List<String> imgs, String content, double price, String tags, int uid, int storeId, String intro, double deposit, String authIds, String couponId, String style, String element, int elementId, int partId, int colourId, boolean syncGallery) {
        mRepository.loadQiniuToken(imgs, content, price, tags, uid, storeId, intro, deposit, authIds, couponId, style, element, elementId, partId, colourId, syncGallery);
    }

    /**
     * Here imgs is a single String, not a list, and the call goes straight to editWork with no
     * loadQiniuToken step.
     */
    public void editWork(int workId, String imgs, String content, double price, String tags, int uid, int storeId, String intro, double deposit, String authIds, String couponId, String styleId, String element, int elementId, int partId, int colourId) {
        mRepository.editWork(workId, imgs, content, price, tags, uid, storeId, intro, deposit, authIds, couponId, styleId, element, elementId, partId, colourId);
    }

    /**
     * This is the edit path with images. It carries the pictures already online (setImgs)
     * alongside the local ones to upload (imgs).
     */
    public void editWork1(List<String> setImgs, int id, List<String> imgs, String content, double price, String tags, int uid, int storeId, String intro, double deposit, String authIds, String couponId, String styleId, String element, int elementId, int partId, int colourId) {

        // Runs of adjacent int, double and String parameters mean a swapped pair still compiles,
        // so keep the order identical to the repository's overload.
        mRepository.loadQiniuToken(setImgs, id, imgs, content, price, tags, uid, storeId, intro, deposit, authIds, couponId, styleId, element, elementId, partId, colourId);
    }

    public void getStyle(String styleIds) {
        mRepository.getStyle(styleIds);
    }

    public void getPart(int partId) {
        mRepository.getPart(partId);
    }

    /**
     * storeId and authIds are forwarded in that order; this is the one lookup here that takes a
     * store as well as ids.
     */
    public void getUserTattoo(int storeId, String authIds) {
        mRepository.getUserTattoo(storeId, authIds);
    }

    public void getColor(int colorId) {
        mRepository.getColor(colorId);
    }

    public void getElement(int elementId, String element) {
        mRepository.getElement(elementId, element);
    }
    /**
     * Differs from cAddImageDepot by the extra deposit, tattooId and storeId arguments.
     */
    public void bAddImageDepot(String name, double price, double deposit, String introduction, String styleId, int elementId, String element, int partId, int colourId, int uid, String tattooId, int addWord, List<String> url,int storeId,boolean syncWork) {
        // deposit sits right after price and both are double, so swapping them would compile and
        // still reach this overload.
        mRepository.loadQiniuToken(name, price, deposit, introduction, styleId, elementId, element, partId, colourId, uid, tattooId, addWord, url,storeId,syncWork);
    }
    public void cAddImageDepot(String name, double price, String introduction, String styleId, int elementId, String element, int partId, int colourId, int uid, int addWord, List<String> url,boolean syncWork) {
        mRepository.loadQiniuToken(name, price, introduction, styleId, elementId, element, partId, colourId, uid, addWord, url,syncWork);
    }
}

/*
 * Receives the image URL that StoreManageRepository just saved as the store head.
 */
package melrivel.shichao.wenle.module.manage.view;

public interface UploadStoreHeadIView {

    void uploadHead(String url);
}

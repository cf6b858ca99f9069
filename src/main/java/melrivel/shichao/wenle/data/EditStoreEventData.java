/*
 * Mutable holder for one storeInfo string, set by the constructor and replaceable afterwards
 * through setStoreInfo.
 */
package melrivel.shichao.wenle.data;

public class EditStoreEventData {
    private String storeInfo;

    public EditStoreEventData(String storeInfo) {
        this.storeInfo = storeInfo;
    }

    public String getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(String storeInfo) {
        this.storeInfo = storeInfo;
    }
}

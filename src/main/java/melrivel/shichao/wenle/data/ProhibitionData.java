/*
 * Holds two int status values with plain accessors and a toString that prints both. Each value
 * defaults to 0 until set.
 */
package melrivel.shichao.wenle.data;

public class ProhibitionData {

    /**
     * storeProhibitionStatus : 0
     * authProhibitionStatus : 0
     */

    private int storeProhibitionStatus;
    private int authProhibitionStatus;

    public int getStoreProhibitionStatus() {
        return storeProhibitionStatus;
    }

    public void setStoreProhibitionStatus(int storeProhibitionStatus) {
        this.storeProhibitionStatus = storeProhibitionStatus;
    }

    public int getAuthProhibitionStatus() {
        return authProhibitionStatus;
    }

    public void setAuthProhibitionStatus(int authProhibitionStatus) {
        this.authProhibitionStatus = authProhibitionStatus;
    }

    /**
     * Prints both ints unquoted; a fresh instance gives ProhibitionData{storeProhibitionStatus=0,
     * authProhibitionStatus=0}.
     */
    @Override
    public String toString() {
        return "ProhibitionData{" +
                "storeProhibitionStatus=" + storeProhibitionStatus +
                ", authProhibitionStatus=" + authProhibitionStatus +
                '}';
    }
}

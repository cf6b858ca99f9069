/*
 * Holds an image URL, a name, a price and a count, all set once by the only constructor.
 */
package melrivel.shichao.wenle.module.store.data;

public class StoreImage {
    public String url;
    public String name;
    public float price;
    public int count;//数量
    public StoreImage(String url, String name, float price, int count) {
        this.url = url;
        this.name = name;
        this.price = price;
        this.count = count;
    }
}

/*
 * Private static key strings naming the banner, production, article, demand and shop ids used in
 * statistics events.
 */
package melrivel.shichao.wenle.utils.umutils;

/**
 * 功能  : 这里是友盟统计数据
 */
public class UmStatisticalUtils {

    //轮播图Id
    private static String um_bannarId = "banner_id";
    private static String um_productionId = "production_id";
    //发现的文章
    private static String um_articleId = "article_id";
    //供求文章
    private static String um_demandId = "demand_id";
    //商家的ID
    private static String um_shopId = "shop_id";
}

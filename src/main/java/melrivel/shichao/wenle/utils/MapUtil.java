/*
 * Checks whether three map apps are installed and opens driving route planning in each one through
 * a view intent built from a custom-scheme URI. The install checks ask the package manager through
 * the application instance. The open methods take BD-09 coordinates: the PN_GAODE_MAP and
 * PN_TENCENT_MAP launchers first pass them through BD09ToGCJ02, while the PN_BAIDU_MAP launcher
 * sends them unchanged. The coordinate helpers use one offset-and-rotation formula in both
 * directions, and X_PI scales the small sine and cosine corrections.
 */
package melrivel.shichao.wenle.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

import melrivel.shichao.wenle.base.MyApp;

public class MapUtil {
    // π * 3000 / 180，百度坐标与火星坐标转换所用的系数
    private static final double X_PI = 52.35987755982988;

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";//高德地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";//百度地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";//腾讯地图包名

    /**
     * The three checks differ only in the package name they pass on, so adding another app needs
     * just a new constant and wrapper.
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    private static boolean isInstallPackage(String packageName) {
        // The package manager is asked, as other apps' data directories are not visible to this one.
        try {
            // Flags of 0 ask for no extra details, since the only thing that matters is whether
            // the lookup throws.
            MyApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 把百度坐标转高德坐标
     *
     * @param bd_lat 百度纬度
     * @param bd_lon 百度经度
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        // Shifts the point back by the fixed offsets, turns it into a radius z and an angle theta,
        // trims each by a small sine or cosine term of one axis, and rebuilds two components from
        // them, the same steps as BD09ToGCJ02 but returned as a bare array.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * 把高德坐标转百度坐标
     */
    private static double[] gaoDeToBaidu(double gd_lat, double gd_lon) {
        double[] bd_lat_lon = new double[2];
        // Runs the steps of bdToGaoDe in reverse: radius and angle get added corrections instead
        // of subtracted ones, and the offsets are added last.
        double z = Math.sqrt(gd_lat * gd_lat + gd_lon * gd_lon) + 0.00002 * Math.sin(gd_lon * X_PI);
        double theta = Math.atan2(gd_lon, gd_lat) + 0.000003 * Math.cos(gd_lat * X_PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * BD-09转火星坐标系
     * 百度坐标系(bd-09) 与 火星坐标系(gcj-02)的转换
     * 即 百度 转 谷歌、高德
     *
     * @param bd 百度坐标
     * @return 火星坐标(gcj-02)
     */
    public static LatLng BD09ToGCJ02(LatLng bd) {
        // Example: latitude 0.006 and longitude 0.0065 give x = y = 0, so z = 0 and the result is
        // (0, 0) whatever theta is.
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double GCJ02Lat = z * Math.sin(theta);
        double GCJ02Lng = z * Math.cos(theta);
        return new LatLng(GCJ02Lat, GCJ02Lng);
    }

    /**
     * GCJ02(火星坐标系)转BD-09(百度坐标系)
     *
     * @param lng 火星坐标
     * @return 百度坐标
     */
    public static LatLng GCJ02ToBD09(LatLng lng) {
        // Example: input (0, 0) gives z = 0, so both products vanish and only the offsets remain,
        // giving latitude 0.006 and longitude 0.0065, the reverse of the BD09ToGCJ02 example.
        double z = Math.sqrt(lng.longitude * lng.longitude + lng.latitude * lng.latitude) + 0.00002 * Math.sin(lng.latitude * X_PI);
        double theta = Math.atan2(lng.latitude, lng.longitude) + 0.000003 * Math.cos(lng.longitude * X_PI);
        double latitude = z * Math.sin(theta) + 0.006;
        double longitude = z * Math.cos(theta) + 0.0065;
        return new LatLng(latitude, longitude);
    }

    /**
     * 打开高德地图应用
     *
     * @param context     Context
     * @param srcLat      起点的纬度(百度坐标)，为0时不传起点
     * @param srcLon      起点的经度(百度坐标)
     * @param startName   起点名称
     * @param dstLat      （必须）终点的纬度(百度坐标)
     * @param dstLon      （必须）终点的经度(百度坐标)
     * @param destName    终点的名称
     */
    public static void openGaoDeNavi(Context context,double srcLat, double srcLon, String startName,double dstLat, double dstLon,  String destName) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("amapuri://route/plan?sourceApplication=sampleapp");// 传递dev，dlat，dlon和dname的时候：0代表坐标是已经进行过加密的；1代表坐标未加密。
        // Only srcLat is tested, so srcLat 0 drops the whole start, srcLon included, even when
        // srcLon is nonzero.
        if (srcLat!=0){//如果有起点坐标,则添加起点
            // The app is sent GCJ-02 values, so the BD-09 start is converted before it is
            // appended.
            LatLng start = BD09ToGCJ02(new LatLng(srcLat,srcLon));
            double sLat = start.latitude;
            double sLon = start.longitude;
            // Uri.encode keeps spaces, non-ASCII text or an ampersand in a name from splitting the
            // query string.
            stringBuilder.append("&sname=").append(Uri.encode(startName))
                    .append("&slat=").append(sLat)
                    .append("&slon=").append(sLon);
        }
        LatLng dest = BD09ToGCJ02(new LatLng(dstLat,dstLon));
        double dLat = dest.latitude;
        double dLon = dest.longitude;
        // The destination is always appended after the optional start, so it is present whether or
        // not srcLat was 0.
        String params = stringBuilder.append("&dlat=").append(dLat)//必填
                .append("&dlon=").append(dLon)//必填
                .append("&dname=").append(Uri.encode(destName))
                .append("&dev=0")//必填
                .append("&t=0")//t = 0（驾车）= 1（公交）= 2（步行）
                .toString();
        //调用方须处理android.content.ActivityNotFoundException: No Activity found to handle Intent ...
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits the intent to that one app, so no chooser appears and startActivity
        // throws if the app is absent.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(params));
        context.startActivity(intent);
    }

    /**
     * 打开腾讯地图应用，驾车导航
     *
     * @param context    Context
     * @param srcLat     起点纬度(百度坐标)，为0时不传起点
     * @param srcLon     起点经度(百度坐标)
     * @param startName  起点名称
     * @param dstLat     终点纬度(百度坐标)
     * @param dstLon     终点经度(百度坐标)
     * @param destName   终点名称
     */
    public static void openTencentMap(Context context, double srcLat, double srcLon, String startName, double dstLat, double dstLon, String destName) {
        StringBuilder stringBuilder = new StringBuilder();
        // Route type and policy are fixed, so only the start and end vary between calls.
        stringBuilder.append("qqmap://map/routeplan?type=drive&" +
                "policy=0&referer=demoapp");
        if (srcLat!=0){//如果有起点坐标,则添加起点
            LatLng start = BD09ToGCJ02(new LatLng(srcLat,srcLon) );
            double sLat = start.latitude;//起点纬度
            double sLon = start.longitude;//起点经度
            // Each coordinate pair is written latitude first, then longitude, joined by a comma.
            stringBuilder.append("&from=").append(Uri.encode(startName))
                    .append("&fromcoord=").append(sLat).append(",").append(sLon);
        }
        // The destination is converted to GCJ-02 on every call, just as the start is when it is
        // present.
        LatLng destTemp = BD09ToGCJ02(new LatLng(dstLat,dstLon));
        double destLatitude = destTemp.latitude; //终点纬度
        double destLongitude = destTemp.longitude; //终点经度
        String params = stringBuilder.append("&to=").append(Uri.encode(destName))
                .append("&tocoord=").append(destLatitude).append(",").append(destLongitude).toString();
        //调用方须处理android.content.ActivityNotFoundException: No Activity found to handle Intent ...
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(params));
        context.startActivity(intent);
    }

    /**
     * 打开百度地图应用，驾车导航(mode=driving)，坐标直接使用百度坐标
     *
     * @param context    Context
     * @param srcLat     起点纬度，为0时不传起点
     * @param srcLon     起点经度
     * @param startName  起点名称
     * @param dstLat     终点纬度
     * @param dstLon     终点经度
     * @param destName   终点名称
     */
    public static void openBaiDuNavi(Context context, double srcLat, double srcLon, String startName, double dstLat, double dstLon, String destName) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("baidumap://map/direction?mode=driving&");
        // Same rule as the other launchers: srcLat 0 leaves out the origin entirely.
        if (srcLat!=0){
            // No conversion happens here; the BD-09 input goes into the URI as given.
            stringBuilder.append("origin=latlng:").append(srcLat)
                    .append(",").append(srcLon)
                    .append("|name:").append(Uri.encode(startName));
        }
        // The origin and destination each pack coordinates and a name into one value shaped
        // latlng:lat,lon|name:..., and only the name is encoded.
        String uri = stringBuilder.append("&destination=latlng:").append(dstLat)
                .append(",").append(dstLon)
                .append("|name:").append(Uri.encode(destName))
                .toString();

        // This has no exception handling either: startActivity throws ActivityNotFoundException
        // when PN_BAIDU_MAP is missing, so callers can check isBaiduMapInstalled first.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);

    }


}

/*
 * Turns request parameters into HTTP calls and, for most endpoints, into response beans. POST
 * methods hand a name/value form to HttpHelper.httpPost. GET methods first run buildUrl to append
 * a version parameter and URL-encoded query pairs, then call HttpHelper.httpGet. Each typed method
 * parses a non-empty body with the shared JsonParser into its Result_ bean and returns null when
 * the body is null or empty, while postForm and fetchRawString return the text unparsed. One
 * instance is shared through getInstance, and it keeps no per-request state, so the methods can be
 * called in any order and from any thread.
 */
package com.belnofen.oasis.net;

import com.belnofen.oasis.bean.Result_bookTime;
import com.belnofen.oasis.bean.Result_classTable;
import com.belnofen.oasis.bean.Result_clubListType;
import com.belnofen.oasis.bean.Result_contactUs;
import com.belnofen.oasis.bean.Result_developers;
import com.belnofen.oasis.bean.Result_disclaimer;
import com.belnofen.oasis.bean.Result_events;
import com.belnofen.oasis.bean.Result_managementFee;
import com.belnofen.oasis.bean.Result_myOrder;
import com.belnofen.oasis.bean.Result_noticeInformation;
import com.belnofen.oasis.bean.Result_photoWall;
import com.belnofen.oasis.bean.Result_traffic;
import com.belnofen.oasis.bean.Result_vip;
import com.belnofen.oasis.util.JsonParser;
import com.belnofen.oasis.util.Log;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class ApiClient {
    private static String TAG = ApiClient.class.getSimpleName();
    /**
     * Holds the lazily created shared instance; it stays null until the first getInstance call.
     */
    public static ApiClient instance;

    private ApiClient() {
    }

    /**
     * 获取单例对象
     *
     * @return
     */
    public static ApiClient getInstance() {
        // The outer check skips locking once the instance exists; the second check, inside the
        // class lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null)
                    instance = new ApiClient();
            }
        }
        return instance;
    }

    /**
     * POST 表单请求，返回原始字符串
     *
     * @param urlFlag
     * @param map
     * @return
     */
    public String postForm(String urlFlag, List<NameValuePair> map) {
        // Returns the body as httpPost gives it: null when the status is not 200 or the request
        // hits an I/O or protocol error, since httpPost catches those itself and returns null.
        return HttpHelper.httpPost(urlFlag, map);
    }
    /**
     *   参数为Map，get 方法包装
     *
     * @param context
     * @param urlFlag
     * @param map
     * @return
     */
    public String fetchRawString(String urlFlag, android.content.Context context, Map<String, String> map) {
        // Starts as "" so that a failure anywhere in building the URL or fetching returns ""
        // rather than null; callers that test only for null will not see such a failure.
        String jsonString = "";
        try {
            String url = buildUrl(urlFlag, context, map);
            Log.info("URL=", url);
            // httpGet returns the body whatever the status code, so an error page comes back here
            // as ordinary text.
            jsonString = HttpHelper.httpGet(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    public Result_disclaimer fetchDisclaimer(String urlFlag, List<NameValuePair> map) {

        String responseString = "";

        responseString = HttpHelper.httpPost(urlFlag, map);
        // Both a null body (non-200 or I/O failure in httpPost) and an empty one give null instead
        // of reaching the parser; any other text is parsed into the bean class.
        Result_disclaimer result = responseString != null && !"".equals(responseString) ? JsonParser.getInstance()
                .revertJsonToObj(responseString, Result_disclaimer.class) : null;
        android.util.Log.e("result", responseString);
        return result;
    }

    public Result_traffic fetchTraffic(String urlFlag, List<NameValuePair> map) {

        String responseString = "";

        responseString = HttpHelper.httpPost(urlFlag, map);
        // Same guard as fetchDisclaimer; only the target bean class differs, as in the other POST
        // fetch methods below.
        Result_traffic result = responseString != null && !"".equals(responseString) ? JsonParser.getInstance()
				.revertJsonToObj(responseString, Result_traffic.class) : null;
        android.util.Log.e("result", responseString);
        return result;
    }

    public Result_events fetchEvents(String urlFlag, List<NameValuePair> map) {

        String responseString = "";

        responseString = HttpHelper.httpPost(urlFlag, map);
        Result_events result = responseString != null&& !"".equals(responseString) ? JsonParser.getInstance().revertJsonToObj(responseString,
                Result_events.class) : null;
        android.util.Log.e("result", responseString);
        return result;
    }

    public Result_contactUs fetchContactUs(String urlFlag, List<NameValuePair> map) {

        String responseString = "";

        responseString = HttpHelper.httpPost(urlFlag, map);
        Result_contactUs result = responseString != null&& !"".equals(responseString) ? JsonParser.getInstance().revertJsonToObj(responseString,
                Result_contactUs.class) : null;
        android.util.Log.e("result", responseString);
        return result;
    }
    /**
     * 参数为Map，get 方法包装
     *
     * @param context
     * @param urlFlag
     * @param map
     * @return
     */
    public Result_clubListType fetchClubListType(String urlFlag, android.content.Context context, Map<String, String> map) {
        // Fetches exactly as fetchRawString does, so on any failure jsonString stays "" and the
        // guard below returns null without parsing.
        String jsonString = "";
        try {
            String url = buildUrl(urlFlag, context, map);
            Log.info("URL=", url);
            jsonString = HttpHelper.httpGet(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 处理JSON
        Result_clubListType result = jsonString != null && !"".equals(jsonString) ? JsonParser.getInstance()
                .revertJsonToObj(jsonString, Result_clubListType.class) : null;
        android.util.Log.e("result", jsonString);
        return result;
    }

    /**
     * Shares the GET path of fetchClubListType; only the bean class handed to the parser changes,
     * as in fetchBookTime, fetchVip and fetchMyOrder.
     */
    public Result_managementFee fetchManagementFee(String urlFlag, android.content.Context context, Map<String, String> map) {
        String jsonString = "";
        try {
            String url = buildUrl(urlFlag, context, map);
            Log.info("URL=", url);
            jsonString = HttpHelper.httpGet(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 处理JSON
        Result_managementFee result = jsonString != null && !"".equals(jsonString) ? JsonParser.getInstance()
                .revertJsonToObj(jsonString, Result_managementFee.class) : null;
        android.util.Log.e("result", jsonString);
        return result;
    }

    public Result_bookTime fetchBookTime(String urlFlag, android.content.Context context, Map<String, String> map) {
        String jsonString = "";
        try {
            String url = buildUrl(urlFlag, context, map);
            Log.info("URL=", url);
            jsonString = HttpHelper.httpGet(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 处理JSON
        Result_bookTime result = jsonString != null && !"".equals(jsonString) ? JsonParser.getInstance()
                .revertJsonToObj(jsonString, Result_bookTime.class) : null;
        android.util.Log.e("result", jsonString);
        return result;
    }
    /**
     * 参数为Map，get 方法包装
     *
     * @param context
     * @param urlFlag
     * @param map
     * @return
     */
    public Result_vip fetchVip(String urlFlag, android.content.Context context, Map<String, String> map) {
        String jsonString = "";
        try {
            String url = buildUrl(urlFlag, context, map);
            Log.info("URL=", url);
            jsonString = HttpHelper.httpGet(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 处理JSON
        Result_vip result = jsonString != null && !"".equals(jsonString) ? JsonParser.getInstance().revertJsonToObj(jsonString,Result_vip.class) : null;
        android.util.Log.e("result", jsonString);
        return result;
    }
    /**
     * 参数为Map，get 方法包装
     *
     * @param context
     * @param urlFlag
     * @param map
     * @return
     */
    public Result_myOrder fetchMyOrder(String urlFlag, android.content.Context context, Map<String, String> map) {
        String jsonString = "";
        try {
            String url = buildUrl(urlFlag, context, map);
            Log.info("URL=", url);
            jsonString = HttpHelper.httpGet(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 处理JSON
        Result_myOrder result = jsonString != null && !"".equals(jsonString) ? JsonParser.getInstance().revertJsonToObj(jsonString,Result_myOrder.class) : null;
        android.util.Log.e("result", jsonString);
        return result;
    }

    public Result_noticeInformation fetchNoticeInformation(String urlFlag, List<NameValuePair> map) {

        String responseString = "";

        responseString = HttpHelper.httpPost(urlFlag, map);
        Result_noticeInformation result = responseString != null&& !"".equals(responseString) ? JsonParser.getInstance().revertJsonToObj(responseString,
                Result_noticeInformation.class) : null;
        android.util.Log.e("result", responseString);
        return result;
    }

    public Result_photoWall fetchPhotoWall(String urlFlag, List<NameValuePair> map) {

        String responseString = "";

        responseString = HttpHelper.httpPost(urlFlag, map);
        Result_photoWall result = responseString != null&& !"".equals(responseString) ? JsonParser.getInstance().revertJsonToObj(responseString,
                Result_photoWall.class) : null;
        android.util.Log.e("result", responseString);
        return result;
    }

    public Result_developers fetchDevelopers(String urlFlag, List<NameValuePair> map) {

        String responseString = "";

        responseString = HttpHelper.httpPost(urlFlag, map);
        Result_developers result = responseString != null&& !"".equals(responseString) ? JsonParser.getInstance().revertJsonToObj(responseString,
                Result_developers.class) : null;
        android.util.Log.e("result", responseString);
        return result;
    }

    public Result_classTable fetchClassTable(String urlFlag, List<NameValuePair> map) {

        String responseString = "";

        responseString = HttpHelper.httpPost(urlFlag, map);
        // The raw body is logged here before parsing and again after it, so it appears twice for
        // each call.
        android.util.Log.e("result", responseString);

        Result_classTable result = responseString != null&& !"".equals(responseString) ? JsonParser.getInstance().revertJsonToObj(responseString,
                Result_classTable.class) : null;
        android.util.Log.e("result", responseString);
        return result;
    }
    /**
     * 参数为Map
     *
     * @param url
     * @param context
     * @param map
     * @return
     */
    public String buildUrl(String url, android.content.Context context, Map<String, String> map) {
        // The version pair is appended straight onto url with no separator, so url must already
        // end in "?" or "&"; the gateway URLs in GatewayTask all end in "?".
        String versionParam = "v=1.0";
        StringBuilder strBuilder = new StringBuilder();
        // map must not be null because its size is read first. An empty map gives just url plus
        // the version, for example "...aspx?" becomes "...aspx?v=1.0".
        if ((map.size() == 0)) {
            return url + versionParam;
        }
        try {
            strBuilder.append(url + versionParam);
            if (map != null) {
                strBuilder.append("&");
                // Pairs follow the map's own iteration order, and each key and value is
                // URL-encoded as UTF-8. For a map iterating as id=7 then name="a b" and url
                // "...aspx?", the result is "...aspx?v=1.0&id=7&name=a+b".
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    strBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    // Looking ahead with hasNext keeps a trailing '&' off the last pair.
                    if (iterator.hasNext()) {
                        strBuilder.append('&');
                    }
                }
            }
        } catch (Exception e) {
        }
        // If encoding throws partway, the empty catch leaves the builder as it stood, and that
        // partial URL is returned.
        return strBuilder.toString();
    }


}

/*
 * Wraps Apache HttpClient for the GET and form-POST calls that ApiClient makes. Each call builds
 * its own DefaultHttpClient, so requests share no connection or cookie state. GET returns the body
 * for any status code and reports failures by throwing. POST returns null on a non-200 status or
 * on an I/O or protocol error.
 */
package com.belnofen.oasis.net;

import com.belnofen.oasis.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
    public static String lastResponse = null;

    public static String httpGet(String url) throws Exception {
        DefaultHttpClient httpClient = new DefaultHttpClient(new BasicHttpParams());
        return doGet(url, "", httpClient);
    }

    /**
     * seeId goes out as the "Seeid" header; httpGet passes an empty value.
     */
    protected static String doGet(String url, String seeId, DefaultHttpClient httpClient) throws Exception {
        String ret = "";
        HttpGet httpGetRequest = new HttpGet(url);
        Log.info("API", "do the getRequest,url=" + url);
        try {
            httpGetRequest.setHeader("User-Agent", "Mozilla/4.5");
            httpGetRequest.setHeader("Seeid", seeId);
            // The status code is only logged; the body is read whatever it is.
            HttpResponse response = httpClient.execute(httpGetRequest);
            Log.info("API", "statuscode = " + response.getStatusLine().getStatusCode());
            ret = readEntity(response.getEntity());
        } catch (Exception ex) {
            Log.info("API", ex.getMessage());
            // Any failure, including an IOException rethrown by readEntity, reaches the caller
            // wrapped in a plain Exception.
            throw new Exception(ex);
        } finally {
            // Aborting in finally releases the request on success and failure alike; by then the
            // body has already been read into a String.
            httpGetRequest.abort();
        }

        Log.info("返回码=", ret);
        return ret;
    }

    public static String httpPost(String url, List<NameValuePair> nvps) {
        String responseString = null;
        try {
            HttpParams params = new BasicHttpParams();
            params.setParameter("charset", HTTP.UTF_8);
            HttpClient httpClient = new DefaultHttpClient(params);
            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader("charset", HTTP.UTF_8);
            // Form pairs are URL-encoded as UTF-8 into the request body.
            httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
            HttpResponse response = httpClient.execute(httpPost);
            // Only a 200 response yields a body; any other status leaves responseString null.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                responseString = EntityUtils.toString(response.getEntity());
            }
            httpClient.getConnectionManager().shutdown();

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseString;
    }

    protected static String readEntity(HttpEntity httpEntity) throws IOException {
        StringBuffer sb = null;
        // Content-Length is -1 when unknown, and 10000 then serves as both buffer capacity and
        // chunk size. A length of 0 makes the first read ask for zero chars; that read returns 0,
        // so the loop ends at once and "" is returned.
        int dlength = (int) httpEntity.getContentLength();
        if (dlength < 0) {
            dlength = 10000;
        }
        sb = new StringBuffer(dlength);
        try {
            InputStreamReader reader = new InputStreamReader(httpEntity.getContent(), HTTP.UTF_8);
            char[] tmp = new char[dlength];
            int l;
            // Reads up to dlength chars per pass until read returns -1 at the end of the stream.
            while ((l = reader.read(tmp, 0, dlength)) > 0) {
                sb.append(tmp, 0, l);
            }
        } catch (UnsupportedEncodingException e) {
            // Encoding and state errors are only logged, and whatever was read so far is returned;
            // an IOException is logged and then rethrown.
            Log.info("API", e.getMessage());
        } catch (IllegalStateException e) {
            Log.info("API", e.getMessage());
        } catch (IOException e) {
            Log.info("API", e.getMessage());
            throw e;
        }

        return sb.toString();
    }

}

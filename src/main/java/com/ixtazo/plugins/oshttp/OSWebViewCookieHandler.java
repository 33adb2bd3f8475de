/*
 * Connects OkHttp's cookie handling to the Cordova WebView cookie store, so native requests and
 * the WebView share cookies. Cookies from a response are written to the store under the request
 * URL, and the store's cookies for a URL are parsed back into OkHttp cookies for each request.
 */
package com.ixtazo.plugins.oshttp;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.apache.cordova.ICordovaCookieManager;

final class OSWebViewCookieHandler implements CookieJar {
    private final ICordovaCookieManager cordovaCookieManager;

    OSWebViewCookieHandler(ICordovaCookieManager cookieManager) {
        this.cordovaCookieManager = cookieManager;
    }

    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String urlString = url.toString();

        for (Cookie cookie : cookies) {
            cordovaCookieManager.setCookie(urlString, cookie.toString());
        }

        // Flushes only when something was written, so responses without cookies cause no flush.
        if (!cookies.isEmpty()) {
            cordovaCookieManager.flush();
        }
    }

    public List<Cookie> loadForRequest(HttpUrl url) {
        String urlString = url.toString();

        String cookiesString = cordovaCookieManager.getCookie(urlString);

        if (cookiesString != null && !cookiesString.isEmpty()) {
            // The cookie manager returns all cookies for the URL in a single ';'-separated string
            String[] cookieHeaders = cookiesString.split(";");
            List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);

            // For example "a=1; b=2" yields "a=1" and " b=2", each parsed against the request URL;
            // a piece that does not parse is logged and skipped rather than failing the request.
            for (String header : cookieHeaders) {
                Cookie cookie = Cookie.parse(url, header);

                if (cookie != null) {
                    cookies.add(cookie);
                } else {
                    Log.w(getClass().getName(), "Could not parse cookie with header " + header);
                }
            }

            return cookies;
        }
        return Collections.emptyList();
    }
}

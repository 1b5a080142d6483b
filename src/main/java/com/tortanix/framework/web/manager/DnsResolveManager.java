/*
 * Static helpers that route WebView requests for whitelisted hosts through IP addresses from an
 * HTTP DNS resolver. getDnsUrl swaps a whitelisted host name for a random resolved IP, and
 * getHeader, given the original URL, supplies that name as a Host header. getDnsResponse fetches
 * http(s) resources itself and maps an IP host back to its domain through the resolver's cache, so
 * the request carries the right Host header. A static initializer builds the resolver, the host
 * whitelist and the extension-to-MIME table once per process, and every method shares that state.
 */
package com.tortanix.framework.web.manager;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.tortanix.framework.dns.DnsManager;
import com.tortanix.framework.dns.IResolver;
import com.tortanix.framework.dns.NetworkInfo;
import com.tortanix.framework.dns.Record;
import com.tortanix.framework.dns.http.DnspodEnterprise;
import com.tortanix.framework.log.Loggers;
import com.tortanix.framework.web.model.WebContextItem;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DnsResolveManager {

    public static final String TAG = "Dns";

    private static Pattern pattern = Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+");

    /**
     * Public and mutable, so changes made by callers take effect in isInWhiteList.
     */
    public static List<String> whiteList = new ArrayList<>();

    /**
     * Maps file extensions to MIME types. In getDnsResponse a local variable of the same name
     * hides this field.
     */
    private static Map<String, String> mimeType = new HashMap<>();

    private static DnsManager dnsManager;

    static {
        IResolver[] resolvers = {
                new DnspodEnterprise("YOUR_DNSPOD_ID", "YOUR_DNSPOD_KEY"),
        };

        // Built once per process. Every query, and every cache lookup in getDomainByIp, goes
        // through this one instance.
        dnsManager = new DnsManager(NetworkInfo.normal, resolvers);

        buildWhiteList();

        buildMimeType();
    }

    public static String getDomainByIp(String ip) {
        try {
            Matcher matcher = pattern.matcher(ip);
            if (matcher.find()) {
                // 在缓存记录中查找该 IP 对应的域名
                if (dnsManager.cache != null && dnsManager.cache.map != null) {
                    Map<String, Record[]> map = dnsManager.cache.map;
                    for (String key : map.keySet()) {
                        Record[] records = map.get(key);
                        for (Record record : records) {
                            if (record.value.equals(ip)) {
                                return key;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ip;
    }

    public static String getRandomHostIp(String host) {
        String ip = "";
        // Returns "" for hosts without the main-site name, for an empty answer or on IOException.
        // Otherwise it picks one answer uniformly: three IPs give index 0, 1 or 2.
        if (host.indexOf("shopsite") == -1) return ip;

        try {
            String[] ips = dnsManager.query(host);
            if (ips.length > 0) {
                int index = new Random().nextInt(ips.length);
                return ips[index];
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ip;
    }

    public static String getDnsUrl(String url) {
        // Rewrites the URL only when DNS is enabled, the host is a name rather than an IP, and
        // isInWhiteList accepts it. Any failure leaves the URL unchanged.
        if (WebContextItem.getInstance().isDnsEnabled()) {
            Uri uri = Uri.parse(url);
            if (uri.getHost() == null) return url;
            Matcher matcher = pattern.matcher(uri.getHost());
            if (!matcher.find() && isInWhiteList(uri.getHost())) {
                try {
                    String ip = getRandomHostIp(uri.getHost());
                    if (!TextUtils.isEmpty(ip)) {
                        url = buildDnsUrl(uri, ip);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    private static String buildDnsUrl(Uri dns, String ip) {
        return dns.getScheme() + "://" + ip + getPort(dns) + getPath(dns) + getQuery(dns);
    }

    public static Map<String, String> getHeader(String url) {
        Uri uri = Uri.parse(url);
        // Returns null for a URL with no host or with an IP host, so it must be given the URL
        // before getDnsUrl rewrites it.
        if (uri.getHost() == null) return null;
        Matcher matcher = pattern.matcher(uri.getHost());
        Map<String, String> requestHeader = null;
        if (!matcher.find()) {
            requestHeader = new HashMap<>();
            requestHeader.put("Host", uri.getHost());
        }
        return requestHeader;
    }

    private static String getPort(Uri dns) {
        String port = "";
        // Uri.getPort returns -1 when no port is given, so only an explicit port produces ":port".
        if (dns.getPort() > 0) {
            port = port + dns.getPort();
        }
        return (!TextUtils.isEmpty(port) ? ":" + port : "");
    }

    private static String getPath(Uri dns) {
        return (TextUtils.isEmpty(dns.getPath()) ? "" : dns.getPath());
    }

    private static String getQuery(Uri dns) {
        return (TextUtils.isEmpty(dns.getQuery()) ? "" : "?" + dns.getQuery());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setRequestHeader(WebResourceRequest request, String host) {
        // Writes into the map returned by getRequestHeaders, and only for hosts containing the
        // main-site name.
        if (host.indexOf("shopsite") != -1) {
            request.getRequestHeaders().put("Host", host);
        }
    }

    public static WebResourceResponse getDnsResponse(WebView view, String url) {
        WebResourceResponse response = null;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Other schemes get null, so the WebView loads them itself.
        if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {

            String path = uri.getPath();
            // A path containing a dot must contain a known extension somewhere: /a.png and
            // /x.css/y go on, while /a.pdf returns null. Paths with no dot go on with an empty
            // MIME type.
            if (path.indexOf(".") > -1) {
                boolean matched = false;
                for (String type : mimeType.keySet()) {
                    if (path.contains(type)) {
                        matched = true;
                    }
                }
                if (!matched) {
                    return response;
                }
            }

            String hostIp = uri.getHost();
            // For an IP host this recovers the cached domain for the Host header; a named host is
            // used as is.
            String host = getDomainByIp(hostIp);

            String mimeType = getMimeType(uri);
            Loggers.d(TAG, url + ", " + host);
            try {

                URL url1 = new URL(url);
                URLConnection conn = url1.openConnection();

                URL url2 = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
                connection.setRequestProperty("Host", host);
                // Identity encoding keeps the body uncompressed, because the stream goes to the
                // WebView without decoding. Any failure leaves the response null.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.setRequestProperty("User-Agent", view.getSettings().getUserAgentString());
                response = new WebResourceResponse(mimeType, "UTF-8", connection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static WebResourceResponse getDnsResponse(WebView view, WebResourceRequest request) {
        // Only GET requests are intercepted. Other methods return null, so the WebView performs
        // them.
        if (!request.getMethod().equalsIgnoreCase("get")) {
            return null;
        }
        return getDnsResponse(view, request.getUrl().toString());
    }

    private static void buildWhiteList() {
        whiteList.clear();
        whiteList.add("m.shopsite.example");
        whiteList.add("evt.shopsite.example");
    }

    public static boolean isInWhiteList(String host) {
        boolean found = false;
        // A host is accepted when it contains the main-site name and appears inside some whitelist
        // entry. Both an exact entry and a shorter host contained in an entry pass.
        if (host.indexOf("shopsite") != -1) {
            for (String item : whiteList) {
                if (item.indexOf(host) > -1) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    private static String getMimeType(Uri uri) {
        String path = uri.getPath();
        // Returns the type of the first extension found anywhere in the path, or "" if none is
        // found. Overlapping keys such as .htm and .html map to the same type, so iteration order
        // does not change their result.
        for (String type : mimeType.keySet()) {
            if (path.indexOf(type) > -1) {
                return mimeType.get(type);
            }
        }
        return "";
    }

    private static void buildMimeType() {
        mimeType.clear();
        mimeType.put(".htm", "text/html");
        mimeType.put(".html", "text/html");

        mimeType.put(".css", "text/css");
        mimeType.put(".js", "text/javascript");

        mimeType.put(".jpg", "image/jpeg");
        mimeType.put(".jpeg", "image/jpeg");
        mimeType.put(".png", "image/png");
        mimeType.put(".gif", "image/gif");
    }
}

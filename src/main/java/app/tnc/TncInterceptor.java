/*
 * Network interceptor that, on threads other than the main one, loads or refreshes the TNC config,
 * rewrites a request's host from TncManager's host mapping, and then sends the request down the
 * chain. Exceptions from the chain and non-success HTTP codes add to error counters on the shared
 * TncManager while its monitor is held. When the count, distinct path and distinct key thresholds
 * from TncConfig are all met, it requests a config update and resets the counters. A request that
 * threw is sent once more before returning.
 */
package app.tnc;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.utils.Logger;

import util.StringBuilderFactory;
import f5.Interceptor;
import f5.Request;
import f5.Response;
import app.info.ProcessUtils;
import y4.RealInterceptorChain;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

// tnc 拦截器
public class TncInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Assumes the chain is always a RealInterceptorChain, because its request and connection
        // fields are read directly; any other Chain type throws ClassCastException.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request original = realInterceptorChain.request;

        // 非主线程时加载或刷新 TNC 配置
        if (TncManager.getInstance().configLoader != null) {
            ConfigLoader configLoader = TncManager.getInstance().configLoader;
            // Loading and refreshing run only off the main thread, and any error from them is
            // swallowed so the request still goes ahead.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    if (configLoader.loaded) {
                        configLoader.refresh();
                    } else {
                        configLoader.load();
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        // host 按 TNC 映射替换
        String url = original.url.urlString;
        TncManager tncManager = TncManager.getInstance();
        String target = url;
        // URLs containing any of these three paths keep their original host.
        if (!TextUtils.isEmpty(url) && !url.contains("/network/get_network") && !url.contains("/get_domains/v4")
                && !url.contains("/ies/speed")) {
            String protocol = null;
            String host = null;
            // A malformed URL leaves protocol and host null, and the check below then skips
            // mapping.
            try {
                URL parsed = new URL(url);
                protocol = parsed.getProtocol();
                host = parsed.getHost();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(protocol) && ("http".equals(protocol) || "https".equals(protocol))
                    && !TextUtils.isEmpty(host)) {
                Map<String, String> hostMapping = tncManager.getHostMapping();
                String mappedHost;
                boolean overLimit;
                // The limit is checked against the failure count of the mapped host, not the
                // original one. For example, if a.com maps to b.com and hostFailCounts holds b.com
                // = 3, the request stays on a.com.
                if (hostMapping != null && !TextUtils.isEmpty(mappedHost = hostMapping.get(host))
                        && tncManager.hostFailCounts.get(mappedHost) != null
                        && tncManager.hostFailCounts.get(mappedHost).intValue() >= 3) {
                    Logger.a("TNCManager", "handleHostMapping, TNC host faild num over limit: " + host);
                    overLimit = true;
                } else {
                    overLimit = false;
                }
                if (overLimit) {
                    Logger.a("TNCManager", "handleHostMapping, TNC host faild num over limit: " + host);
                } else {
                    Map<String, String> mapping = tncManager.getHostMapping();
                    if (mapping != null && mapping.containsKey(host)) {
                        String newHost = mapping.get(host);
                        if (!TextUtils.isEmpty(newHost)) {
                            Logger.a("TNCManager", "handleHostMapping, match, origin: " + url);
                            String originPrefix = protocol + "://" + host;
                            String targetPrefix = StringBuilderFactory.concat(protocol, "://", newHost);
                            if (url.startsWith(originPrefix)) {
                                target = url.replaceFirst(originPrefix, targetPrefix);
                            }
                            Logger.a("TNCManager", "handleHostMapping, target: " + target);
                        }
                    } else {
                        Logger.a("TNCManager", "handleHostMapping, nomatch: " + host);
                    }
                }
            }
        }
        // A new Request is built only when the URL actually changed; otherwise the original object
        // goes down the chain.
        if (!url.equals(target)) {
            Request.Builder builder = new Request.Builder(original);
            builder.url(target);
            original = builder.build();
        }

        Response response;
        try {
            // Reuses the chain's own stream allocation, codec and connection, so only the request
            // may differ.
            response = realInterceptorChain.proceed(original, realInterceptorChain.streamAllocation, realInterceptorChain.httpCodec, realInterceptorChain.connection);
        } catch (Exception e) {  // 请求异常时统计错误，达到阈值后更新 TNC 配置
            TncManager manager = TncManager.getInstance();
            // The counters live on the TncManager singleton, so they are updated while holding its
            // monitor, the same lock used for response statistics below.
            synchronized (manager) {
                // Errors are counted only once the manager is initialized and only in the main
                // process.
                if (original.url != null && (manager.initialized && ProcessUtils.isMainProcess(manager.context))) {
                    URL requestUrl;
                    try {
                        requestUrl = original.url.url();
                    } catch (Exception e1) {
                        requestUrl = null;
                    }
                    if (requestUrl != null) {
                        String protocol = requestUrl.getProtocol();
                        String host = requestUrl.getHost();
                        String path = requestUrl.getPath();
                        String key = manager.getRequestKey(original);
                        if ("http".equals(protocol) || "https".equals(protocol)) {
                            TncConfig config = manager.getConfig();
                            if (config != null) {
                                Logger.a("TNCManager",
                                        "onError, url matched: " + protocol + "://" + host + "#" + key + "# "
                                        + manager.requestErrorCount + "#" + manager.requestErrorPaths.size() + "#"
                                        + manager.requestErrorKeys.size() + " " + manager.responseErrorCount + "#"
                                        + manager.responseErrorPaths.size() + "#" + manager.responseErrorKeys.size());
                                // Paths and keys are stored as map keys with a dummy 0 value, so
                                // the size checks below count distinct paths and distinct keys.
                                manager.requestErrorCount++;
                                manager.requestErrorPaths.put(path, 0);
                                manager.requestErrorKeys.put(key, 0);
                                // All three limits must be met. For example, with limits 3, 2 and
                                // 2, three failures spread over two paths but a single key do not
                                // trigger an update.
                                if (manager.requestErrorCount >= config.errorCountLimit
                                        && manager.requestErrorPaths.size() >= config.errorPathLimit
                                        && manager.requestErrorKeys.size() >= config.errorKeyLimit) {
                                    Logger.a("TNCManager",
                                            "onError, url doUpate: " + protocol + "://" + host + "#" + key);
                                    manager.updateConfig(false, 0L);
                                    // After the update request, the counters start again from
                                    // zero, so the next update needs a fresh set of failures.
                                    manager.resetErrorCounts();
                                }
                                // Runs for every counted failure, whether or not an update was
                                // triggered.
                                manager.onHostError(host);
                            }
                        }
                    }
                }
            }
            // A null response marks the failure: the statistics block below skips it and the
            // return statement sends the request again.
            response = null;
        }

        // 统计响应结果
        TncManager manager = TncManager.getInstance();
        synchronized (manager) {
            // Original may already carry the mapped host, so the host counted here is the one
            // actually contacted.
            if (response != null && (manager.initialized && ProcessUtils.isMainProcess(manager.context))) {
                URL requestUrl = null;
                try {
                    requestUrl = original.url.url();
                } catch (Exception e) {
                }
                if (requestUrl != null) {
                    String protocol = requestUrl.getProtocol();
                    String host = requestUrl.getHost();
                    String path = requestUrl.getPath();
                    String key = manager.getRequestKey(original);
                    int code = response.code;
                    // Unlike the exception path, requests with an empty key are not counted here.
                    if (("http".equals(protocol) || "https".equals(protocol)) && !TextUtils.isEmpty(key)) {
                        Logger.a("TNCManager", "onResponse, url: " + protocol + "://" + host + "#" + key + "#" + code);
                        TncConfig config = manager.getConfig();
                        if (config != null && config.checkResponseEnabled) {
                            manager.checkResponse(response, host);
                        }
                        if (config != null) {
                            Logger.a("TNCManager",
                                    "onResponse, url matched: " + protocol + "://" + host + "#" + key + "#" + code + " "
                                    + manager.requestErrorCount + "#" + manager.requestErrorPaths.size() + "#"
                                    + manager.requestErrorKeys.size() + " " + manager.responseErrorCount + "#"
                                    + manager.responseErrorPaths.size() + "#" + manager.responseErrorKeys.size());
                            // Codes of zero or below are treated as neither success nor error.
                            if (code > 0) {
                                // Any 2xx or 3xx response clears both error counters. It also sets
                                // the host's failure count to 0, but only for a host already
                                // present in hostFailCounts.
                                if (code >= 200 && code < 400) {
                                    if (manager.requestErrorCount > 0 || manager.responseErrorCount > 0) {
                                        manager.resetErrorCounts();
                                    }
                                    if (!TextUtils.isEmpty(host) && manager.hostFailCounts.containsKey(host)) {
                                        manager.hostFailCounts.put(host, 0);
                                    }
                                } else {
                                    // 超出范围或配置中忽略的状态码不计入错误
                                    boolean ignored;
                                    // Codes outside 100 to 999 are always ignored. Inside that
                                    // range a code is ignored when its text appears in
                                    // ignoredHttpCodes, so with 404,503 a 503 is skipped and a 500
                                    // is counted.
                                    if (code >= 100 && code < 1000) {
                                        TncConfig current = manager.getConfig();
                                        ignored = current != null && !TextUtils.isEmpty(current.ignoredHttpCodes)
                                                && current.ignoredHttpCodes.contains("" + code);
                                    } else {
                                        ignored = true;
                                    }
                                    if (!ignored) {
                                        manager.responseErrorCount++;
                                        manager.responseErrorPaths.put(path, 0);
                                        manager.responseErrorKeys.put(key, 0);
                                        // These thresholds come from the HTTP-specific limits in
                                        // the config, separate from the ones used for exceptions.
                                        if (manager.responseErrorCount >= config.httpErrorCountLimit
                                                && manager.responseErrorPaths.size() >= config.httpErrorPathLimit
                                                && manager.responseErrorKeys.size() >= config.httpErrorKeyLimit) {
                                            Logger.a("TNCManager",
                                                    "onResponse, url doUpdate: " + protocol + "://" + host + "#" + key
                                                    + "#" + code);
                                            manager.updateConfig(false, 0L);
                                            manager.resetErrorCounts();
                                        }
                                        manager.onHostError(host);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // 请求异常时再请求一次
        return response == null
                ? realInterceptorChain.proceed(original, realInterceptorChain.streamAllocation,
                        realInterceptorChain.httpCodec, realInterceptorChain.connection)
                : response;
    }
}

package com.bellelin.arch.http;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.bellelin.arch.BaseApp;

/**
 * Holds the Aliyun OSS client the app uploads with. The endpoint and keys are settings: this
 * machine unless -Dkukadian.ossEndpoint (and -Dkukadian.ossKeyId / ossKeySecret) or a later
 * assignment says otherwise. Java, so callers may write both {@code oss} and {@code getOss()}.
 */
public class OssManager {
    /**
     * The fields are public and may be reassigned at run time. getInstance rebuilds only when
     * endpoint differs from builtFor, so new keys alone keep the current client.
     */
    public static String endpoint = System.getProperty("kukadian.ossEndpoint", "http://127.0.0.1:8080");
    public static String accessKeyId = System.getProperty("kukadian.ossKeyId", "local");
    public static String accessKeySecret = System.getProperty("kukadian.ossKeySecret", "local");

    private static OssManager instance;
    private final String builtFor;
    private final OSS oss;

    private OssManager() {
        // Recorded so getInstance can tell that endpoint was reassigned after this client was
        // built.
        builtFor = endpoint;
        // The client is built with BaseApp's context, so it depends on that being set.
        oss = new OSSClient(BaseApp.getMContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret), new ClientConfiguration());
    }

    /** A new endpoint setting takes effect with the next call. */
    public static synchronized OssManager getInstance() {
        if (instance == null || !instance.builtFor.equals(endpoint)) instance = new OssManager();
        return instance;
    }

    public OSS getOss() {
        return oss;
    }
}

// Stand-in for NetEase Qiyu's ConsultSource (the SDK is not served by any registry): where a chat was opened.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri, title, custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}

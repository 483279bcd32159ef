// Replacement for okhttputils' PostStringBuilder (library not served by Maven): a POST of one string body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        MediaType type = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
        RequestBody body = RequestBody.create(content == null ? "" : content, type);
        return new RequestCall(requestBuilder(url).post(body).build(), id);
    }
}

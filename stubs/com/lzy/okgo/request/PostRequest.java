// Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest): an HTTP POST built by OkGo.post(url).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, "POST");
    }

    @Override
    protected boolean hasBody() {
        return true;
    }
}

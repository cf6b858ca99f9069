// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest): an HTTP GET built by OkGo.get(url).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, "GET");
    }

    @Override
    protected boolean hasBody() {
        return false;
    }
}

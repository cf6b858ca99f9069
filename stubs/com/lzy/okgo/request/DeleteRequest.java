// Stand-in for OkGo 3.x (com.lzy.okgo.request.DeleteRequest): an HTTP DELETE built by OkGo.delete(url).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }

    @Override
    protected boolean hasBody() {
        return true;
    }
}

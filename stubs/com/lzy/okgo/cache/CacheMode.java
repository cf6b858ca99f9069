// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode): how a request uses the cached body of its cache key.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the server; nothing is cached. */
    NO_CACHE,
    /** Ask the server and cache its answer; when the request fails, answer with the cached body. */
    REQUEST_FAILED_READ_CACHE,
    /** Answer with the cached body when there is one; else ask the server and cache its answer. */
    IF_NONE_CACHE_REQUEST
}

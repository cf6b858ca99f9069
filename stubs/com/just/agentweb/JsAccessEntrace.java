// Stand-in for AgentWeb (com.just.agentweb.JsAccessEntrace): calls a JavaScript function of the page.
package com.just.agentweb;

public interface JsAccessEntrace {

    /** Calls method('param', ...) in the page, on the WebView's thread. */
    void quickCallJs(String method, String... params);
}

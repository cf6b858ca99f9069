// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): puts a WebView (JavaScript on, pages kept in it)
// into the given parent with an optional progress bar, registers the JavaScript interfaces it is given,
// loads the URL, and hands out its life cycle, URL loader, JS caller and back-key handling.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentWeb {

    private final WebView webView;
    private final JsAccessEntrace jsAccessEntrace;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.jsAccessEntrace = (method, params) -> {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                if (i > 0) js.append(',');
                js.append('\'').append(params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n")).append('\'');
            }
            js.append(')');
            webView.post(() -> {
                if (android.os.Build.VERSION.SDK_INT >= 19) webView.evaluateJavascript(js.toString(), null);
                else webView.loadUrl(js.toString());
            });
        };
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.removeAllViews();
                webView.destroy();
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                webView.reload();
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    /** Back steps back through the page history; true when it did. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    public interface IUrlLoader {
        void loadUrl(String url);

        void reload();
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        WebView webView;
        boolean indicator;
        final Map<String, Object> interfaces = new LinkedHashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        /** A thin progress bar above the page while it loads. */
        public CommonBuilder useDefaultIndicator() {
            builder.indicator = true;
            return new CommonBuilder(builder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setWebView(WebView webView) {
            builder.webView = webView;
            return this;
        }

        /** Pages reach the object under this JavaScript name. */
        public CommonBuilder addJavascriptInterface(String name, Object object) {
            builder.interfaces.put(name, object);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(builder);
        }
    }

    public static final class PreAgentWeb {
        private final AgentBuilder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(AgentBuilder builder) {
            this.builder = builder;
        }

        /** Builds the view: the WebView (and progress bar) in the parent. */
        public PreAgentWeb ready() {
            if (agentWeb != null) return this;
            final WebView web = builder.webView != null ? builder.webView : new WebView(builder.activity);
            WebSettings settings = web.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            for (Map.Entry<String, Object> e : builder.interfaces.entrySet()) web.addJavascriptInterface(e.getValue(), e.getKey());
            FrameLayout frame = new FrameLayout(builder.activity);
            frame.addView(web, new FrameLayout.LayoutParams(-1, -1));
            final ProgressBar bar = builder.indicator ? new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal) : null;
            if (bar != null) {
                bar.setMax(100);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, Math.round(3 * builder.activity.getResources().getDisplayMetrics().density)));
            }
            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (bar != null) bar.setVisibility(android.view.View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (bar != null) bar.setVisibility(android.view.View.GONE);
                }
            });
            web.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (bar != null) bar.setProgress(newProgress);
                }
            });
            if (builder.layoutParams != null) builder.parent.addView(frame, builder.layoutParams);
            else builder.parent.addView(frame);
            agentWeb = new AgentWeb(web);
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null) agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }
    }
}

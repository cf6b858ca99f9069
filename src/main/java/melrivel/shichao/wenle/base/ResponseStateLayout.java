/*
 * Builds its spinner and retry text in code and starts hidden. show makes exactly one of the two
 * visible along with the layer, while showSuccessView hides the whole layer.
 */
package melrivel.shichao.wenle.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener;

/**
 * The state layer a view module lays over its page: a loading spinner while a request runs, an
 * error view that asks again on a tap, and nothing once the answer is shown.
 */
public class ResponseStateLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final TextView errorView;
    private OnResponseAgainLoadListener againLoadlistener;

    public ResponseStateLayout(Context context) {
        super(context);
        // A clickable view consumes touches, so while the layer shows, taps do not fall through to
        // the page beneath it.
        setClickable(true);
        // The background is opaque white, so the page behind is covered and not just overlaid.
        setBackgroundColor(0xFFFFFFFF);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        // The listener is read when the tap happens, so it may be set after construction; with
        // none set, a tap does nothing.
        errorView.setOnClickListener(v -> {
            if (againLoadlistener != null) {
                againLoadlistener.onResponseAgain();
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public OnResponseAgainLoadListener getAgainLoadlistener() {
        return againLoadlistener;
    }

    public void setAgainLoadlistener(OnResponseAgainLoadListener againLoadlistener) {
        this.againLoadlistener = againLoadlistener;
    }

    public void showLoadingView() {
        show(loadingView);
    }

    public void showErrorView() {
        show(errorView);
    }

    /**
     * The children keep the visibility they had; the next show call resets both.
     */
    public void showSuccessView() {
        setVisibility(GONE);
    }

    private void show(View view) {
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}

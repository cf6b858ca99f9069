package melrivel.shichao.wenle.module.common;

/**
 * How a request ended, as the module repositories report it to their views.
 */
public enum ViewStatus {
    /**
     * There was no network, so the request was not made.
     */
    NoNetWork,
    /**
     * The request failed, or the server refused it.
     */
    OnFail,
    /**
     * The request succeeded; its data comes along.
     */
    OnSuccess
}

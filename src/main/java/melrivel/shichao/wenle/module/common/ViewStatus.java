package melrivel.shichao.wenle.module.common;

/**
 * 请求结果的界面状态: 无网络, 失败, 成功. The repositories pass one to their view's callback and
 * the screens switch on it.
 */
public enum ViewStatus {
    NoNetWork,
    OnFail,
    OnSuccess
}

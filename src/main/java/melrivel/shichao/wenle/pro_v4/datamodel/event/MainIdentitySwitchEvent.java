package melrivel.shichao.wenle.pro_v4.datamodel.event;

/**
 * EventBus 事件: 切换身份 ("common_user_state" 普通用户, "tattooist_state" 纹身师)
 */
public class MainIdentitySwitchEvent {

    private String state;

    public MainIdentitySwitchEvent(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}

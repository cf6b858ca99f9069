// Stand-in for support.login.state.config.LoginStateConfig (login-state settings): no login input is
// remembered here, so a login form always starts empty.
package support.login.state.config;

public final class LoginStateConfig {

    private LoginStateConfig() {
    }

    public static boolean shouldClearInput() {
        return true;
    }
}

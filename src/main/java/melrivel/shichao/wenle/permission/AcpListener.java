package melrivel.shichao.wenle.permission;

import java.util.List;

/**
 * The outcome of a permission request.
 */
public interface AcpListener {

    /**
     * Every permission asked for is granted.
     */
    void onGranted();

    /**
     * These permissions were refused.
     */
    void onDenied(List<String> permissions);
}

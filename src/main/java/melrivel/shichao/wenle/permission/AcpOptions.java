/*
 * Holds the permission list that Acp.request reads; the Builder starts from an empty array, so
 * options built without setPermissions make a request report onGranted at once.
 */
package melrivel.shichao.wenle.permission;

/**
 * The runtime permissions to ask for, built with AcpOptions.Builder.
 */
public class AcpOptions {

    private final String[] mPermissions;

    private AcpOptions(Builder builder) {
        mPermissions = builder.mPermissions;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private String[] mPermissions = new String[0];

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}

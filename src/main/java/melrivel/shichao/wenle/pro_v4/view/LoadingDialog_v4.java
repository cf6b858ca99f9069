/*
 * Subclasses LoadingDialog and its Builder so that chained setter calls return the v4 Builder and
 * create() produces a LoadingDialog_v4. The dialog is built from the message and the show-message
 * flag the builder holds.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;

import melrivel.shichao.wenle.view.loading.LoadingDialog;

/**
 * The v4 screens' loading dialog: a spinner with its message under it on a dark box.
 */
public class LoadingDialog_v4 extends LoadingDialog {

    /**
     * Private, so instances come only from Builder.create().
     */
    private LoadingDialog_v4(Context context, String message, boolean showMessage) {
        super(context, message, showMessage, true);
    }

    public static class Builder extends LoadingDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * These overrides only narrow the return type, so a chain of calls stays on this Builder
         * and can end in this create().
         */
        @Override
        public Builder setMessage(String message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        @Override
        public Builder setCancelOutside(boolean cancelOutside) {
            super.setCancelOutside(cancelOutside);
            return this;
        }

        public LoadingDialog_v4 create() {
            // The new dialog is passed through the parent builder's apply before it is returned.
            return apply(new LoadingDialog_v4(getContext(), getMessage(), isShowMessage()));
        }
    }
}

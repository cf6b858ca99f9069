// Stand-in for RongCloud IM 2.x (io.rong.imlib.MessageTag): names a message content type and says whether
// its messages are kept (ISPERSISTED) and counted as unread (ISCOUNTED).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MessageTag {

    int NONE = 0;
    int ISPERSISTED = 1;
    /** Counted as unread; implies ISPERSISTED. */
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}

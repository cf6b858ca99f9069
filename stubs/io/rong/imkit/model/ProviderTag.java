// Stand-in for RongCloud IM 2.x (io.rong.imkit.model.ProviderTag): binds a message provider to the
// content type it draws and says how its rows are laid out.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ProviderTag {

    Class<? extends MessageContent> messageContent();

    boolean showReadState() default false;

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;
}

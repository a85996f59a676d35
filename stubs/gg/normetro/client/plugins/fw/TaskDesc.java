// Stand-in for the game client's task framework: no registry serves it, so this small working replacement holds only what the plugin calls.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
	String name();

	int priority() default 0;

	/**
	 * A blocking task that acted ends the pass.
	 */
	boolean blocking() default false;

	/**
	 * Registered on the event bus while the plugin runs.
	 */
	boolean register() default false;
}

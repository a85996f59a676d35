// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.unethicalite.api.commons;

import java.time.Duration;

public class Time
{
	public static String format(Duration duration)
	{
		return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutesPart(), duration.toSecondsPart());
	}
}

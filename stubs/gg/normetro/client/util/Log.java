// Stand-in for the game client's task framework: no registry serves it, so this small working replacement holds only what the plugin calls.
package gg.normetro.client.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Log
{
	private static final Logger log = LoggerFactory.getLogger(Log.class);

	public static void info(String message)
	{
		log.info(message);
	}
}

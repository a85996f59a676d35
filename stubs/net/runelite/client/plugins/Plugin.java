// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import javax.inject.Inject;
import lombok.Getter;

/**
 * A plugin is installed as a module of its own child injector, which hands itself in when it injects the plugin.
 */
public abstract class Plugin implements Module
{
	@Getter
	@Inject
	private Injector injector;

	@Override
	public void configure(Binder binder)
	{
	}

	public void startUp() throws Exception
	{
	}

	public void shutDown() throws Exception
	{
	}
}

// Stand-in for the game client's task framework: no registry serves it, so this small working replacement holds only what the plugin calls.
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import lombok.Getter;
import lombok.Setter;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A plugin that runs its tasks, one pass on every game tick while it runs.
 */
public abstract class SquirePlugin extends Plugin
{
	@Getter
	private final TaskManager manager = new TaskManager();

	/**
	 * A client setting: the plugin draws no paint while it is set.
	 */
	@Getter
	@Setter
	private boolean paintDisabled;

	@Inject
	private EventBus eventBus;

	private final List<Task> registered = new ArrayList<>();

	private boolean running;

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	@Override
	public void startUp()
	{
		List<Task> tasks = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			Task task = (Task) getInjector().getInstance(type);
			tasks.add(task);
			if (type.getAnnotation(TaskDesc.class).register())
			{
				eventBus.register(task);
				registered.add(task);
			}
		}
		manager.setTasks(tasks);
		running = true;
		onStart();
	}

	@Override
	public void shutDown()
	{
		running = false;
		onStop();
		registered.forEach(eventBus::unregister);
		registered.clear();
		manager.setTasks(List.of());
	}

	/**
	 * Stops the plugin as the client would: shuts it down and takes it off the event bus.
	 */
	public void forceStop()
	{
		shutDown();
		eventBus.unregister(this);
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		if (running)
		{
			manager.runTasks();
		}
	}
}

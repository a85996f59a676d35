// Stand-in for the game client's task framework: no registry serves it, so this small working replacement holds only what the plugin calls.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class TaskManager
{
	private List<Task> tasks = List.of();

	@Getter
	private String currentTask;

	/**
	 * Orders the tasks by priority, highest first, ties in the given order.
	 */
	public void setTasks(List<Task> given)
	{
		List<Task> sorted = new ArrayList<>(given);
		sorted.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
		tasks = sorted;
	}

	/**
	 * One pass: every task runs in turn until a blocking one acts or the tasks are replaced.
	 */
	public void runTasks()
	{
		List<Task> pass = tasks;
		for (Task task : pass)
		{
			if (pass != tasks)
			{
				return;
			}
			TaskDesc desc = desc(task);
			try
			{
				if (!task.run())
				{
					continue;
				}
			}
			catch (RuntimeException e)
			{
				log.warn("Task {} failed: {}", desc.name(), e.toString());
				continue;
			}
			currentTask = desc.name();
			if (desc.blocking())
			{
				return;
			}
		}
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}

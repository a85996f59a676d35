// Stand-in for the game client's task framework: no registry serves it, so this small working replacement holds only what the plugin calls.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	/**
	 * @return true when the task acted on this pass
	 */
	public abstract boolean run();

	protected void sleep(int millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}

// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import lombok.extern.slf4j.Slf4j;

/**
 * Calls the one-parameter @Subscribe methods of registered objects, those of their superclasses too, by event type.
 */
@Slf4j
@Singleton
public class EventBus
{
	private final List<Object> subscribers = new ArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public void post(Object event)
	{
		for (Object subscriber : List.copyOf(subscribers))
		{
			for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass())
			{
				for (Method method : type.getDeclaredMethods())
				{
					// Matches any parameter type the event is an instance of, while the client's
					// bus delivers only by the event's exact class.
					if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
							&& method.getParameterTypes()[0].isInstance(event))
					{
						call(subscriber, method, event);
					}
				}
			}
		}
	}

	private static void call(Object subscriber, Method method, Object event)
	{
		try
		{
			method.setAccessible(true);
			method.invoke(subscriber, event);
		}
		catch (InvocationTargetException e)
		{
			log.warn("{} failed on {}: {}", method.getName(), event.getClass().getSimpleName(), e.getCause().toString());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}

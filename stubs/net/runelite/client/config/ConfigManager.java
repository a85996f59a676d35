// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Singleton;

@Singleton
public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, String.valueOf(value));
	}

	/**
	 * A proxy whose methods give the value set for their item's key, else the interface's default.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		InvocationHandler handler = (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String value = item == null ? null : values.get(group + "." + item.keyName());
			if (value == null)
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			return convert(value, method.getReturnType());
		};
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object convert(String value, Class<?> type)
	{
		if (type == int.class)
		{
			return Integer.parseInt(value);
		}
		if (type == boolean.class)
		{
			return Boolean.parseBoolean(value);
		}
		if (type.isEnum())
		{
			return Enum.valueOf((Class<? extends Enum>) type, value);
		}
		return value;
	}
}

package gg.normetro.pvm.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.pvm.SquireShamansPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import shaman.tasks.ShamanLoot;
import shaman.tasks.ShamanHelper;

public class ShamanInfoBox extends OverlayPanel
{

	// Text constants are stored encrypted and decoded once when the class loads
	private static String[] strings;

	static
	{
		strings = new String[8];
		strings[0] = decryptDes("", "");
		strings[1] = decryptWithDigestKey("", "");
		strings[2] = xorDecrypt("", "");
		strings[3] = decryptDes("", "");
		strings[4] = decryptWithDigestKey("", "");
		strings[5] = decryptWithDigestKey("", "");
		strings[6] = decryptWithDigestKey("", "");
		strings[7] = xorDecrypt("", "");
	}

	private final TaskManager taskManager;

	private final SquireShamansPlugin plugin;

	private final ShamanHelper helper;

	private ShamanLoot loot;

	@Inject
	private ShamanInfoBox(final SquireShamansPlugin plugin, final ShamanHelper helper, ShamanLoot loot)
	{
		this.plugin = plugin;
		this.taskManager = plugin.getManager();
		this.helper = helper;
		this.loot = loot;
		setPosition(OverlayPosition.BOTTOM_LEFT);
	}

	private static String decryptWithDigestKey(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String xorDecrypt(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	public long ratePerHour(int amount)
	{
		final var duration = Duration.between(plugin.getStarted(), Instant.now());
		if(!duration.isZero())
		return (int) ((double) (amount) * Duration.ofHours(1).toMillis() / duration.toMillis());
		return 0;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		if (plugin.isPaintDisabled())
			return null;
		final var duration = Duration.between(plugin.getStarted(), Instant.now());
		panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
		panelComponent.getChildren().add(TitleComponent.builder()
				.color(ColorScheme.BRAND_ORANGE)
				.text(strings[0])
				.build());

		panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[1])
				.right(strings[2])
				.build());

		panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[3])
				.right(Time.format(duration))
				.build());

		panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[4])
				.right(taskManager.getCurrentTask())
				.build());

		panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[5])
				.right(String.valueOf(loot.isEnabled()))
				.build());


		panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[6])
				.right(String.valueOf(plugin.getKillCount()))
				.build());

		panelComponent.getChildren().add(LineComponent.builder()
				.left(strings[7])
				.right(String.valueOf(ratePerHour(plugin.getKillCount())))
				.build());

		int width = 258;
		panelComponent.setPreferredSize(new Dimension(width + 20, 0));
		return super.render(graphics);
	}
}

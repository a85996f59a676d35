package gg.normetro.pvm;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.util.Log;
import gg.normetro.pvm.overlay.ShamanInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcDespawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Equipment;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import shaman.tasks.ExitRoomTask;
import shaman.tasks.ShamanOverlay;
import shaman.tasks.WalkToBankTask;
import shaman.tasks.WalkToShamansTask;
import shaman.tasks.BankingTask;
import shaman.tasks.PrayerRestoreTask;
import shaman.tasks.CurePoisonTask;
import shaman.tasks.DrinkPrayerPotionTask;
import shaman.tasks.DrinkRangePotionTask;
import shaman.tasks.EatFoodTask;
import shaman.tasks.ReturnToRoomTask;
import shaman.tasks.RetreatTask;
import shaman.tasks.HealTask;
import shaman.tasks.ShamansFightTask;
import shaman.tasks.ShamanAttackTask;
import shaman.tasks.ClickShamanTask;
import shaman.tasks.LootingTask;
import shaman.tasks.GrabItemTask;
import shaman.tasks.TeleportOutTask;
import shaman.tasks.StopPluginTask;

@PluginDescriptor(
		name = "Squire Shamans"
)
@Extension
public class SquireShamansPlugin extends SquirePlugin
{

	private final static Logger log = LoggerFactory.getLogger(SquireShamansPlugin.class);

	// Text constants are stored encrypted and decoded once when the class loads
	private static String[] strings;

	static
	{
		strings = new String[3];
		strings[0] = decryptDes("", "");
		strings[1] = decryptBlowfish("", "");
		strings[2] = decryptDes("", "ardgW");
	}

	@Inject
	private ShamanOverlay overlay;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private ShamanInfoBox infoBox;

	@Getter
	@Inject
	private SquireShamanConfig config;

	@Getter
	@Setter
	private boolean paused;

	@Getter
	@Setter
	private boolean finished;

	@Getter
	@Setter
	private boolean cleared;

	@Setter
	private int weaponId;

	@Getter
	@Setter
	private int preferredWorld;

	@Getter
	@Setter
	private boolean ready;

	@Getter
	@Setter
	private boolean retreating;

	@Setter
	private boolean attacking;

	@Getter
	private Instant started;

	@Getter
	private int killCount;

	private boolean stopRequested;

	private static String decryptBlowfish(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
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

	public boolean isAttacking()
	{
		return attacking;
	}

	public int getWeaponId()
	{
		return weaponId;
	}

	protected void onStart()
	{
		setPreferredWorld(-1);
		overlayManager.add(infoBox);
		overlayManager.add(overlay);
		started = Instant.now();
		Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		weaponId = weapon == null ? -1 : weapon.getId();
	}

	protected void onStop()
	{
		overlayManager.remove(infoBox);
		overlayManager.remove(overlay);
		killCount = 0;
		weaponId = -1;

	}

	@Subscribe
	public void onNpcDespawned(final NpcDespawned despawned)
	{
		if (stopRequested)
			forceStop();
		var npc = despawned.getNpc();
		if(strings[0].equals(npc.getName()) && config.room().getArea().contains(npc.getWorldLocation())
		&& config.room().getArea().contains(Players.getLocal())) {
			killCount+=1;
		}
	}


	@Subscribe
	public void onChatMessage(ChatMessage message)
	{
		if(message.getMessage().contains(strings[1])){
			stopRequested = true;
			Log.info(strings[2]);
			forceStop();
		}
	}

	@Provides
	SquireShamanConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireShamanConfig.class);
	}

	protected Class<?>[] tasks()
	{
		return new Class<?>[]{
				ShamansFightTask.class,
				RetreatTask.class,
				HealTask.class,
				EatFoodTask.class,
				CurePoisonTask.class,
				LootingTask.class,
				ReturnToRoomTask.class,
				TeleportOutTask.class,
				WalkToBankTask.class,
				WalkToShamansTask.class,
				BankingTask.class,
				PrayerRestoreTask.class,
				DrinkPrayerPotionTask.class,
				DrinkRangePotionTask.class,
				ShamanAttackTask.class,
				ClickShamanTask.class,
				GrabItemTask.class,
				ExitRoomTask.class,
				StopPluginTask.class

		};
	}

}

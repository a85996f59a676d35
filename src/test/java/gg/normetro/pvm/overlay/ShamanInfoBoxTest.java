/*
 * Tests the info box taken from the overlay manager: its rendered size, its blank render when
 * paint is disabled, and its kills-per-hour figure.
 */
package gg.normetro.pvm.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.pvm.PluginScene;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

class ShamanInfoBoxTest extends PluginScene
{
	private ShamanInfoBox infoBox()
	{
		return (ShamanInfoBox) plugin.getInjector().getInstance(OverlayManager.class).getOverlays().stream()
				.filter(o -> o instanceof ShamanInfoBox).findFirst().orElseThrow();
	}

	@Test
	void rendersItsPanelUnlessPaintIsDisabled()
	{
		Graphics2D graphics = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics();
		// a title and six lines within a border of ten
		assertEquals(new Dimension(278, 20 + 7 * 16), infoBox().render(graphics));

		// paintDisabled is the SquirePlugin setting; with it set, render returns null and nothing
		// is drawn.
		plugin.setPaintDisabled(true);
		assertNull(infoBox().render(graphics));
	}

	@Test
	void ratePerHourScalesKillsToAnHour() throws InterruptedException
	{
		// After at least 50 ms, 10 kills give at most 10 × 3,600,000 / 50 = 720,000 per hour; zero
		// kills must give exactly 0.
		Thread.sleep(50);
		long rate = infoBox().ratePerHour(10);
		assertTrue(rate > 0 && rate <= 10 * 3_600_000 / 50, "rate " + rate);
		assertEquals(0, infoBox().ratePerHour(0));
	}
}

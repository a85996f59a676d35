// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
	public static final Color BRAND_ORANGE = new Color(220, 138, 0);
}

/*
 * A dynamic overlay that, on each render, turns every tile in ShamanHelper.getNpcAreas into a
 * local point and outlines that tile in red.
 */
package shaman.tasks;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

// Outlines the tiles around every shaman that plays its hazard animation
public class ShamanOverlay extends Overlay {
    private final Client client;
    private final ShamanHelper helper;

    @Inject
    public ShamanOverlay(Client client, ShamanHelper helper) {
        this.client = client;
        this.helper = helper;
        // DYNAMIC positioning draws in the game scene, where the tile polygons from Perspective
        // belong.
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        helper.getNpcAreas().forEach(tiles -> tiles.forEach(tile -> {
            // LocalPoint.fromWorld gives null for a tile outside the loaded scene, so such tiles
            // are skipped rather than passed to getCanvasTilePoly.
            LocalPoint point = LocalPoint.fromWorld(client, tile);
            if (point != null) {
                OverlayUtil.renderPolygon(graphics, Perspective.getCanvasTilePoly(client, point), Color.RED);
            }
        }));
        // Returning null gives no size, since the overlay draws onto scene tiles rather than into
        // a box.
        return null;
    }
}

/*
 * The three rooms the room setting can choose, each pairing its WorldArea with the point walked
 * to; both are taken from ShamanHelper's static fields.
 */
package shaman.tasks;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
@RequiredArgsConstructor
public enum ShamanRoom {
    WEST(ShamanHelper.spawnAreaWest, ShamanHelper.standPointWest),
    MIDDLE(ShamanHelper.spawnAreaMiddle, ShamanHelper.standPointMiddle),
    EAST(ShamanHelper.spawnAreaEast, ShamanHelper.spawnPointEast);

    private final WorldArea area;
    private final WorldPoint walkPoint;
}

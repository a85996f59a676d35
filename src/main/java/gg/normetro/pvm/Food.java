/*
 * Food choices for the food setting; HealTask eats the first inventory item with the chosen
 * getFoodItemId.
 */
package gg.normetro.pvm;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum Food
{
	SHARK(385),
	MANTA_RAY(391),
	ANGLERFISH(13441);

	private final int foodItemId;
}

/*
 * Remedy choices for the cure setting, each holding one item id that getItemId returns.
 */
package gg.normetro.pvm;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum Cure
{
	ANTIDOTE_PLUS_PLUS(5952),
	SUPERANTIPOISON(2448),
	ANTI_VENOM_PLUS(12913);

	private final int itemId;
}

// Stand-in for the game client: no registry serves it, so this small working replacement holds only what the plugin calls.
package net.runelite.api;

/**
 * Holds only one of the client's many message types.
 */
public enum ChatMessageType
{
	GAMEMESSAGE
}

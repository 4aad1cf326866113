/*
 * Singleton holding four shared players: streaming music at 0.8 for battle and 0.2 for background,
 * and two sound players at full volume.
 */
package com.garririx.sound;

public class SoundSystem
{
	private final static SoundSystem INSTANCE = new SoundSystem();
	
	/** battle music */
	public final SoundPlayer battle = new DefaultMusicPlayer(0.8f);
	/** alarm sounds */
	public final SoundPlayer alarm = new DefaultSoundPlayer(1f);
	/** sound effects */
	public final SoundPlayer fx = new DefaultSoundPlayer(1f);
	/** background music */
	public final SoundPlayer music = new DefaultMusicPlayer(0.2f);
	
	public static SoundSystem getInstance() {
		return INSTANCE;
	}
}

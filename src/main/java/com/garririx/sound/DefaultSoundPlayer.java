/*
 * Plays short sounds from the shared Assets at a fixed volume when sound is enabled in the local
 * settings. Each played Sound is kept so that pause, resume and stop act on it.
 */
package com.garririx.sound;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.LocalSettings;

public class DefaultSoundPlayer implements SoundPlayer
{
	private float volumeDefault;
	private Array<Sound> playing = new Array<Sound>(8);
	private final LocalSettings settings = LocalSettings.getInstance();
	private final Assets assets = Assets.getInstance();
	
	public DefaultSoundPlayer(float volume) {
		volumeDefault = volume;
	}
	
	@Override
	public void play(String path) {
		play(path, false);
	}
	
	@Override
	public void play(String path, boolean looped)
	{
		// With sound disabled nothing plays and nothing is added to the list.
		if(! settings.sound()) return;
		
		Sound sound = assets.get(path);
		// play returns the id of this one instance, so looping is set on that instance only.
		long soundId = sound.play(volumeDefault);
		sound.setLooping(soundId, looped);
		
		playing.add(sound);
	}
	
	@Override
	public void pause()
	{
		for(Sound sound : playing) {
			sound.pause();
		}
	}
	
	@Override
	public void resume()
	{
		for(Sound sound : playing) {
			sound.resume();
		}
	}
	
	@Override
	public void stop()
	{
		for(Sound sound : playing) {
			sound.stop();
		}
	}
	
	@Override
	public void dispose() {
		stop();
	}
	
}

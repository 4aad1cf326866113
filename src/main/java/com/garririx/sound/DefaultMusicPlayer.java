/*
 * Plays streamed music tracks through libGDX, fading each new track in from silence while fading
 * out the tracks that were already playing. The playing array is shared by play, pause, resume,
 * stop and the completion listener, which disposes a non-looping track once it ends on its own.
 * currentLooping lets resume restart a looping track that was requested while nothing could play.
 * Fades come from a pool of VolumeFade objects, and each fade's listener returns it to the pool.
 */
package com.garririx.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.garririx.game.utils.LocalSettings;
import com.garririx.sound.effects.MusicEffect;
import com.garririx.sound.effects.VolumeFade;

public class DefaultMusicPlayer implements SoundPlayer
{
	private final LocalSettings settings = LocalSettings.getInstance();
	
	private float volumeDefault;
	private Array<Music> playing = new Array<Music>(8);
	private Pool<VolumeFade> pool = new Pool<VolumeFade>(8)
	{
		@Override
		protected VolumeFade newObject()
		{
			return new VolumeFade();
		}
	};
	
	private String currentLooping;
	
	public DefaultMusicPlayer(float volume) {
		volumeDefault = volume;
	}
	
	@Override
	public void play(String path) {
		play(path, false);
	}
	
	@Override
	public void play(String path, boolean looped)
	{
		// the requested track is already looping, keep it running
		if(currentLooping != null && currentLooping.equals(path)) return;
		// Set before the settings check, so a looping request made while music is disabled is
		// still remembered for resume; a non-looping request clears it.
		currentLooping = looped ? path : null;
		
		if(!settings.music()) return;
		
		// The previous tracks fade out while the new one fades in, so the two overlap for the 2000
		// ms fade.
		stop();
		
		Music music = Gdx.audio.newMusic(Gdx.files.internal(path));
		playing.add(music);
		
		// Starting at zero volume lets the fade below raise it to volumeDefault, e.g. from 0 to
		// 0.8 over 2000 ms for the battle player.
		music.setVolume(0f);
		music.play();
		music.setLooping(looped);
		music.setOnCompletionListener(new Music.OnCompletionListener()
		{
			@Override
			public void onCompletion(Music music) {
				music.dispose();
				playing.removeValue(music, true);
			}
		});
		
		pool.obtain().params(2000, volumeDefault).start(music, new MusicEffect.CompleteLitener()
		{
			@Override
			public void complete(MusicEffect effect, Music music) {
				pool.free((VolumeFade) effect);
			}
		});
	}
	
	@Override
	public void pause()
	{
		for(Music  music : playing) {
			music.pause();
		}
	}
	
	@Override
	public void resume()
	{
		for(Music  music : playing) {
			music.play();
		}
		
		if(playing.size == 0 && currentLooping != null) {
			// currentLooping is cleared before calling play, otherwise play's same-path check
			// would return before creating the track.
			String tmp = currentLooping;
			currentLooping = null;
			play(tmp, true);
		}
	}
	
	@Override
	public void stop()
	{
		for(Music  music : playing) {
			pool.obtain().params(2000, 0f).start(music, new MusicEffect.CompleteLitener()
			{
				@Override
				public void complete(MusicEffect effect, Music music)
				{
					music.stop();
					music.dispose();
					pool.free((VolumeFade) effect);
				}
			});
		}
		
		// Cleared at once, so tracks that are still fading out are held only by their fade tasks
		// and no longer respond to pause or resume.
		playing.clear();
	}
	
	@Override
	public void dispose() {
		stop();
	}
	
}

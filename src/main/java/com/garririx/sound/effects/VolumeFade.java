/*
 * Moves a track's volume linearly from its current value to a target over fadeTime milliseconds. A
 * libGDX Timer drives it every 0.1 s, and each tick adds 100 ms to elapsed. Instances are pooled:
 * params sets the target, start begins the fade, and the music player frees the instance from the
 * listener.
 */
package com.garririx.sound.effects;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Timer;

public class VolumeFade implements MusicEffect, Pool.Poolable
{
	private int fadeTime;
	private float volume;
	
	private float toValume;
	private float originalVolume;
	

	private float elapsed = 0f;
	
	private Music music;
	private CompleteLitener listener;
	
	public VolumeFade params(int fadeTime, float toVolume)
	{
		this.fadeTime = fadeTime;
		this.toValume = toVolume;
		
		return this;
	}
	
	@Override
	public void start(Music music, final CompleteLitener listener)
	{
		this.music = music;
		this.listener = listener;
		
		
		originalVolume = music.getVolume();
		
		elapsed = 0f;
		// Holds the total drop from the starting volume; a fade-in from 0 to 0.8 stores -0.8.
		volume = originalVolume - toValume;
		
		// The arguments are a delay of 0, an interval of 0.1 s and a repeat count of fadeTime/100
		// - 1; for 2000 ms that is 1 + 19 = 20 runs, and 20 × 100 reaches ratio 1 on the last run.
		Timer.schedule(new Timer.Task()
		{
			@Override
			public void run()
			{
				update(100);
			}
		}, 0, 0.1f, fadeTime / 100 - 1);
	}
	
	@Override
	public void update(float delta)
	{		
		elapsed += delta;
		
		float doneRatio = elapsed / (float)fadeTime;
		
		// For example, with an original of 0, a volume of -0.8 and a ratio of 0.5, the new value
		// is 0 + 0.4 = 0.4.
		float newValue = originalVolume - volume * doneRatio;
		
		if(doneRatio >= 1) {
			// The last tick sets the exact target rather than the computed value, then notifies
			// the listener.
			music.setVolume(toValume);
			listener.complete(this, music);
		} else {
			music.setVolume(newValue);
		}
	}
	
	@Override
	public void reset()
	{
		fadeTime = 0;
		volume = 0;
		elapsed = 0f;
		listener = null;
		toValume = 0f;
		originalVolume = 0f;
	}
	
}

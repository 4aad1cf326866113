/*
 * Contract for a timed change to a Music track, which reports its end through the listener.
 */
package com.garririx.sound.effects;

import com.badlogic.gdx.audio.Music;

public interface MusicEffect
{
	public static interface CompleteLitener {
		public void complete(MusicEffect effect, Music music);
	}
	
	public void start(Music music, final CompleteLitener listener);
	public void update(float delta);
}

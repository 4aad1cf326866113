/*
 * Common contract for the music and sound players; dispose comes from Disposable.
 */
package com.garririx.sound;

import com.badlogic.gdx.utils.Disposable;

public interface SoundPlayer extends Disposable
{
	public void play(String path);
	public void play(String path, boolean looped);
	public void pause();
	public void resume();
	public void stop();
}

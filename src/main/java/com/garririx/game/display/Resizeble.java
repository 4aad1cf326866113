/*
 * Contract for objects that adapt to a new integer width and height.
 */
package com.garririx.game.display;

public interface Resizeble {
	public void resize(int width, int height);
}

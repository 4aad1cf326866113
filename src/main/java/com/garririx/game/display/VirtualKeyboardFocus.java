/*
 * Scrolls the stage's viewport up when an on-screen keyboard covers the focused text field, and
 * puts it back when the keyboard closes. onSizeChange takes the height lost from the back buffer
 * as the keyboard height, keeps it in heightDiff and calls focus or unfocus. On non-desktop
 * platforms a focus listener also calls focus when a text field gains focus. originalViewportY,
 * captured at construction, is the position restored on close.
 */
package com.garririx.game.display;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.garririx.game.utils.ScaleScreen;
import com.garririx.platform.SizeChangeListener;

/**
 * Обработчик показа виртуальной клавиатуры
 */
public class VirtualKeyboardFocus implements SizeChangeListener {

	/**
	 * With a 1000-pixel back buffer, the keyboard counts as open once the visible height falls
	 * below 850 (a loss above 150).
	 */
	public static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;
	private static final int INDENT = 10;

	private Stage stage;
	private float heightDiff = 0; //Разница высоты рабочей области потери высоты
	private int originalViewportY = 0;
	private Vector2 vector = new Vector2();

	public VirtualKeyboardFocus(Stage stage) {
		this.stage = stage;
		originalViewportY = stage.getViewport().getScreenY();
		if (!ScaleScreen.isDesktop()) {
			stage.addListener(new FocusListener() {
				@Override
				public void keyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {
					super.keyboardFocusChanged(event, actor, focused);
					// Has no effect until a size change has set heightDiff above zero.
					if (actor instanceof TextField && focused) {
						focus();
					}
				}
			});
		}
	}

	@Override
	public void onSizeChange(float width, float height) {
		int screenHeight = Gdx.graphics.getBackBufferHeight();
		// A back buffer of 1000 and a reported height of 600 give a loss of 400, which is above
		// 150, so the keyboard is treated as open.
		heightDiff = screenHeight - height;

		boolean isOpen = heightDiff > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
		if (isOpen) {
			focus();
		} else {
			unfocus();
		}
	}

	private void unfocus() {
		Actor actor = stage.getKeyboardFocus();
		if (actor instanceof TextField) {
			// Focus is dropped only when a text field holds it; other actors keep their focus.
			stage.setKeyboardFocus(null);
		}
		stage.getViewport().setScreenY(originalViewportY);
		// Cleared so that a later focus event does not scroll by a stale keyboard height.
		heightDiff = 0;
	}

	private void focus() {
		Actor actor = stage.getKeyboardFocus();
		if (actor instanceof TextField && heightDiff > 0) {
			Actor root = stage.getRoot();
			//Высчитываем координаты окна ввода
			//переводим координаты дочернего элемента в координаты сцены
			actor.getParent().localToStageCoordinates(vector.set(actor.getX(), actor.getY()));

			// The lost height is treated as a screen y and converted to stage units so it can be
			// compared with the field's position.
			Vector2 screen = new Vector2(0, heightDiff);
			stage.screenToStageCoordinates(screen);//перести координаты  базового экрана в координаты сцены

			//screen.y > vector.y -  Окно с вводом перекрывается экранной клавой
			//screen.y < vector.y -  Окно еще видно
			if (screen.y > vector.y - root.getY()) {
				//Скролим наверх
				screen.y = (int) (screen.y + vector.y + root.getY());
				// The adjusted stage position is turned back into screen pixels, which is what
				// setScreenY expects.
				stage.stageToScreenCoordinates(screen);
				stage.getViewport().setScreenY((int)screen.y);
			}
		}
	}

}

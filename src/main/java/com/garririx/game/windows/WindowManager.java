/*
 * Keeps one app-wide record of which game windows are on the stage and which are waiting. A window
 * opens at once when none is open or when asked to open on top; otherwise it waits in a first-in,
 * first-out queue until every open window has closed. Opening runs the window's openHandler, shows
 * and centres it, notifies listeners and plays a sound, while closing hides it, may open the next
 * queued window, then notifies and plays a sound. setStage must be called before any open, or the
 * request is logged and dropped.
 */
package com.garririx.game.windows;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Queue;
import com.garririx.events.EventDispatcher;
import com.garririx.game.display.Resizeble;
import com.garririx.sound.SoundSystem;

public class WindowManager extends EventDispatcher<GameWindow> implements Resizeble {

    private static final WindowManager instance = new WindowManager();
    private final SoundSystem soundSystem = SoundSystem.getInstance();
    private Stage stage;

    /**
     * Windows waiting for the opened list to empty, taken in arrival order.
     */
    private Queue<GameWindow> windowsQueue = new Queue<GameWindow>();
    /**
     * Windows currently shown, in opening order; the last one is treated as the current window.
     */
    private Queue<GameWindow> openedWindows = new Queue<GameWindow>();

    public boolean hasOpenedWindow() {
        return openedWindows.size > 0;
    }

    public boolean hasOpenedWindowByClass(Class<? extends GameWindow> clazz) {
        for (GameWindow window : openedWindows) {
            // isAssignableFrom lets a superclass or interface argument match any window of a
            // subclass.
            if(clazz.isAssignableFrom(window.getClass())){
                return true;
            }
        }
        return false;
    }

    public void open(GameWindow window) {
        open(window, false);
    }

    public void open(GameWindow window, boolean onTop) {
        if(stage == null){
            Gdx.app.log(getClass().getSimpleName(), "Error open window");
            return;
        }

        // Example: with one window open, open(w) queues w while open(w, true) shows it above the
        // existing one.
        if(openedWindows.size == 0 || onTop){
            openWindow(window);
        } else {
            windowsQueue.addLast(window);
        }
    }

    private void openWindow(GameWindow window){
        // Added to the list before openHandler runs, so the window already counts as opened during
        // its own setup.
        openedWindows.addLast(window);
        window.openHandler();
        window.show(stage);
        window.moveToCenter();
        // Listeners receive code 1 with the window once it is on the stage and centred.
        dispatch(1, window);
        soundSystem.fx.play("sound/fx/1. Open_Window.mp3", false);
    }

    @Override
    public void resize(int width, int height){
        for(GameWindow window: openedWindows){
            window.moveToCenter();
        }
    }

    public void close(GameWindow window) {
        window.hide();
        // Removal compares by identity, so only this exact instance is taken out.
        openedWindows.removeValue(window, true);

        // Queued windows open only once no window is left, so closing one of several open windows
        // does not release the queue; the next window's open event fires before this close event.
        if(openedWindows.size == 0 && windowsQueue.size > 0){
            openWindow(windowsQueue.removeFirst());
        }
        dispatch(2, window);
        soundSystem.fx.play("sound/fx/2. Close_Window.mp3", false);
    }

    public void closeCurrentWindow(){
        if(openedWindows.size > 0){
            GameWindow window = openedWindows.last();
            window.closeHandler();
        }
    }

    public void closeAll(){
        // Walks a snapshot so that closeHandler calls which take windows out of openedWindows do
        // not change the list being iterated.
        Queue<GameWindow> copy = new Queue<GameWindow>();
        for(GameWindow window: openedWindows){
            copy.addLast(window);
        }

        for(GameWindow window: copy){
            window.closeHandler();
        }

        // Clears both lists whatever the handlers did, dropping queued windows without opening
        // them, then sends code 3 with no window.
        openedWindows.clear();
        windowsQueue.clear();
        dispatch(3, null);
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public static WindowManager getInstance() {
        return instance;
    }
}

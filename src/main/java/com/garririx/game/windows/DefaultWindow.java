/*
 * Base window that adds shared styling, a close button in the title bar and closing on a touch
 * outside its bounds. The main constructor centres and colours the title and adds the close
 * button. It then pads the top by the packed title table's height and backs the content with the
 * skin's "window_background" drawable. Both the close button and an outside touch end in
 * closeHandler. The deprecated size constructors store a fixed width and height that replace the
 * preferred size while non-zero.
 */
package com.garririx.game.windows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.Storage;

/**
 * Основной абстрактный класс окна с простым функционалом по закрытию окна.
 */
public abstract class DefaultWindow extends GameWindow {
    /**
     * Static so the superclass constructor call can use it to fetch the skin; instance fields are
     * not yet initialised at that point.
     */
    protected static final Assets assets = Assets.getInstance();
    protected final Model model = Model.getInstance();
    protected final Commander comander = Commander.getInstance();
    protected final Storage storage = Storage.getInstance();
    protected final SoundSystem soundSystem = SoundSystem.getInstance();

    protected ImageButton closeButton;

    /**
     * Создаем окно с пустым заголовком.
     */
    public DefaultWindow() {
        this("");
    }

    /**
     * Создаем окно, назначаем стиль и задаем заголовок окну.
     * Окно закрывается нажатием вне его границ.
     *
     * @param title Текст заголовка окошка
     */
    public DefaultWindow(String title) {
        super(title, assets.getDefaultSkin());

        setMovable(false);
        setKeepWithinStage(false);
        getTitleLabel().setAlignment(Align.center);
        getTitleLabel().setColor(Color.valueOf("#F0E9CF"));
        addCloseButton();

        getTitleTable().pack();
        // The title table is packed first so its height already includes the close button; 4 px
        // adds a gap below it.
        padTop(getTitleTable().getHeight() + 4.0f);

        padLeft(0);
        padRight(0);
        padBottom(0);

        getContentTable().background(getSkin().getDrawable("window_background"));

        // Close the window on a touch outside its bounds.
        addListener(new InputListener() {
            // x and y are local to the window, so any value outside 0..width or 0..height lies
            // outside it. Returning true consumes every touch-down this listener receives, inside
            // or outside.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x < 0 || x > getWidth() || y < 0 || y > getHeight()) {
                    closeHandler();
                }
                return true;
            }
        });
    }

    /**
     * Создаем окно с заголовком и фиксированным размером.
     */
    @Deprecated
    public DefaultWindow(String title, int width, int height) {
        this(title);
        // Assigned only after this(title) returns, so during construction both are 0 and the
        // preferred size comes from the superclass.
        this.width = width;
        this.height = height;

        setSize(width, height);
    }

    /**
     * Создаем окно с фиксированным размером.
     */
    @Deprecated
    public DefaultWindow(int width, int height) {
        this("Title");
        this.width = width;
        this.height = height;

        setSize(width, height);
    }

    @Deprecated
    private float width, height;

    @Override
    public float getPrefWidth() {
        if (width != 0) {
            return width;
        } else {
            return super.getPrefWidth();
        }
    }

    @Override
    public float getPrefHeight() {
        if (height != 0) {
            return height;
        } else {
            return super.getPrefHeight();
        }
    }


    /**
     * Шорткат, чтобы поместить кнопку "close-btn"
     */
    public void addCloseButton() {
        Label wTitle = getTitleLabel();
        Table titleTable = getTitleTable();

        closeButton = new ImageButton(getSkin(), "close-btn");
        // Appended to the title table after the title label, so it sits to the right of the title.
        titleTable.add(closeButton).padRight(6.0f).padTop(6.0f).padBottom(4);
        closeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                closeHandler();
            }
        });
        // Cancelling the touch-down stops it from propagating further up to the window's own
        // listeners.
        closeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.cancel();
                return true;
            }
        });

        // With a centred title and only the label and button in the row, padding the label's left
        // by the button's width balances the row. This keeps the text centred across the whole
        // window rather than in the space left of the button.
        if (wTitle.getLabelAlign() == Align.center && titleTable.getChildren().size == 2)
            titleTable.getCell(wTitle).padLeft(closeButton.getWidth());
    }

}

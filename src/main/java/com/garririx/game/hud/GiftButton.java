/*
 * Animated HUD button that opens the gift selection window when clicked. The gift-icon animation
 * starts stopped, and a repeating timer restarts it from its first frame so it plays as a periodic
 * attention cue. A click does not open the window directly: it registers a one-shot listener for
 * the gift-list reply, then asks the server for the list, and the window opens only when that
 * reply arrives. The sprite draws at its own position and scale, so the setX, setY and setScale
 * overrides keep it matched with the actor.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Timer;
import com.garririx.domain.Model;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.gift.GiftSelectWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.packet.GamePacket;

import net.dermetfan.gdx.graphics.g2d.AnimatedSprite;

public class GiftButton extends Actor implements Disposable {

    private final Assets assets = Assets.getInstance();

    private AnimatedSprite animatedSprite;

    private Timer.Task animationTimer;

    public GiftButton() {

        TextureAtlas hudAtlas = assets.get("ui/hud.atlas");

        // Each frame lasts 1/22 of a second; with PlayMode.NORMAL the animation runs once and then
        // holds its last frame.
        Animation<TextureRegion> animation = new Animation<>(1 / 22f, assets.extractRegions(hudAtlas, "gift_icon"));

        animation.setPlayMode(Animation.PlayMode.NORMAL);

        this.animatedSprite = new AnimatedSprite(animation);

        animatedSprite.setCenterFrames(true);

        // A bottom-left origin makes scaling grow the sprite up and right from the actor's
        // position rather than around its centre.
        animatedSprite.setOrigin(0f, 0f);

        animatedSprite.stop();

        // Replays the animation after a 3-second delay and then every 8 seconds until dispose
        // cancels the task. Rewinding to time zero is needed because a NORMAL-mode animation would
        // otherwise stay on its final frame.
        animationTimer = Timer.schedule(new Timer.Task() {

            @Override
            public void run() {

                animatedSprite.setTime(0f);

                animatedSprite.play();

            }

        }, 3f, 8f);

        addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                MessageListener messageListener = new MessageListener() {

                    @Override
                    public void handleMessage(int messageId, Object messageData, GamePacket packet) {

                        WindowManager.getInstance().open(new GiftSelectWindow());

                        // The listener removes itself after the first reply, so each click opens
                        // at most one window.
                        Model.getInstance().removeListeners(this);

                    }

                };

                // The listener is registered before the request is sent, so a fast reply is not
                // missed.
                Model.getInstance().addListener(messageListener, Cmd.GiftList.getCode());

                Commander.getInstance().GetGiftList();

            }

        });

        // Uses the sprite's unscaled size; a later setScale changes the actor's scale, not this
        // size.
        setSize(animatedSprite.getWidth(), animatedSprite.getHeight());

    }

    @Override
    public void setScale(float scaleXY) {

        animatedSprite.setScale(scaleXY);

        super.setScale(scaleXY);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        animatedSprite.draw(batch, parentAlpha);

    }

    @Override
    public void dispose() {

        // Without this call the scheduled task keeps running after the button is discarded.
        animationTimer.cancel();

    }

    @Override
    public void setX(float x) {

        animatedSprite.setX(x);

        super.setX(x);

    }

    @Override
    public void setY(float y) {

        animatedSprite.setY(y);

        super.setY(y);

    }

}

/*
 * Window that starts an arena battle. The start button disables itself and sends the request. Only
 * an error reply is listened for: a failed arena start turns the button back on and opens a
 * warning. Other errors are ignored.
 */
package com.garririx.game.windows.arena;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;
import com.garririx.net.packet.GamePacket;

import packet.Base;

public class ArenaWindow extends DefaultWindow implements MessageListener {

    private TextButton startBtn;

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.arena"));

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial14, Color.valueOf("#F0E9CF"));
        // The description text gets the arena illusion name filled into its localized template.
        Label description = new Label(model.lang.format("window.arena.description", AvatarData.ARENA_ILLUSION_NAME), style);
        description.setWrap(true);
        description.setAlignment(Align.center);
        getContentTable().add(description).width(300f).pad(20f);

        startBtn = new TextButton(model.lang.get("window.arena.start"), getSkin(), "yellow-btn");
        startBtn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Disabling the button stops repeat requests while the first one is pending; only
                // the StartArenaFail error turns it back on.
                startBtn.setDisabled(true);
                comander.StartArenaBattle();
            }
        });
        getButtonTable().add(startBtn);
        getButtonTable().padBottom(6f);

        // Only Error messages reach handleMessage, and closeHandler removes the registration.
        model.addListener(this, Cmd.Error.getCode());
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        // Errors with any other code belong to other features and leave the window unchanged.
        if (Base.ErrorMsg.parseFrom(msg.getData()).getCode() != ErrorMessage.StartArenaFail) return;
        startBtn.setDisabled(false);
        // The warning opens on top, using the localized title, message and OK keys.
        WindowManager.getInstance().open(WarningWindow.create(WarningWindow.Type.WARNING, "window.arena", "window.arena.error", "window.confirm.ok"), true);
    }

    @Override
    public void closeHandler() {
        model.removeListeners(this);
        super.closeHandler();
    }
}

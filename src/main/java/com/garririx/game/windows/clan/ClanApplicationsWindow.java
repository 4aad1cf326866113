/*
 * Lists pending clan applications from a copied array. Each row accepts the applicant or deletes
 * the application and then removes itself from the window. An empty array shows a single "empty"
 * label instead.
 */
package com.garririx.game.windows.clan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.windows.DefaultWindow;

import packet.Clan;

public class ClanApplicationsWindow extends DefaultWindow {
    private final Array<Clan.ClanApplicationDto> applications;

    public ClanApplicationsWindow(Array<Clan.ClanApplicationDto> applications) {
        super("");
        // The array is copied, so later changes to the caller's array do not alter the rows built
        // at open.
        this.applications = new Array<>(applications);
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.clan.applications"));
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#F0E9CF"));
        Table main = new Table();
        main.defaults().space(6);
        getContentTable().add(main).expand().pad(10, 20, 10, 20);

        // Shown only when the array was empty at open; removing the last row later does not add
        // it.
        if (applications.isEmpty())
            main.add(new Label(model.lang.get("window.clan.applications.empty"), style));

        for (final Clan.ClanApplicationDto application : applications) {
            final Table line = new Table();
            line.defaults().space(6);
            line.add(new Label(application.getName() + " [" + application.getLevel() + "]", style)).width(180).left();

            TextButton accept = new TextButton(model.lang.get("window.clan.accept"), getSkin(), "yellow-btn");
            accept.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Accepting sends the applicant's avatar id, while refusing sends the
                    // application id.
                    comander.ClanActionTake(application.getAvatarId());
                    // The row is removed locally right after the request, without waiting for a
                    // server reply.
                    line.remove();
                }
            });
            line.add(accept);

            // The refuse button uses the red style from the shared Ui, while accept uses the
            // skin's yellow style.
            TextButton refuse = new TextButton(model.lang.get("window.clan.refuse"), assets.getUi().redButtonStyle);
            refuse.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    comander.ClanDeleteApplication(application.getId());
                    line.remove();
                }
            });
            line.add(refuse);
            main.add(line).row();
        }
    }
}

/*
 * Shows clan invitations with each clan's tag, name and energy entry price. Accepting first checks
 * the selected avatar's energy against the price, then sends the join request and runs
 * closeHandler. Refusing deletes that invitation and removes its row. A second constructor accepts
 * the server's invitation list message directly.
 */
package com.garririx.game.windows.clan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.windows.DefaultWindow;

import packet.Clan;

public class ClanInvitationsWindow extends DefaultWindow {
    private final Array<Clan.ClanInvitationDto> invitations;

    public ClanInvitationsWindow(Array<Clan.ClanInvitationDto> invitations) {
        super("");
        this.invitations = new Array<>(invitations);
    }

    public ClanInvitationsWindow(Clan.ClanInvitationList list) {
        // Turns the message's invitation list into an array and then into an Array, which the main
        // constructor copies again.
        this(new Array<>(list.getInvsList().toArray(new Clan.ClanInvitationDto[0])));
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.clan.invitations"));
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#F0E9CF"));
        Table main = new Table();
        main.defaults().space(6);
        getContentTable().add(main).expand().pad(10, 20, 10, 20);

        if (invitations.isEmpty())
            main.add(new Label(model.lang.get("window.clan.invitations.empty"), style));

        for (final Clan.ClanInvitationDto invitation : invitations) {
            // An invitation with no entry price is shown and checked as costing 0.
            final int price = invitation.hasEntryPrice() ? invitation.getEntryPrice() : 0;
            final Table line = new Table();
            line.defaults().space(6);
            line.add(new Label("[" + invitation.getTag() + "] " + invitation.getClanName(), style)).width(180).left();
            line.add(new Image(assets.getDrawable(assets.getCommonAtlas(), "energy_icon_small")));
            line.add(new Label(String.valueOf(price), style)).width(40);

            TextButton accept = new TextButton(model.lang.get("window.clan.accept"), getSkin(), "yellow-btn");
            accept.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Nothing is sent when checkEnergy returns false; the join goes through only
                    // when it returns true.
                    if (FinanceManager.checkEnergy(model.player.selectedAvatar, price)) {
                        comander.ClanActionJoin(invitation.getClanId());
                        // Once a join is sent, the whole window's closeHandler runs instead of
                        // removing just this row.
                        closeHandler();
                    }
                }
            });
            line.add(accept);

            TextButton refuse = new TextButton(model.lang.get("window.clan.refuse"), assets.getUi().redButtonStyle);
            refuse.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    comander.ClanDeleteInvitation(invitation.getId());
                    // Only this row is removed, so the other invitations stay open for an answer.
                    line.remove();
                }
            });
            line.add(refuse);
            main.add(line).row();
        }
    }
}

/*
 * Shows one clan: the slogan, a stats column, and a scrollable member list with scores. Masters
 * also get exclude buttons for others, an edit button and an applications button. The edit window
 * reports back through change(), which updates both the held clan and the slogan label. The
 * applications request is answered through handleMessage, which opens ClanApplicationsWindow with
 * the received list. Leaving goes through a confirmation warning, and the listener is removed on
 * close.
 */
package com.garririx.game.windows.clan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;

import packet.Clan;

public class ClanWindow extends DefaultWindow implements MessageListener, EditClanSloganWindow.ChangeSloganListener {
    private final WindowManager windowManager = WindowManager.getInstance();
    private final Clan.ClanDto clan;
    /**
     * Kept as a field so change() can replace the shown text without rebuilding the window.
     */
    private Label slogan;

    public ClanWindow(Clan.ClanDto clan) {
        super("");
        this.clan = clan;
    }

    @Override
    public void openHandler() {
        setTitle("[" + clan.getTag() + "] " + clan.getName());
        final AvatarData avatar = model.player.selectedAvatar;
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#F0E9CF"));
        Label.LabelStyle numStyle = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#EFD774"));

        Table info = new Table();
        info.defaults().space(4).left();
        slogan = new Label(clan.getDescription(), new Label.LabelStyle(assets.getFont().arial14, Color.WHITE));
        slogan.setWrap(true);
        info.add(slogan).width(220).colspan(2).padBottom(10).row();
        // keys and values are parallel arrays of five entries in the same order; adding a stat
        // means adding to both at the same position.
        String[] keys = {"window.clan.master", "window.clan.size", "window.clan.coffers", "window.clan.rating", "window.clan.enter_price"};
        Object[] values = {clan.getMaster().getName(), clan.getSize(), clan.getCoffers(), clan.getRating(), clan.getEnterPrice()};
        for (int i = 0; i < keys.length; i++) {
            info.add(new Label(model.lang.get(keys[i]), style)).width(120);
            // String.valueOf turns the master name and the numeric stats into label text alike.
            info.add(new Label(String.valueOf(values[i]), numStyle)).right().row();
        }

        Table members = new Table();
        members.defaults().space(4);
        for (final Clan.RatingDto member : clan.getTopList()) {
            members.add(new Label(member.getName() + " [" + member.getLevel() + "]", style)).width(150).left();
            members.add(new Label(String.valueOf(member.getScore()), numStyle)).width(50).right();
            // Exclude buttons appear only for a clan master, and never on the master's own row.
            if (avatar.isClanMaster() && member.getAvatarId() != avatar.id) {
                final TextButton exclude = new TextButton(model.lang.get("window.clan.exclude"), assets.getUi().redButtonStyle);
                exclude.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        comander.ClanActionExclude(member.getName());
                        // The button hides after the request, so the same member cannot be
                        // excluded twice from this window.
                        exclude.setVisible(false);
                    }
                });
                members.add(exclude);
            }
            members.row();
        }

        Table main = new Table();
        main.defaults().space(20).top();
        main.add(info);
        main.add(new ScrollPane(members)).height(220);
        getContentTable().add(main).expand().pad(10, 20, 10, 20);

        if (avatar.isClanMaster()) {
            TextButton edit = new TextButton(model.lang.get("window.edit_clan"), getSkin(), "yellow-btn");
            edit.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Passing this window as the listener is how EditClanSloganWindow's change()
                    // call reaches back into it.
                    windowManager.open(new EditClanSloganWindow(clan, ClanWindow.this), true);
                }
            });
            getButtonTable().add(edit);
            TextButton applications = new TextButton(model.lang.get("window.clan.applications"), getSkin(), "yellow-btn");
            applications.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only sends the request; the reply arrives as ClanApplicationList in
                    // handleMessage.
                    comander.GetClanApplicationList();
                }
            });
            getButtonTable().add(applications);
        }
        TextButton leave = new TextButton(model.lang.get("window.clan.leave"), assets.getUi().redButtonStyle);
        leave.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The energy to be lost is the avatar's energy times CLAN_LEAVE_ENERGY_PERCENT,
                // cut to a whole number.
                String text = model.lang.format("window.clan.leave.message", (int) (avatar.energy * FinanceManager.CLAN_LEAVE_ENERGY_PERCENT));
                windowManager.open(new WarningWindow(WarningWindow.Type.WARNING, model.lang.get("window.clan.leave"), text, model.lang.get("window.confirm.yes"), new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        comander.ClanActionLeave(avatar.name);
                        // After leaving, every window is closed, this one included, since its clan
                        // data no longer applies.
                        windowManager.closeAll();
                    }
                }), true);
            }
        });
        getButtonTable().add(leave);
        getButtonTable().padBottom(6);

        // Registers for ClanApplicationList replies to the applications button; closeHandler
        // removes the registration.
        model.addListener(this, Cmd.ClanApplicationList.getCode());
    }

    @Override
    public void change(String slogan, boolean autoApproval) {
        // Both the held clan object and the label are updated, so they match the edited values.
        clan.setDescription(slogan).setAutoApproval(autoApproval);
        this.slogan.setText(slogan);
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        Clan.ClanApplicationList list = Clan.ClanApplicationList.parseFrom(msg.getData());
        // Each reply opens a new applications window built from a copy of the received list.
        windowManager.open(new ClanApplicationsWindow(new Array<>(list.getAppsList().toArray(new Clan.ClanApplicationDto[0]))), true);
    }

    @Override
    public void closeHandler() {
        // Listeners are removed before the parent closes, so a late reply cannot open a window
        // from a closed one.
        model.removeListeners(this);
        super.closeHandler();
    }
}

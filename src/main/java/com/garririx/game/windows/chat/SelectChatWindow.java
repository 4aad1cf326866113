/*
 * Builds a chat-picker dialog with up to four image buttons (general, the selected avatar's
 * faction, clan, and admin for admins) in a first row and a wrapped description label under each
 * in a second row. Each button's listener asks the Commander singleton to join the matching chat,
 * whose id it looks up in Storage, and then closes the window. Everything is built in openHandler,
 * so the faction, clan and admin state are read from the selected avatar each time the window
 * opens.
 */
package com.garririx.game.windows.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Component;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.net.Commander;
import com.garririx.storage.Storage;

import packet.Static;

public class SelectChatWindow extends DefaultWindow {
	private static final Storage storage = Storage.getInstance();
	private static final Model model = Model.getInstance();
	private final Commander commander = Commander.getInstance();
	/**
	 * The atlas is loaded from the inherited assets when the window is constructed, so it must
	 * already be loaded by then.
	 */
	private TextureAtlas atlas = assets.get("ui/common.atlas");
	
    public SelectChatWindow() {
        super("");
    }
    
    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.select_chat"));
        getContentTable().pad(20);
        getContentTable().defaults().space(10);
        
        //general chat
        ImageButton comChatBtn = Component.getImageButton(atlas, "com_chat_bnt");
        comChatBtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The general chat id is read from storage at click time, not when the window
				// opens.
				commander.ChatActionJoin(storage.chat.getGeneral().getId());
				closeHandler();
			}
		});
        getContentTable().add(comChatBtn).expand();
        
        //fraction chat
        AvatarData avatarData = model.player.selectedAvatar;
		// The faction is resolved from the avatar's fractionId and captured by the listener below,
		// so the click joins the chat of the faction that was current when the window opened.
		Static.StaticFaction fraction = storage.faction.get(avatarData.fractionId);
		boolean isOseon = storage.faction.isOseon(fraction.getCode());
        // Only two button images exist: an Oseon faction code picks the Oseon one, and any other
        // code falls back to the Wayland image.
        ImageButton fractionChatBtn = Component.getImageButton(atlas, isOseon ? "oseon_chat_btn" : "wayland_chat_btn");
        fractionChatBtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				commander.ChatActionJoin(storage.chat.getFraction(fraction).getId());
				closeHandler();
			}
		});
        getContentTable().add(fractionChatBtn).expand();
        
        //clan chat
        ImageButton clanChatBtn = Component.getImageButton(atlas, "clan_chat_btn");
        clanChatBtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				commander.ChatActionJoin(storage.chat.getClan().getId());
				closeHandler();
			}
		});
        getContentTable().add(clanChatBtn).expand();
        // An avatar with clanId 0 has no clan, so the button is disabled and its click never sends
        // a join request.
        clanChatBtn.setDisabled(avatarData.clanId == 0);
        
        //admin chat
        if(avatarData.isAdmin()){
        	ImageButton adminChatBtn = Component.getImageButton(atlas, "admin_chat_btn");
        	adminChatBtn.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					commander.ChatActionJoin(storage.chat.getAdmin().getId());
					closeHandler();
				}
			});
        	getContentTable().add(adminChatBtn).expand();
        }
        
        // This ends the button row, so each description added below lands in the same column as
        // its button, in the same order.
        getContentTable().row();
        
        //general description
        Label generalChatDescription = new Label(model.lang.get("window.select_chat.description.general"), new Label.LabelStyle(assets.getFont().arialBold16, Color.WHITE));
        // Wrapping with fill() below lets long text break to the column width instead of widening
        // the whole table.
        generalChatDescription.setWrap(true);
        generalChatDescription.setAlignment(Align.center);
        getContentTable().add(generalChatDescription).fill().top();
        
        //fraction description
        Label fractionChatDescription = new Label(model.lang.format("window.select_chat.description.fraction", fraction.getName()), new Label.LabelStyle(assets.getFont().arialBold16, Color.WHITE));
        fractionChatDescription.setWrap(true);
        fractionChatDescription.setAlignment(Align.center);
        getContentTable().add(fractionChatDescription).fill().top();
        
        //clan description
        Label clanChatDescription = new Label(model.lang.format("window.select_chat.description.clan", fraction.getName()), new Label.LabelStyle(assets.getFont().arialBold16, Color.WHITE));
        clanChatDescription.setWrap(true);
        clanChatDescription.setAlignment(Align.center);
        getContentTable().add(clanChatDescription).fill().top();
        
        //admin description
        if(avatarData.isAdmin()){
        	Label adminChatDescription = new Label("Чат админов", new Label.LabelStyle(assets.getFont().arialBold16, Color.WHITE));
        	adminChatDescription.setWrap(true);
        	adminChatDescription.setAlignment(Align.center);
        	getContentTable().add(adminChatDescription).fill().top();
        }
    }
    
    @Override
    public void closeHandler() {
        super.closeHandler();
    }
}

/*
 * Filters the selected avatar's pending clan invitations and applications against those already
 * shown, and opens one window listing the new ones. Each event method walks the avatar's list,
 * drops entries whose tag or name was seen before, and records the rest in this manager's sets. It
 * then hands the remaining list to a window and empties the list. The sets are never cleared, so
 * an entry is shown at most once while this manager lives.
 */
package com.garririx.game.managers;

import com.badlogic.gdx.utils.ObjectSet;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.clan.ClanApplicationsWindow;
import com.garririx.game.windows.clan.ClanInvitationsWindow;

import java.util.Iterator;

import packet.Clan;

public class ClanManager {

	private final WindowManager windowManager;
	private final Model model;

	/**
	 * Invitations are keyed by clan tag, so two invitations carrying the same tag count as one.
	 */
	private final ObjectSet<String> invitations = new ObjectSet<>();
	private final ObjectSet<String> applications = new ObjectSet<>();

	public ClanManager() {
		windowManager = WindowManager.getInstance();
		model = Model.getInstance();
	}

	public void eventInvitationsClan() {
		AvatarData avatarData = model.player.selectedAvatar;
		// Nothing is processed during the tutorial, so pending entries stay in the list until a
		// later call after it ends.
		if (avatarData.invitationsClan.notEmpty() && !avatarData.inTutorial()) {
			for (Iterator<Clan.ClanInvitationDto> iterator = avatarData.invitationsClan.iterator(); iterator.hasNext(); ) {
				Clan.ClanInvitationDto ic = iterator.next();
				if (invitations.contains(ic.getTag())) {
					avatarData.invitationsClan.removeValue(ic, true);
				} else {
					invitations.add(ic.getTag());
				}
			}

			if (avatarData.invitationsClan.notEmpty()) {
				ClanInvitationsWindow clanInvitationsWindow = new ClanInvitationsWindow(avatarData.invitationsClan);
				windowManager.open(clanInvitationsWindow, true);
				avatarData.invitationsClan.clear();
			}
		}
	}

	public void eventApplicationsClan() {
		AvatarData avatarData = model.player.selectedAvatar;
		if (avatarData.applicationsClan.notEmpty() && !avatarData.inTutorial()) {
			for (Iterator<Clan.ClanApplicationDto> iterator = avatarData.applicationsClan.iterator(); iterator.hasNext(); ) {
				Clan.ClanApplicationDto ic = iterator.next();
				if (applications.contains(ic.getName())) {
					avatarData.applicationsClan.removeValue(ic, true);
				} else {
					applications.add(ic.getName());
				}
			}
			if (avatarData.applicationsClan.notEmpty()) {
				ClanApplicationsWindow clanApplicationsWindow = new ClanApplicationsWindow(avatarData.applicationsClan);
				windowManager.open(clanApplicationsWindow, true);
				avatarData.applicationsClan.clear();
			}
		}
	}
}

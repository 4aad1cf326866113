/*
 * Takes one faction-1 avatar through the clan screens in name order, each test building on the
 * last: it refuses its one invitation, joins and leaves bot clans, founds a clan, handles two
 * applications, edits the clan, invites and excludes a member, and hands over mastership; then a
 * second avatar accepts an invitation and four requests are refused. The clans, clan and
 * invitations helpers each clear a volatile field, send a request and wait for the listener to
 * fill it again. me, refused and the avatar's clan carry state from one test to the next.
 */
package com.garririx.clan;

import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;
import com.garririx.net.ServerTest;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.List;

import packet.Clan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A player's way through the clans, in order: one avatar from the list to leading its own clan, then a recruit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClanTest extends ServerTest {
    static AvatarData me;
    /**
     * Name of the applicant refused in g; i invites it and j excludes it again.
     */
    static String refused;
    static volatile Clan.ClanList list;
    static volatile Clan.ClanDto clan;
    static volatile Clan.ClanInvitationList invitations;

    @BeforeClass
    public static void enter() {
        model.addListener((c, d, m) -> list = Clan.ClanList.parseFrom(m.getData()), Cmd.ClanList.getCode());
        model.addListener((c, d, m) -> clan = Clan.ClanDto.parseFrom(m.getData()), Cmd.ClanData.getCode());
        model.addListener((c, d, m) -> invitations = Clan.ClanInvitationList.parseFrom(m.getData()), Cmd.ClanInvitationList.getCode());
        me = play("Leader", 1);
    }

    static List<Clan.ClanDto> clans() {
        // Cleared first so that the await waits for this request's reply rather than returning an
        // earlier list; clan and invitations work the same way.
        list = null;
        commander.GetClanList();
        await(() -> list != null);
        return list.getClansList();
    }

    static Clan.ClanDto clan(long id) {
        clan = null;
        commander.GetClanData(id);
        await(() -> clan != null);
        return clan;
    }

    static List<Clan.ClanInvitationDto> invitations() {
        invitations = null;
        commander.GetClanInvitationList();
        await(() -> invitations != null);
        return invitations.getInvsList();
    }

    static Clan.ClanDto botClan(boolean auto) {
        // First faction-1 clan with the given auto-approval flag; get throws if there is none.
        return clans().stream().filter(c -> c.getFractionId() == 1 && c.getAutoApproval() == auto).findFirst().get();
    }

    static void leave() {
        commander.ClanActionLeave(me.name);
        await(() -> me.clanId == 0);
    }

    @Test
    public void a_theListShowsClansOfBothFactionsWithTheirMasters() {
        List<Clan.ClanDto> all = clans();
        assertTrue(all.stream().anyMatch(c -> c.getFractionId() == 1) && all.stream().anyMatch(c -> c.getFractionId() == 2));
        assertTrue(all.stream().allMatch(c -> c.getMaster() != null && c.getSize() > 0));
    }

    @Test
    public void b_anInvitationIsRefused() {
        // The list is requested again right after the delete with no wait between, so the check
        // needs the server to handle the delete first.
        commander.ClanDeleteInvitation(invitations().get(0).getId());
        assertTrue(invitations().isEmpty());
    }

    @Test
    public void c_anAutoApprovingClanTakesAnApplicationAtOnce() {
        Clan.ClanDto c = botClan(true);
        int energy = me.energy;
        commander.ClanActionApplication(c.getTag());
        await(() -> me.clanId == c.getId());
        assertEquals(energy - c.getEnterPrice(), me.energy);
    }

    @Test
    public void d_leavingCostsSeventyPercentOfTheEnergy() {
        int energy = me.energy;
        leave();
        // The cost is the energy times CLAN_LEAVE_ENERGY_PERCENT, truncated by the int cast.
        assertEquals(energy - (int) (energy * FinanceManager.CLAN_LEAVE_ENERGY_PERCENT), me.energy);
    }

    @Test
    public void e_aBotMasterTakesAnApplication() {
        Clan.ClanDto c = botClan(false);
        commander.ClanActionApplication(c.getTag());
        await(() -> me.clanId == c.getId());
        leave();
    }

    @Test
    public void f_aNewClanNeedsAFreeTagCostsCrystalsAndMakesTheMaster() {
        int crystals = model.player.crystals;
        commander.ClanActionCreate(botClan(true).getTag(), "Sky Hawks", 7, "Fly high");
        // An existing clan's tag is refused with error 310 and costs nothing, since the crystals
        // are measured from before this attempt.
        awaitError(310);
        commander.ClanActionCreate("SKY", "Sky Hawks", 7, "Fly high");
        await(() -> me.clanId > 0 && model.player.crystals == crystals - FinanceManager.PRICE_CREATE_CLAN);
        assertTrue(me.isClanMaster());
    }

    @Test
    public void g_theMasterTakesOneApplicationAndRefusesTheOther() {
        // Two applications are awaited; the second one's name is kept in refused.
        await(() -> me.applicationsClan.size == 2);
        refused = me.applicationsClan.get(1).getName();
        commander.ClanActionTake(me.applicationsClan.get(0).getAvatarId());
        commander.ClanDeleteApplication(me.applicationsClan.get(1).getId());
        // Size 2 is the master plus the taken applicant; as in b, this relies on the commands
        // being handled before the data request.
        assertEquals(2, clan(me.clanId).getSize());
    }

    @Test
    public void h_theMasterChangesTheSloganAndAutoApproval() {
        commander.ClanChangeDescription("Fly higher");
        commander.ClanChangeAutoApproval(true);
        Clan.ClanDto c = clan(me.clanId);
        assertEquals("Fly higher", c.getDescription());
        assertTrue(c.getAutoApproval());
    }

    @Test
    public void i_anInvitedBotJoins() {
        commander.ClanActionInvate(refused);
        // clan(...) inside the await sends a fresh data request on every poll.
        await(() -> clan(me.clanId).getSize() == 3);
    }

    @Test
    public void j_theMasterExcludesAMember() {
        commander.ClanActionExclude(refused);
        await(() -> clan(me.clanId).getSize() == 2);
    }

    @Test
    public void k_whenTheMasterLeavesAMemberLeadsTheClan() {
        long id = me.clanId;
        leave();
        assertFalse(me.isClanMaster());
        // Mastership passes to someone other than the avatar that left.
        assertNotEquals(me.name, clan(id).getMaster().getName());
    }

    @Test
    public void l_aClanCostsMoreCrystalsThanAreLeft() {
        commander.ClanActionCreate("NEW", "New Clan", 5, "");
        // A second clan fails with TransactionFail once f has spent PRICE_CREATE_CLAN crystals.
        awaitError(ErrorMessage.TransactionFail);
    }

    @Test
    public void m_aNewAvatarAcceptsItsInvitation() {
        AvatarData recruit = play("Recruit", 1);
        // The new avatar's first invitation gives both the clan to join and the entry price taken
        // from its energy.
        Clan.ClanInvitationDto inv = invitations().get(0);
        int energy = recruit.energy;
        commander.ClanActionJoin(inv.getClanId());
        await(() -> recruit.clanId == inv.getClanId());
        assertEquals(energy - inv.getEntryPrice(), recruit.energy);
    }

    @Test
    public void n_refusals() {
        commander.ClanActionApplication(clans().stream().filter(c -> c.getFractionId() == 2).findFirst().get().getTag());
        awaitError(ErrorMessage.ClanApplicationFail);
        commander.ClanActionJoin(botClan(true).getId());
        awaitError(ErrorMessage.ClanJoinFail);
        commander.ClanActionInvate("Leader");
        awaitError(ErrorMessage.ClanInviteFail);
        commander.ClanActionTake(me.id);
        awaitError(ErrorMessage.ClanTakeFail);
    }
}

package com.garririx.net;

import java.util.Arrays;
import java.util.List;

/**
 * Numeric error codes are compared by value, so each constant must keep a distinct number.
 * PlayerCreateFail sits among the low codes with SessionNotFound and UserDisconnected, not with
 * the other player codes.
 */
public class ErrorMessage {
    public static final int SessionNotFound = 5;
    public static final int UserDisconnected = 7;
    public static final int EmptyMessage = 100;
    public static final int NotAuthenticated = 101;
    public static final int AlreadyAuthenticated = 102;
    public static final int PlayerNotFound = 110;
    public static final int PlayerCreateFail = 3;
    public static final int PlayerUpdateFail = 120;
    public static final int AvatarCreateFail = 121;
    public static final int AvatarsNotFound = 122;
    public static final int AvatarDoubleAuthorization = 123;
    public static final int GameNotFound = 140;
    public static final int UnitCreateFail = 150;
    public static final int UnitUpgradeFail = 152;           //Произошла ошибка при апгрейде юнита
    public static final int TransactionFail = 306;           //Ошибка запроса / Недостаточно средств для совершения покупки 
    public static final int ClanSearchFail = 320;            //Ошибка поиска клана 
    public static final int ClanApplicationFail = 313;       //Ошибка отправки заявки
    public static final int ClanJoinFail = 315;              //Ошибка вступления в клан
    public static final int ClanInviteFail = 311;
    public static final int ClanTakeFail = 318;              //Ошибка захвата силами клана
    public static final int AvatarAttackFail = 180;
    public static final int AvatarAttackLevelFail = 181;    
    public static final int AvatarAttackGuardianshipFail = 182;   //Ошибка отправки. Действует защита от атаки
    public static final int AvatarAttackLockFail = 188;           //Ошибка атаки. Объект находится под атакой
    public static final int BattleJoinFaile = 189;                //Ошибка подключения к битве
    public static final int PlayerTokenNotValid = 111;            //Ошибка аутенфикации. Вход произведен с другого устройства. 
    public static final int AvatarAttackIPFail = 190;	  //Ошибка атаки. Атака с одного IP адреса
    public static final int AvatarAttackMAFail = 192;     //Ошибка атаки. Противник слишком далеко
    public static final int GateNeedUnitsFail = 243;
    public static final int GateTimeoutFail = 244;
    public static final int StartArenaFail = 410;
    public static final int PlayerUpdateEmailFail = 129;
    
    /**
     * Built with Arrays.asList, so the list is fixed-size: add and remove throw
     * UnsupportedOperationException. Membership is by Integer value, so a new code joins only if
     * listed here. Some codes are left out, for example GateTimeoutFail and AvatarAttackLevelFail.
     */
    public final static List<Integer> NON_DISPLAYED = Arrays.asList(
        AvatarDoubleAuthorization,
        PlayerNotFound, 
        PlayerTokenNotValid,
        AvatarCreateFail, 
        UnitCreateFail,
        AvatarAttackGuardianshipFail, 
        AvatarAttackLockFail,
        TransactionFail,
        ClanSearchFail,
        ClanInviteFail, 
        ClanTakeFail, 
        ClanJoinFail, 
        ClanApplicationFail,
        UnitUpgradeFail,
        GateNeedUnitsFail,
        AvatarAttackIPFail,
        StartArenaFail,
        AvatarAttackMAFail,
        BattleJoinFaile,
        AvatarsNotFound,
        PlayerUpdateEmailFail
    );
}

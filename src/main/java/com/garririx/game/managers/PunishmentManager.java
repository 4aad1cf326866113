/*
 * Builds an error window that describes either a ban or a chat mute from a punishment record, with
 * its end time formatted by TimeUtils and the stated reason appended.
 */
package com.garririx.game.managers;

import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.warning.WarningWindow;

import packet.Punishment;

public class PunishmentManager {

    public static WarningWindow createWindow(Punishment.PunishmentDto punishmentDto) {

        // Only code 1 counts as a ban; every other code gets the mute text. Both texts are built
        // before one is chosen.
        boolean isBan = punishmentDto.getCode() == 1;

        String textMute = "Вы получили кляп до " + TimeUtils.convertTime(punishmentDto.getEndTime()) + " и не можете писать в чат." +
                "\nПричина: " + punishmentDto.getDescription();
        String textBan = "Персонаж забанен до " + TimeUtils.convertTime(punishmentDto.getEndTime()) + "." +
                "\n Причина: " + punishmentDto.getDescription();


        return new WarningWindow(WarningWindow.Type.ERROR, "Наказание", isBan ? textBan : textMute, "Закрыть");
    }

}

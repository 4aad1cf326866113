/*
 * Holds one battle marker: its id, start time, position and the two avatars involved.
 */
package com.garririx.domain.avatar;

import java.util.Date;

public class BattleMarkData {

    public long id;
    public Date timeStart;
    public int position;
    public AvatarData avatar1;
    public AvatarData avatar2;

}

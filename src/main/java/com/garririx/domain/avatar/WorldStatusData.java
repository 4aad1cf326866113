/*
 * Answers from the server's per-faction status list whether a faction is occupied.
 */
package com.garririx.domain.avatar;

import java.util.List;

import packet.Fraction;

public class WorldStatusData {

    public List<Fraction.FractionStatusDto> fractionStatus;

    public boolean fractionIsOccupied(long factionId) {
        // A missing list or an id with no entry counts as not occupied; the first matching entry
        // decides.
        if (fractionStatus == null) {
            return false;
        }

        for (Fraction.FractionStatusDto status : fractionStatus) {
            if (status.getFractionId() == factionId) {
                return status.getIsOccupied();
            }
        }
        return false;
    }
}

/*
 * Pairs a faction id with its invader count; both boxed fields may be null.
 */
package com.garririx.domain.avatar;

public class FractionStatusData {

    public Long fractionId;
    public Integer numInvaders;
}

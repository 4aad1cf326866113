/*
 * Record of a store transaction tied to a player id, with a processed flag; GamePurchaseObserver
 * saves new ones as unprocessed.
 */
package com.garririx.payment;

import com.badlogic.gdx.pay.Transaction;

public class PlayerTransaction {

    public Long playerId;
    public Transaction transaction;
    public Boolean processed;

    public PlayerTransaction() {
    }

    public PlayerTransaction(Long playerId, Transaction transaction, Boolean processed) {
        this.playerId = playerId;
        this.transaction = transaction;
        this.processed = processed;
    }
}

/*
 * Process-wide singleton that registers each bank position from storage as a consumable store
 * offer. It then installs the purchase manager with a GamePurchaseObserver bound to this instance.
 * getManager returns null until init has run.
 */
package com.garririx.payment;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.garririx.storage.Storage;
import com.garririx.storage.bank.BankStorage;

import packet.Static;

/**
 * Wrapper for {@link PurchaseManager}
 */
public class Billing {

    private static final Billing INSTANCE = new Billing();

    private PurchaseManager manager;

    /**
     * Read when the singleton is created, that is, when the Billing class is first initialized.
     */
    private BankStorage bankStorage = Storage.getInstance().bank;
    private PurchaseManagerConfig config = new PurchaseManagerConfig();

    public void init(PurchaseManager manager) {
        this.manager = manager;
        for (Static.StaticBankPosition bankPosition : bankStorage.getAll()) {
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(bankPosition.getItemId()));
        }
        // The final true asks the manager to fetch offer information as part of install.
        manager.install(new GamePurchaseObserver(this), config, true);
    }

    public PurchaseManager getManager() {
        return manager;
    }

    public PurchaseManagerConfig getConfig() {
        return config;
    }

    public static Billing getInstance() {
        return INSTANCE;
    }
}

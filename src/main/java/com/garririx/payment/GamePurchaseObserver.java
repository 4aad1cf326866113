/*
 * Receives store callbacks from the purchase manager that Billing installs. Install errors,
 * restore errors and cancellations are only logged. A purchase error is logged and also asks the
 * manager to restore purchases. Restored transactions take the same path as new purchases: each
 * one with a non-empty order id is posted to the libGDX render thread. There it is saved locally
 * as unprocessed with the current player id, then sent to the server through Commander.
 */
package com.garririx.payment;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.garririx.domain.Model;
import com.garririx.game.utils.LocalSettings;
import com.garririx.game.utils.StringUtils;
import com.garririx.net.Commander;

public class GamePurchaseObserver implements PurchaseObserver {

    private final static String TAG = GamePurchaseObserver.class.getSimpleName();

    private Commander commander;
    private Model model;
    private Billing billing;
    private LocalSettings settings;

    /**
     * The singletons are captured at construction, so they must exist before Billing.init creates
     * the observer.
     */
    public GamePurchaseObserver(Billing billing) {
        commander = Commander.getInstance();
        model = Model.getInstance();
        settings = LocalSettings.getInstance();
        this.billing = billing;
    }

    @Override
    public void handleInstall() {
        Gdx.app.log(TAG, "handleInstall");
    }

    @Override
    public void handleInstallError(Throwable e) {
        Gdx.app.error(TAG, "handleInstallError: " + e.getMessage());
    }

    @Override
    public void handleRestore(Transaction[] transactions) {
        Gdx.app.log(TAG, "handleRestore");
        for (int i = 0; i < transactions.length; i++) {
            handlePurchase(transactions[i]);
        }
    }

    @Override
    public void handleRestoreError(Throwable e) {
        Gdx.app.error(TAG, "handleRestoreError: " + e.getMessage());
    }

    @Override
    public void handlePurchase(final Transaction transaction) {
        // A transaction without an order id is logged and dropped; it is neither saved nor sent.
        if (StringUtils.isNullOrEmpty(transaction.getOrderId())) {
            Gdx.app.error(TAG, "handlePurchase orderId of transaction  is empty");
        } else {
            // Model and settings are read on the render thread, and the player id is taken when
            // the runnable runs, not when the callback fires.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // The transaction is saved as unprocessed before it is sent.
                    settings.saveTransaction(new PlayerTransaction(model.player.id, transaction, false));
                    commander.sendTransaction(transaction);
                }
            });
        }
    }

    @Override
    public void handlePurchaseError(Throwable e) {
        Gdx.app.error(TAG, "handlePurchaseError: " + e.getMessage());
        // Results of the restore come back through handleRestore and are then saved and sent like
        // new purchases.
        billing.getManager().purchaseRestore();
    }

    @Override
    public void handlePurchaseCanceled() {
        Gdx.app.error(TAG, "handlePurchaseCanceled");
    }

}

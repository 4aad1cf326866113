// Stand-in for the store's billing service behind gdx-pay's PurchaseManager: no purchase is ever paid.
package stubs.billing;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.garririx.storage.Storage;

import java.util.Date;

import packet.Static;

public class StubPurchaseManager implements PurchaseManager {

    private PurchaseObserver observer;

    @Override
    public String storeName() {
        return "stub";
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public void purchase(String identifier) {
        // Every purchase fails at once through handlePurchaseError in this stub, unlike a
        // store-backed PurchaseManager, where a purchase goes through the store's payment flow.
        observer.handlePurchaseError(new GdxPayException("payment declined: " + identifier));
    }

    @Override
    public void purchaseRestore() {
        observer.handleRestore(new Transaction[0]);
    }

    @Override
    public Information getInformation(String identifier) {
        for (Static.StaticBankPosition p : Storage.getInstance().bank.getAll())
            if (p.getItemId().equals(identifier))
                return Information.newBuilder().localName(p.getTitle()).localPricing(p.getPrice() + " RUB").build();
        return Information.UNAVAILABLE;
    }

    /** For tests only: the store reports a paid purchase of the item. */
    public Transaction pay(String identifier, String orderId) {
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setOrderId(orderId);
        transaction.setStoreName(storeName());
        transaction.setPurchaseTime(new Date());
        observer.handlePurchase(transaction);
        return transaction;
    }
}

/*
 * Domain record of one in-app purchase: product id, order id, purchase token and purchase time. It
 * converts from Google Play Billing purchases and to and from the Realm PurchaseDB. The four
 * fields are copied one to one, so a purchase comes back from storage with the same values.
 */
package pl.cysator.deepandroid.common.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.cysator.deepandroid.database.model.PurchaseDB;

public class Purchase {

    private String productID;

    private String orderId;

    private String purchaseToken;

    private Date purchaseDate;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * Only builds the PurchaseDB object; storing it in Realm is left to the caller.
     */
    public PurchaseDB toDBPurchase() {
        PurchaseDB purchaseDB = new PurchaseDB();
        purchaseDB.setProductID(getProductID());
        purchaseDB.setOrderId(getOrderId());
        purchaseDB.setPurchaseToken(getPurchaseToken());
        purchaseDB.setPurchaseDate(getPurchaseDate());
        return purchaseDB;
    }

    public static Purchase fromDBPurchase(PurchaseDB purchaseDB) {
        Purchase purchase = new Purchase();
        purchase.setProductID(purchaseDB.getProductID());
        purchase.setOrderId(purchaseDB.getOrderId());
        purchase.setPurchaseToken(purchaseDB.getPurchaseToken());
        purchase.setPurchaseDate(purchaseDB.getPurchaseDate());
        return purchase;
    }

    /**
     * The product id comes from getSku. getPurchaseTime, in milliseconds since the epoch, is
     * wrapped in a Date.
     */
    public static Purchase fromTransactionDetails(com.android.billingclient.api.Purchase transactionDetails) {
        Purchase purchase = new Purchase();
        purchase.setProductID(transactionDetails.getSku());
        purchase.setOrderId(transactionDetails.getOrderId());
        purchase.setPurchaseToken(transactionDetails.getPurchaseToken());
        purchase.setPurchaseDate(new Date(transactionDetails.getPurchaseTime()));
        return purchase;
    }

    /**
     * Overload for a whole list. It keeps the billing library's order and returns an empty list
     * for an empty input.
     */
    public static List<Purchase> fromTransactionDetails(List<com.android.billingclient.api.Purchase> purchases) {
        List<Purchase> myPurchases = new ArrayList<>();
        for (com.android.billingclient.api.Purchase purchase : purchases) {
            myPurchases.add(fromTransactionDetails(purchase));
        }
        return myPurchases;
    }

}

/*
 * Stores the details of one purchase as a Realm row: product id, order id, purchase token and
 * purchase date. BookDB and SeriesDB point to it through their purchase link.
 */
package pl.cysator.deepandroid.database.model;

import io.realm.RealmObject;

import java.util.Date;

public class PurchaseDB extends RealmObject {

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
}

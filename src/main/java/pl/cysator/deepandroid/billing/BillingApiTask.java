/*
 * A deferred billing call that makeBillingOperation runs once connected.
 */
package pl.cysator.deepandroid.billing;

interface BillingApiTask {

    void doOperation();
}

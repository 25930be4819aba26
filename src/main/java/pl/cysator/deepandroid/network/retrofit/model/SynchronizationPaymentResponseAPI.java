/*
 * Payment synchronization response: Gson fills status from the JSON key "statue", and getStatus
 * returns it, or null when the key is absent.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class SynchronizationPaymentResponseAPI {

	@SerializedName("statue") private String status;

	public String getStatus() {
		return status;
	}

}

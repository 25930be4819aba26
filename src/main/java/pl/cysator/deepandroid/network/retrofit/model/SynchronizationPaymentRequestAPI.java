/*
 * Request body for payment synchronization: Gson writes the purchase ID list under "inapp_ids" and
 * the system version string under "system_version".
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SynchronizationPaymentRequestAPI {

	@SerializedName("inapp_ids") private List<String> inappIds;

	@SerializedName("system_version") private String systemVersion;

	/**
	 * The list reference is stored as given, not copied, so changes the caller makes before
	 * serialization appear in the body.
	 */
	public SynchronizationPaymentRequestAPI(List<String> receiptList, String osVersion) {
		this.inappIds = receiptList;
		systemVersion = osVersion;
	}

}

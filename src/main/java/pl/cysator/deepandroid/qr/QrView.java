package pl.cysator.deepandroid.qr;

import pl.cysator.deepandroid.base.BaseView;

/**
 * Interface for QR code handler
 */
public interface QrView extends BaseView {

	/**
	 * Shows details of reader group
	 * @param bookId book ID
	 * @param unitId unit ID
	 * @param groupId group ID
	 */
	void showGroupDetails(long bookId, long unitId, long groupId);

	/**
	 * Invoke resume for camera preview
	 */
	void resumeCameraPreview();

	/**
	 * Shows dialog which allows to redirect to QR code embed web page
	 * @param url web page url
	 */
	void showDialogWithWebViewRedirection(String url);

	/**
	 * Shows information dialog that scanned QR is incorrect
	 */
	void showWrongQrCodeDialog();

	/**
	 * Shows book in catalog
	 * @param catalogId catalog ID
	 * @param bookId book ID
	 */
	void showBookInCatalog(long catalogId, long bookId);

}

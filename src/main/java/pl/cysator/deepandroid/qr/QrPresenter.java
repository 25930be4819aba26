/*
 * Presenter contract for the QR screen; the view passes each scanned string to onQrCodeScanned.
 */
package pl.cysator.deepandroid.qr;

import pl.cysator.deepandroid.base.BasePresenter;

/**
 * Presents QR code logic
 */
public interface QrPresenter extends BasePresenter<QrView> {

	void onQrCodeScanned(String qrContent);

}

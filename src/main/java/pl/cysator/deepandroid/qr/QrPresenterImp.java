package pl.cysator.deepandroid.qr;

import android.webkit.URLUtil;

import javax.inject.Inject;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.Constants;
import pl.cysator.deepandroid.general.DataProvider;

public class QrPresenterImp extends BasePresenterImp<QrView> implements QrPresenter {

	@Inject DataProvider dataProvider;

	/**
	 * @see QrPresenter#onQrCodeScanned(String)
	 */
	@Override public void onQrCodeScanned(String qrContent) {
		try {
			// The deep-link prefix's length is dropped, whatever those characters are. Shorter or
			// null content throws and ends in the wrong-code dialog.
			String[] elements = qrContent.substring(Constants.DEEP_LINK_PREFIX.length()).split(Constants.DEEP_LINK_SEPARATOR);
			// Needs exactly 6 parts. Parts 2 and 5 are not read. For example, "7/12/a/3/45/b"
			// gives catalog 7, book 12, unit 3 and group 45.
			if (elements.length == Constants.DEEP_LINK_IDS_COUNT) {
				try {
					//content is id's one
					final long catalogId = Long.valueOf(elements[0]);
					final long bookId = Long.valueOf(elements[1]);
					final long unitId = Long.valueOf(elements[3]);
					final long groupId = Long.valueOf(elements[4]);
					tryToOpenGroup(catalogId, bookId, unitId, groupId);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					// Bad numbers resume scanning silently, with no dialog.
					getView().resumeCameraPreview();
				}
			} else if (URLUtil.isValidUrl(qrContent) && qrContent.contains(Constants.DLHUB)) {
				//content is valid web url
				getView().showDialogWithWebViewRedirection(qrContent);
			} else {
				//not supported content
				getView().showWrongQrCodeDialog();
			}
		} catch (Exception e) {
			getView().showWrongQrCodeDialog();
		}
	}

	private void tryToOpenGroup(long catalogId, long bookId, long unitId, long groupId) {
		// Missing book content leads to an offer to open the book in the catalog.
		if (dataProvider.isBookContentAvailable(bookId)) {
			//book is on device
			getView().showGroupDetails(bookId, unitId, groupId);
		} else {
			//no book, show dialog with option to open catalog
			getView().showDialogWithMessage(R.string.scanner_book_not_found_title,
					R.string.scanner_book_not_found_message,
					(dialog, which) -> getView().showBookInCatalog(catalogId, bookId), false);
		}
	}

}

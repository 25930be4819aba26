/*
 * Puts a ZBar camera scanner into the layout container and passes each decoded string to the
 * presenter. The presenter answers through the QrView methods: open group details, show a URL or
 * wrong-code dialog, resume the preview, or hand a book to the listener. The camera runs only
 * while the fragment is resumed and marked visible to the user. cameraStarted keeps start and stop
 * from repeating, and cameraPermissionRequested stops repeated permission prompts until the
 * fragment is hidden again. createPresenter injects both the presenter and this fragment's fields.
 */
package pl.cysator.deepandroid.qr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseFragment;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.general.content.DeepContentManager;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;
import rebus.permissionutils.PermissionUtils;

/**
 * Shows and handles QR code scanner
 */
public class QrFragment extends BaseFragment<QrView, QrPresenter> implements QrView, ZBarScannerView.ResultHandler {

	/**
	 * Set by the injection in createPresenter; showGroupDetails reads both.
	 */
	@Inject DatabaseStorage databaseStorage;
	@Inject DeepContentManager deepContentManager;
	@BindView(R.id.container) ViewGroup containerView;

	/**
	 * Created in initViews, so every start, stop and resume call relies on onViewCreated having
	 * run.
	 */
	private ZBarScannerView zBarScannerView;
	private QrFragmentListener listener;

	/**
	 * True from a successful start until the next stop, so the camera is never started twice or
	 * stopped while idle.
	 */
	private boolean cameraStarted;
	/**
	 * Set once the permission dialog answers, so a denial is not asked again on each resume;
	 * cleared when the fragment is hidden.
	 */
	private boolean cameraPermissionRequested;

	@Override protected QrPresenter createPresenter() {
		QrPresenterImp presenter = new QrPresenterImp();
		DeepApplication.getInstance().getComponent()
				.inject(presenter);
		DeepApplication.getInstance().getComponent()
				.inject(this);
		return presenter;
	}

	@Override public int getLayout() {
		return R.layout.activity_qr_test;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	@Override public void onResume() {
		super.onResume();
		// A resumed fragment whose visible hint is false keeps the camera off; setUserVisibleHint
		// starts it once the fragment is shown.
		if (getUserVisibleHint()) {
			startCameraPreview();
		}
	}

	@Override public void onPause() {
		// Mirrors onResume; stopCameraPreview also returns early when the camera is not running.
		if (getUserVisibleHint()) {
			stopCameraPreview();
		}
		super.onPause();
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The hint can change before the view exists, while zBarScannerView is still null; in that
		// case onResume starts the camera later.
		if (isVisibleToUser && getView() != null) {
			//fragment visible
			startCameraPreview();
		} else if (getView() != null) {
			// Hiding the fragment clears the flag, so the next time it is shown a denied
			// permission is asked for again.
			cameraPermissionRequested = false;
			stopCameraPreview();
		}
	}

	private void initViews() {
		zBarScannerView = new ZBarScannerView(getActivity());
		containerView.addView(zBarScannerView);
	}

	private void startCameraPreview() {
		// This early return makes the overlapping calls from onResume and setUserVisibleHint
		// harmless.
		if (cameraStarted) return;
		if (PermissionUtils.isGranted(getActivity(), PermissionEnum.CAMERA)) {
			startCameraWithGrantedPermission();
		} else if (!cameraPermissionRequested) {
			PermissionManager.with(getActivity())
					.permission(PermissionEnum.CAMERA)
					.callback(granted -> {
						if (granted) startCameraWithGrantedPermission();
						// Set whether or not the permission was granted.
						cameraPermissionRequested = true;
					})
					.ask();
		}
	}

	private void startCameraWithGrantedPermission() {
		cameraStarted = true;
		// Without a handler the decoded results would not reach handleResult.
		zBarScannerView.setResultHandler(this);
		zBarScannerView.startCamera();
	}

	private void stopCameraPreview() {
		if (!cameraStarted) return;
		cameraStarted = false;
		zBarScannerView.stopCamera();
	}

	/* ZBarScannerView result handler implementation */

	@Override public void handleResult(Result rawResult) {
		// The presenter decides whether scanning continues, by calling resumeCameraPreview.
		presenter.onQrCodeScanned(rawResult.getContents());
	}

	/* QR view implementation */

	@Override public void showGroupDetails(long bookId, long unitId, long groupId) {
		Intent intent = new Intent(getActivity(), UnitDetailsDeckActivity.class);
		intent.putExtra(IntentConstants.BOOK_ID, bookId);
		intent.putExtra(IntentConstants.UNIT_ID, unitId);
		intent.putExtra(IntentConstants.GROUP_ID, groupId);
		// Playing is allowed only when both checks pass for the same bookId.
		intent.putExtra(IntentConstants.IS_PLAYING_AVAILABLE,
				databaseStorage.isBookDownloadedFirstTime(bookId) && deepContentManager.isContentForBookAvailable(bookId));
		startActivity(intent);
	}

	@Override public void resumeCameraPreview() {
		zBarScannerView.resumeCameraPreview(this);
	}

	/**
	 * OK opens the URL with ACTION_VIEW without resuming the preview; only cancelling the dialog
	 * resumes scanning.
	 */
	@Override public void showDialogWithWebViewRedirection(String url) {
		new MaterialDialog.Builder(requireContext()).title(R.string.attention_title)
				.content(R.string.open_url_in_website_description)
				.cancelable(true)
				.positiveText(R.string.ok)
				.onPositive((dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
				.cancelListener(dialog -> resumeCameraPreview())
				.show();
	}

	@Override public void showWrongQrCodeDialog() {
		new MaterialDialog.Builder(requireContext()).title(R.string.attention_title)
				.content(R.string.invalid_qr_code_error_description)
				.cancelable(true)
				.positiveText(R.string.ok)
				.onAny((dialog, action) -> {
					resumeCameraPreview();
					dialog.dismiss();
				})
				.cancelListener(dialog -> resumeCameraPreview())
				.show();
	}

	@Override public void showBookInCatalog(long catalogId, long bookId) {
		// With no listener set, the request is dropped.
		if (listener != null) {
			listener.onBuyBookClick(catalogId, bookId);
		}
	}

	/* Listener */

	public void setListener(QrFragmentListener listener) {
		this.listener = listener;
	}

	public interface QrFragmentListener {
		void onBuyBookClick(long catalogId, long bookId);
	}

}

/*
 * Camera device stand-in for the ZBar scanner view (its native decoder and the camera cannot run
 * here; see README): a plain view that keeps whether its camera runs and whether it takes results.
 * The host hands a scanned text in with scan(); it reaches the result handler while the camera
 * runs and the preview has not stopped at an earlier result.
 */
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;

    private boolean cameraStarted;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        setResultHandler(resultHandler);
    }

    /** What the camera would do on seeing a code: one result, then waiting for a resume. */
    public void scan(String contents) {
        ResultHandler handler = resultHandler;
        if (cameraStarted && handler != null) {
            resultHandler = null;
            Result result = new Result();
            result.setContents(contents);
            handler.handleResult(result);
        }
    }
}

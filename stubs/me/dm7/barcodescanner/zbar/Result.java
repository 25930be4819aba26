/*
 * Camera device stand-in for the ZBar scanner (its native decoder and the camera cannot run here;
 * see README): a scanned code's text.
 */
package me.dm7.barcodescanner.zbar;

public class Result {

    private String contents;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}

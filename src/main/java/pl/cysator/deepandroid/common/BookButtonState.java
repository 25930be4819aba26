/*
 * The action a book's button can offer, chosen by BookButtonStateProvider.
 */
package pl.cysator.deepandroid.common;

public enum BookButtonState {
    UPDATE,
    BUY,
    DOWNLOAD,
    OPEN_AND_DELETE_CONTENT,
    OPEN_AND_DOWNLOAD_CONTENT
}

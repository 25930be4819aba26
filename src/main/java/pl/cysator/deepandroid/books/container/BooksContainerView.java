/*
 * View contract for the books container; the presenter sets the toolbar title through it.
 */
package pl.cysator.deepandroid.books.container;

import pl.cysator.deepandroid.base.BaseView;

public interface BooksContainerView extends BaseView {
    void setToolbarTitle(String title);
}

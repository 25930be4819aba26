/*
 * Presenter contract for the books container screen, adding nothing to BasePresenter.
 */
package pl.cysator.deepandroid.books.container;

import pl.cysator.deepandroid.base.BasePresenter;

public interface BooksContainerPresenter extends BasePresenter<BooksContainerView>{
}

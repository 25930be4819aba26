/*
 * Presenter contract: a view is attached and later detached.
 */
package pl.cysator.deepandroid.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

}

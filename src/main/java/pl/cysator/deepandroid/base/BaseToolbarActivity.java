/*
 * After the standard init, installs the subclass toolbar as the action bar with an optional title,
 * plus an up button that triggers back navigation when requested. A subclass that returns a null
 * toolbar skips all of this.
 */
package pl.cysator.deepandroid.base;

import androidx.appcompat.widget.Toolbar;

public abstract class BaseToolbarActivity<T extends BaseView, P extends BasePresenter>
        extends BaseActivity<T, P> {

    @Override
    protected void init() {
        super.init();
        setupToolbar();
    }

    private void setupToolbar() {
        if (getToolbar() == null) return;

        setSupportActionBar(getToolbar());
        getSupportActionBar().setTitle(getToolbarTitle() != null ? getToolbarTitle() : "");
        if (shouldDisplayBackButton()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getToolbar().setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    protected abstract boolean shouldDisplayBackButton();

    protected abstract Toolbar getToolbar();

    protected String getToolbarTitle() {
        return null;
    }
}

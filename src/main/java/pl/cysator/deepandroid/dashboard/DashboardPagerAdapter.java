/*
 * Supplies the four dashboard pages to a view pager by mapping each fixed position to a fragment,
 * and keeps a reference to each fragment the pager actually uses. getItem builds pages lazily
 * through the getters. instantiateItem, which the pager calls for every page, overwrites the
 * cached fields with whatever instance the fragment manager returns, so restored fragments replace
 * fresh ones. The scanner page gets the constructor's listener at that point, whether it was new
 * or restored.
 */
package pl.cysator.deepandroid.dashboard;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pl.cysator.deepandroid.catalog.CatalogFragment;
import pl.cysator.deepandroid.dictionary.DictionaryFragment;
import pl.cysator.deepandroid.qr.QrFragment;
import pl.cysator.deepandroid.user_books.UserBooksFragment;

public class DashboardPagerAdapter extends FragmentPagerAdapter {

    /**
     * Zero-based page indexes; they must stay below the count of 4 returned by getCount.
     */
    public static final int USER_BOOKS_POSITION = 0;
    public static final int CATALOG_POSITION = 1;
    public static final int DICTIONARY_POSITION = 2;
    public static final int SCANNER_POSITION = 3;

    private UserBooksFragment userBooksFragment;
    private CatalogFragment catalogFragment;
    private DictionaryFragment dictionaryFragment;
    private QrFragment scannerFragment;
    private QrFragment.QrFragmentListener qrFragmentListener;

    public DashboardPagerAdapter(FragmentManager fm, QrFragment.QrFragmentListener qrFragmentListener) {
        super(fm);
        this.qrFragmentListener = qrFragmentListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 3 falls back to the user books page.
        switch (position) {
            case USER_BOOKS_POSITION:
                return getUserBooksFragment();
            case CATALOG_POSITION:
                return getCatalogFragment();
            case DICTIONARY_POSITION:
                return getDictionaryFragment();
            case SCANNER_POSITION:
                return getScannerFragment();

            default:
                return getUserBooksFragment();
        }
    }


    @Override
    public int getCount() {
        // Must match the number of position constants, because the pager asks only for indexes 0
        // to 3.
        return 4;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment the fragment manager already holds for this position,
        // such as after a configuration change, and calls getItem only when there is none.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof QrFragment) {
            QrFragment qrFragment = (QrFragment) fragment;
            // The listener is set here rather than in getItem, because a restored QrFragment never
            // passes through getItem.
            qrFragment.setListener(qrFragmentListener);
            scannerFragment = qrFragment;
        } else if (fragment instanceof UserBooksFragment) {
            userBooksFragment = (UserBooksFragment) fragment;
        } else if (fragment instanceof CatalogFragment) {
            catalogFragment = (CatalogFragment) fragment;
        } else if (fragment instanceof DictionaryFragment) {
            dictionaryFragment = (DictionaryFragment) fragment;
        }
        return fragment;
    }

    /**
     * Creates the page on the first call and returns the same instance afterwards, unless
     * instantiateItem has since replaced the field.
     */
    public UserBooksFragment getUserBooksFragment() {
        if (userBooksFragment == null) {
            userBooksFragment = new UserBooksFragment();
        }
        return userBooksFragment;
    }

    public CatalogFragment getCatalogFragment() {
        if (catalogFragment == null) {
            catalogFragment = new CatalogFragment();
        }
        return catalogFragment;
    }

    public DictionaryFragment getDictionaryFragment() {
        if (dictionaryFragment == null) {
            dictionaryFragment = new DictionaryFragment();
        }
        return dictionaryFragment;
    }

    /**
     * A QrFragment created here has no listener until the pager instantiates the scanner page.
     */
    public QrFragment getScannerFragment() {
        if (scannerFragment == null) {
            scannerFragment = new QrFragment();
        }
        return scannerFragment;
    }
}

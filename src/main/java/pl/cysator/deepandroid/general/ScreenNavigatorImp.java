/*
 * Routes the user to the next screen after the splash or language-selection screen, based on the
 * caller's FromScreen value and the first-run flag held in PersistenceStorage. The decision is
 * made once per call and results in at most one startActivity on the supplied context.
 */
package pl.cysator.deepandroid.general;

import android.content.Context;
import android.content.Intent;

import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity;

public class ScreenNavigatorImp implements ScreenNavigator {

    private PersistenceStorage persistenceStorage;

    public ScreenNavigatorImp(PersistenceStorage persistenceStorage){
        this.persistenceStorage = persistenceStorage;
    }


    @Override
    public void decideAndOpenProperScreen(Context context, FromScreen activity) {
        // Only SPLASH consults the first-run flag; LANGUAGE_SELECTION goes straight on, and any
        // other FromScreen value opens nothing.
        switch (activity){
            case SPLASH:
                if(persistenceStorage.isFirstRun()){
                    context.startActivity(new Intent(context, LanguageSelectionActivity.class));
                }else{
                    openLoginOrDashboard(context);
                }
                break;
            case LANGUAGE_SELECTION:
                openLoginOrDashboard(context);
                break;
            default:
                break;
        }
    }

    /**
     * Whatever the name suggests, this always starts DashboardActivity; no login screen is opened
     * here.
     */
    private void openLoginOrDashboard(Context context){
        context.startActivity(new Intent(context, DashboardActivity.class));
    }


}

/*
 * Shows the activity_main layout, then asks the application's component to inject the
 * resourcesProvider field.
 */
package pl.cysator.deepandroid;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import pl.cysator.deepandroid.general.ResourcesProvider;

public class MainActivity extends AppCompatActivity {

    @Inject
    ResourcesProvider resourcesProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Injection runs after setContentView, so resourcesProvider stays null until this line has
        // run.
        DeepApplication.getInstance().getComponent().inject(this);

    }
}

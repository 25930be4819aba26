package pl.cysator.deepandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): the host's part only. It starts the stub
 * backend, binds the app's download service as Android would, lets Robolectric create the app and
 * its launcher activity from the manifest, goes past the splash (and, on a first run, Begin on the
 * language screen) and prints the screen it reached with its texts; with NATIVE graphics it also
 * saves a picture of it.
 */
public class StartApp extends AppHost {

    @Test
    public void start() throws Exception {
        System.out.println("[start] backend at " + AppHost.backend().url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        AppHost.run(2600);
        screen = open(shadowOf(screen).getNextStartedActivity());
        if (screen.findViewById(R.id.begin_tv) != null) {
            print(screen);
            screen.findViewById(R.id.begin_tv).performClick();
            screen = open(shadowOf(screen).getNextStartedActivity());
        }
        // Two seconds of real time for the backend's answers, while the main looper runs.
        long end = System.currentTimeMillis() + 2000;
        AppHost.runUntil(() -> System.currentTimeMillis() > end);
        print(screen);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            save(screen, new File("target/start-screen.png"));
        }
    }

    /** Draws the screen into a PNG; only Robolectric's NATIVE graphics (x86_64) really draw. */
    private static void save(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + file);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println("[start] screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("[start]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

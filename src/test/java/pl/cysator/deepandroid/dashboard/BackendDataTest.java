/*
 * Runs the DataProvider built by the app's Dagger graph against the stub backend. The catalogue,
 * the modules of a book, the word groups, the book content download and payment verification each
 * go through one callback call. await turns each call into a return value or an AssertionError.
 * Later tests check that a sync sends only changes and removals, that a request with a wrong
 * signature is refused, and that an unknown refresh token fails. The backend is shared by the
 * whole class, and every test gets its own provider from a freshly injected presenter.
 */
package pl.cysator.deepandroid.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.PaymentVerification;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.Utils;
import stubbackend.StubBackend;

/** RealDataProvider, as the app's Dagger graph builds it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendDataTest {

    /**
     * Fetched once per class from AppHost, so every test talks to the same stub instance.
     */
    private static StubBackend backend;

    private DataProvider data;

    @BeforeClass
    public static void host() {
        backend = AppHost.backend();
    }

    @Before
    public void graph() {
        DashboardPresenterImp presenter = new DashboardPresenterImp();
        DeepApplication.getInstance().getComponent().inject(presenter);
        data = presenter.dataProvider;
    }

    /**
     * Turns a callback call into a blocking one: the looper is pumped until either list gets an
     * entry. An error is thrown as an AssertionError whose message starts with the numeric code,
     * so callers can check codes such as 705. Only the first success is returned.
     */
    private static <T> T await(java.util.function.Consumer<BaseDataCallback<T>> call) {
        List<T> result = new ArrayList<>();
        List<String> error = new ArrayList<>();
        call.accept(new BaseDataCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.add(value);
            }

            @Override
            public void onError(int code, String message) {
                error.add(code + " " + message);
            }
        });
        AppHost.runUntil(() -> !result.isEmpty() || !error.isEmpty());
        if (!error.isEmpty()) {
            throw new AssertionError(error.get(0));
        }
        return result.get(0);
    }

    @Test
    public void catalogContentAndPaymentComeFromBackend() {
        List<Series> series = await(callback -> data.getSeriesWithBooks(false, callback));
        assertEquals(2, series.size());
        // Series 0 holds book 11, which the backend reports as bought, and book 12, which it does
        // not.
        assertTrue(series.get(0).getBookWithId(11).isBookPurchased());
        assertFalse(series.get(0).getBookWithId(12).isBookPurchased());

        List<Module> modules = await(callback -> data.getModulesWithUnits(11, false, callback));
        assertEquals(2, modules.size());
        assertEquals(2, modules.get(0).getUnits().get(0).getGroupsCount());

        List<Group> groups = await(callback -> data.getGroups(1111, callback));
        assertEquals("dom", groups.get(0).getWords().get(0).getTextForLanguage("pl"));
        // Group 1111 carries Polish and Chinese translations, and the Chinese one is read under
        // the app code "zh".
        assertEquals("房子", groups.get(0).getWords().get(0).getTextForLanguage("zh"));

        // The explicit Void witness is needed because the result is thrown away, so Java has no
        // target type to infer T from.
        BackendDataTest.<Void>await(callback -> data.downloadBookContent(11, callback));
        assertTrue(data.isBookContentAvailable(11));

        // Verification of a paid product has to return a download URL that ends in that book's
        // content archive.
        PaymentVerification paid = await(callback -> data.verifyPayment("book.everyday1", null, callback));
        assertTrue(paid.getItems().get(0).getDownloadUrl().endsWith("/content/11.zip"));
        try {
            // If verification of the unpaid product succeeds, the IllegalStateException is not an
            // AssertionError, so it escapes the catch and fails the test.
            BackendDataTest.<PaymentVerification>await(callback -> data.verifyPayment("book.everyday2", null, callback));
            throw new IllegalStateException("an unpaid book was verified");
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage().startsWith("705"));
        }
    }

    @Test
    public void laterSyncGetsOnlyChangesAndRemovals() throws Exception {
        BackendDataTest.<List<Series>>await(callback -> data.getSeriesWithBooks(false, callback));
        // The timestamp is taken before the 5 ms pause and the backend edits, so every edit falls
        // after last_update.
        String before = org.joda.time.DateTime.now().toString();
        Thread.sleep(5);
        backend.change(2, "name", "Business English Pro");
        backend.remove(12);
        // Asks the backend directly with a valid signature for the changes since that moment.
        // Nothing may be created, the renamed series has to appear, the unchanged "Everyday
        // English" must not, and removed book 12 has to be listed.
        String changes = get("/api/v1/series?last_update=" + java.net.URLEncoder.encode(before, "UTF-8"), true);
        assertTrue(changes, changes.contains("\"created\":[]") && changes.contains("Business English Pro")
                && !changes.contains("Everyday English\"") && changes.contains("\"books\":[12]"));

        // The provider's own sync then has to apply the same rename and removal locally.
        List<Series> series = await(callback -> data.getSeriesWithBooks(false, callback));
        assertEquals("Business English Pro", series.get(1).getName());
        assertFalse(series.get(0).containsBookWithId(12));

        // The same endpoint called with a wrong password header answers with code 708.
        assertTrue(get("/api/v1/series", false).contains("\"code\":708"));
    }

    @Test(expected = java.io.IOException.class)
    public void refusedRefreshTokenFailsWithIOException() throws Exception {
        // An unknown refresh token has to end in an IOException, which the test's expected
        // attribute checks.
        data.refreshToken("unknown");
    }

    /** A raw call signed as the app signs it, or wrongly. */
    private static String get(String path, boolean rightSignature) throws Exception {
        // Signs the request as the app does: a random 20-character nonce goes into "secret", and
        // "password" carries the SHA-256 of that nonce reversed. A literal "wrong" is sent when
        // the signature is meant to fail. try-with-resources closes the response after its body
        // has been read.
        String nonce = Utils.randomString(20);
        Request request = new Request.Builder().url(backend.url() + path)
                .header("secret", nonce)
                .header("password", rightSignature ? Utils.toSHA256(Utils.reverseString(nonce)) : "wrong").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}

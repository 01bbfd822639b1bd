/*
 * Robolectric tests of the add/edit address screen, with real HTTP going to a MockWebServer. Each
 * test queues its replies up front, opens the activity, fills the form and clicks save. It then
 * checks the recorded request and how the screen reacts: the result intent, a toast, a dialog or a
 * cleared session. Retrofit's callbacks are posted to the main looper, so any check that depends
 * on a reply waits in await, which idles that looper.
 */
package com.cyveZa.userActivities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.*;

import com.cyveZa.R;
import com.cyveZa.models.UserAddressInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

/** The screen's jobs, against a test server on the base URL's port: answers in turn, not [...] as a 401. */
@RunWith(RobolectricTestRunner.class)
public class AddEditAddressActivityTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh server and start and
     * shutdown always pair up.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * This is the same file name and private mode (0) that SP uses, so seeded values reach the
     * screen and clearing shows up here.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cyveZa", 0);
    private AddEditAddressActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start(8080);
        // apply updates the in-memory values at once, so the activity sees them as soon as it
        // starts.
        prefs.edit().putString("AUTH_TOKEN", "token").putString("USER_ID", "7").putString("USER_FIRST_NAME", "Asha")
                .putString("USER_MOBILE", "9876543210").putString("COUNTRY_CODE", "91").apply();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void open(Intent intent, String... answers) throws Exception {
        for (String answer : answers)
            server.enqueue(new MockResponse().setResponseCode(answer.startsWith("[") ? 200 : 401).setBody(answer));
        // setup runs create, start, resume and making the screen visible, so onResumeCalled has
        // already run when it returns.
        activity = Robolectric.buildActivity(AddEditAddressActivity.class, intent).setup().get();
        // This takes the city request the screen sends while opening; it blocks until that request
        // arrives, and later takeRequest calls then see only save requests.
        server.takeRequest();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private RecordedRequest save(String city) throws Exception {
        view(R.id.etAddress).setText("Lane");
        view(R.id.etPincode).setText("411");
        view(R.id.actCity).setText(city);
        view(R.id.etState).setText("MH");
        view(R.id.btnSaveAddress).performClick();
        // Waits at most one second and returns null if no request came, which is how the
        // validation test shows that nothing was sent.
        return server.takeRequest(1, TimeUnit.SECONDS);
    }

    private void await(BooleanSupplier condition) throws Exception {
        // Up to 200 rounds of 25 ms, about five seconds in all, each running posted callbacks; the
        // final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private UserAddressInfo result() throws Exception {
        // A successful save must finish the screen; the address is then read from the result
        // intent.
        await(activity::isFinishing);
        return (UserAddressInfo) shadowOf(activity).getResultIntent().getSerializableExtra("bundle_key_pass_address_pojo_class");
    }

    @Test
    public void addSuggestsCitiesAndSendsTheProfileAndForm() throws Exception {
        open(new Intent(), "[{\"cityName\":\"Goa\"}]", "[{\"userAddressId\":\"31\"}]");
        assertEquals("Add Address", activity.getSupportActionBar().getTitle());
        AutoCompleteTextView city = (AutoCompleteTextView) view(R.id.actCity);
        await(() -> city.getAdapter() != null);
        assertEquals("Goa", city.getAdapter().getItem(0));
        RecordedRequest request = save("Pune");
        assertEquals("token", request.getHeader("Authorization"));
        // Profile fields come from the seeded preferences and address fields from save; emailId is
        // sent empty because no email was entered.
        assertEquals("userId=7&firstName=Asha&country_code=91&countryShortName=IN&mobileNo=9876543210&emailId=&address=Lane"
                + "&zipcode=411&city=Pune&state=MH&primaryAddress=0", request.getBody().readUtf8());
        assertEquals("31 Pune", result().getUserAddressId() + " " + result().getCity());
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
    }

    @Test
    public void editSendsTheIdAndReturnsTheServersCopyOrKeepsTheScreenOpen() throws Exception {
        String address = "{\"userAddressId\":\"12\",\"firstName\":\"Ravi\",\"mobileNo\":\"9123456789\",\"primaryAddress\":\"1\"}";
        open(new Intent().putExtra("bundle_key_is_for_edit_address", true).putExtra("bundle_key_pass_address_id", "12")
                .putExtra("bundle_key_pass_address_pojo_class", new Gson().fromJson(address, UserAddressInfo.class)),
                "[]", "[]", "[" + address.replace("Ravi", "Ravi K") + "]");
        assertEquals("Edit Address", activity.getSupportActionBar().getTitle());
        // The trailing =1 is primaryAddress, taken from the record passed in, and the id 12 comes
        // from the extras.
        assertTrue(save("Pune").getBody().readUtf8().matches("userId=7&userAddressId=12&firstName=Ravi&.*9123456789.*=1"));
        // The empty list answering the first save must bring up the generic toast and leave the
        // screen open for another try.
        await(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        save("Pune");
        // The reply to the second save carries a changed name, so this proves the result is the
        // server's copy and not the form's.
        assertEquals("Ravi K", result().getFirstName());
        assertEquals("12", shadowOf(activity).getResultIntent().getStringExtra("bundle_key_pass_address_id"));
    }

    @Test
    public void saveSendsNothingWithAWrongFieldOrNoConnection() throws Exception {
        open(new Intent(), "[]");
        view(R.id.etMobileNumber).setText("phone");
        // An invalid phone blocks the request, so save returns null after its one-second wait.
        assertNull(save("Pune"));
        TextInputLayout mobile = activity.findViewById(R.id.tilMobileNumber);
        assertEquals("Enter a valid mobile number", mobile.getError());
        view(R.id.etMobileNumber).setText("9876543210");
        // Editing the field clears its error through the text watcher.
        assertNull(mobile.getError());
        // A city of only spaces is refused too, and its message comes as a toast rather than on a
        // field.
        assertNull(save(" "));
        assertEquals("Enter the city", ShadowToast.getTextOfLatestToast());
        // With no active network, isConnected is false, so even a valid form sends nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(save("Pune"));
    }

    @Test
    public void aFailureShowsItsMessageOrEndsTheSession() throws Exception {
        open(new Intent(), "[]", "Limit reached", "auth_token_mismatch");
        save("Pune");
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // The 401 body reaches the dialog word for word through onFail.
        assertEquals("Limit reached", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        save("Pune");
        // A mismatch reply ends the session: all preferences are cleared, then the launch activity
        // starts with a cleared task.
        await(() -> prefs.getAll().isEmpty());
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddEditAddressActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags());
    }
}

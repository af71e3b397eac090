/*
 * Exercises the profile, personal info, profile edit, phone verification, corporate and
 * emergency-contact screens under Robolectric against a DispatchServer. Before each test, p1 is
 * signed in and the returned PaxConfig is filled in and saved to the app session, so screens read
 * a known account. A test that changes the account saves it again before opening a screen.
 * Navigation is followed by taking the next started intent, checking its target class and opening
 * that screen, and results go back to the caller through receiveResult with the request intent.
 * Assertions check both the views and the server's stored account JSON.
 */
package com.ralvalix.pegasus.ui;

import static com.ralvalix.pegasus.ScreenTests.app;
import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitMessage;
import static com.ralvalix.pegasus.ScreenTests.awaitNext;
import static com.ralvalix.pegasus.ScreenTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ScreenTests;
import com.ralvalix.pegasus.ui.corporate.CorporateActivity;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity;
import com.ralvalix.pegasus.ui.emergency.EmergencyActivity;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DispatchServer;
import unnamed.EmergencyFragment;
import unnamed.PaxConfig;
import unnamed.Profile;

/** The profile, corporate and emergency-contact screens as the graph joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Each test instance gets its own server, and stop closes it after every test.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);
    /**
     * Kept so a test can change the signed-in account and save it again before opening a screen.
     */
    private PaxConfig account;

    @Before
    public void signIn() {
        account = ScreenTests.signIn(server, "p1");
        account.setFirstName("Ada");
        account.setLastName("Lovelace");
        account.setPhone("+12025550123");
        account.setProfile(new Profile());
        // The fields set above reach the screens only once the account is saved to the session.
        app().session.saveAccount(account);
    }

    @After
    public void stop() {
        server.close();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fails when the next started intent targets a class other than screen, so a test cannot
     * quietly follow the wrong navigation before opening it.
     */
    private static <A extends Activity> A next(Activity from, Class<A> screen) throws InterruptedException {
        Intent intent = awaitNext(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    @Test
    public void theProfileMenuLeadsToThePersonalInfoWithTheStoredNameAndPhone() throws Exception {
        ProfileActivity menu = open(ProfileActivity.class);
        // The menu shows the first and last name joined by one space.
        assertEquals("Ada Lovelace", text(menu, R.id.tvName));
        menu.findViewById(R.id.btnPersonalInfo).performClick();
        PersonalInfoActivity info = next(menu, PersonalInfoActivity.class);
        assertEquals("Ada", text(info, R.id.tvFirstName));
        // The phone is stored in international form and shown formatted with spaces and a dash,
        // and a stored phone is shown as verified.
        assertEquals("+1 202-555-0123", text(info, R.id.tvPhone));
        assertEquals(info.getString(R.string.verified), text(info, R.id.tvPhoneVerify));
    }

    @Test
    public void anEditedNameIsSavedOnTheServerAndShown() throws Exception {
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        shadowOf(info).clickMenuItem(R.id.actionEdit);
        ProfileEditActivity edit = next(info, ProfileEditActivity.class);
        assertEquals("Ada", text(edit, R.id.edtFirstName));
        type(edit, R.id.edtFirstName, "Grace");
        edit.findViewById(R.id.btnSave).performClick();
        assertTrue(await(edit::isFinishing));
        // The new name reaches the server's account record and the session's renderer. The
        // personal info screen shows it once the edit screen finishes, with no result passed back.
        assertEquals("Grace", server.getAccounts().get("p1").get("firstName").getAsString());
        assertEquals("Grace", app().session.getRenderer().getFirstName());
        assertEquals("Grace", text(info, R.id.tvFirstName));
    }

    @Test
    public void aPhoneIsLinkedByTheCodeTheServerSends() throws Exception {
        // Clearing the phone and saving again makes the screen offer verification in place of the
        // verified label.
        account.setPhone(null);
        app().session.saveAccount(account);
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        assertEquals(info.getString(R.string.verify), text(info, R.id.tvPhoneVerify));
        info.findViewById(R.id.tvPhoneVerify).performClick();
        // The request intent is peeked before next takes it, since receiveResult later needs this
        // same intent to match the pending request.
        Intent request = shadowOf(info).peekNextStartedActivityForResult().intent;
        SignInActivity verify = next(info, SignInActivity.class);
        type(verify, R.id.editPhone, "+12025550199");
        // The terms box is ticked before continuing. Continuing sends the number, and the code
        // field appears once the server replies.
        verify.findViewById(R.id.cbTerm).performClick();
        verify.findViewById(R.id.btnContinue).performClick();
        assertTrue(await(() -> verify.findViewById(R.id.editCode).getVisibility() == View.VISIBLE));
        type(verify, R.id.editCode, "0000");
        verify.findViewById(R.id.btnContinue).performClick();
        // A wrong code leaves the screen open with an error message. The code the server recorded
        // for p1, the second item of its pair, then finishes the screen with RESULT_OK.
        assertEquals(verify.getString(R.string.error_verify_code), awaitMessage());
        type(verify, R.id.editCode, server.getProfile().getVerifyCodes().get("p1").getSecond());
        verify.findViewById(R.id.btnContinue).performClick();
        assertTrue(await(verify::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // Passing RESULT_OK back makes the personal info screen show the new number as verified.
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("+1 202-555-0199", text(info, R.id.tvPhone));
        assertEquals(info.getString(R.string.verified), text(info, R.id.tvPhoneVerify));
    }

    @Test
    public void aCompanyIsJoinedByItsIdAndItsDetailsShown() throws Exception {
        CorporateActivity corporate = open(CorporateActivity.class);
        // The join button appears once the screen has loaded an account with no company, which the
        // company label states.
        assertTrue(await(() -> corporate.findViewById(R.id.btnJoin).getVisibility() == View.VISIBLE));
        assertEquals(corporate.getString(R.string.corporate_none), text(corporate, R.id.tvCompany));
        type(corporate, R.id.edtCompanyId, "nobody");
        corporate.findViewById(R.id.btnJoin).performClick();
        // An unknown id is refused with a not-found message. A known id sets the company name and
        // marks the session corporate.
        assertEquals(corporate.getString(R.string.corporate_not_found), awaitMessage());
        type(corporate, R.id.edtCompanyId, "acme");
        corporate.findViewById(R.id.btnJoin).performClick();
        assertTrue(await(() -> "Acme Travel".equals(text(corporate, R.id.tvCompany))));
        assertTrue(app().session.isCorporate());
        corporate.findViewById(R.id.btnInfo).performClick();
        CorporateInfoActivity info = next(corporate, CorporateInfoActivity.class);
        // The info screen reached from the corporate screen shows the joined id and the company's
        // email.
        assertEquals("acme", text(info, R.id.tvCorporateId));
        assertEquals("travel@acme.example", text(info, R.id.tvEmail));
    }

    /**
     * The contacts list lives in a fragment in contentFrame, and the tests read its adapter and
     * addMenuItem fields directly.
     */
    private static EmergencyFragment contacts(AppCompatActivity activity) {
        return (EmergencyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @Test
    public void aSixthEmergencyContactIsRefused() throws Exception {
        JsonArray five = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonObject contact = new JsonObject();
            contact.addProperty("id", "c" + i);
            five.add(contact);
        }
        JsonObject stored = new JsonObject();
        stored.add("emergencyContacts", five);
        // This replaces p1's whole account record on the server with one holding only five
        // contacts that each have just an id, before the screen loads.
        server.getAccounts().put("p1", stored);
        EmergencyFragment fragment = contacts(open(EmergencyActivity.class));
        // addMenuItem stays null until the menu is created, so the wait covers it as well as the
        // loaded count. At five contacts the add item is hidden.
        assertTrue(await(() -> fragment.adapter.getItemCount() == 5 && fragment.addMenuItem != null));
        assertFalse(fragment.addMenuItem.isVisible());
    }

    @Test
    public void addingAndRemovingAContactChangesTheList() throws Exception {
        EmergencyActivity list = open(EmergencyActivity.class);
        EmergencyFragment fragment = contacts(list);
        assertTrue(await(() -> fragment.addMenuItem != null && fragment.addMenuItem.isVisible()));
        shadowOf(list).clickMenuItem(R.id.actionAdd);
        // The request is peeked before next consumes it, so the matching receiveResult can later
        // tell the list to reload.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        EmergencyAddActivity add = next(list, EmergencyAddActivity.class);
        type(add, R.id.edtName, "Charles");
        type(add, R.id.edtPhone, "+12025550142");
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(await(add::isFinishing));
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // After RESULT_OK the list reloads and shows exactly one row, the new contact.
        assertTrue(await(() -> rows.getChildCount() == 1));
        assertEquals("Charles", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Clicking a contact opens the same add screen prefilled for editing, with a delete
        // button.
        rows.getChildAt(0).performClick();
        request = shadowOf(list).peekNextStartedActivityForResult().intent;
        EmergencyAddActivity edit = next(list, EmergencyAddActivity.class);
        assertEquals("Charles", text(edit, R.id.edtName));
        edit.findViewById(R.id.btnDelete).performClick();
        assertTrue(await(edit::isFinishing));
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(await(() -> fragment.adapter.getItemCount() == 0));
        // The delete reaches the server and leaves p1's stored contacts array empty.
        assertEquals(0, server.getAccounts().get("p1").getAsJsonArray("emergencyContacts").size());
    }
}

/*
 * Registers a fresh user before each test, so settings and profile edits start from a known
 * account stored in Pref with the state name Karnataka. The settings tests flip the notification
 * toggles, wait for the stored flags to change after the server answers, and follow each row to
 * the screen it starts; logout is checked to clear the account. The profile tests open
 * EditProfileActivity, wait for its load, switch to edit mode through the toolbar, save and read
 * back what was stored. The picture test walks the camera permission, the take and choose choices
 * and both activity results, with Gallery answering the media query.
 */
package com.peltalor;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amulyakhare.textdrawable.TextDrawable;
import com.peltalor.activity.EditProfileActivity;
import com.peltalor.activity.SettingActivity;
import com.peltalor.activity.TabActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 and 17: settings and the profile. */
public class ProfileSettingsTest extends AppTest {

    private String email;

    @Before
    public void newUser() throws Exception {
        // registerUser builds the email from a counter and the clock, so every test gets an
        // account the server has not seen.
        email = registerUser();
    }

    @Test
    public void settingsTogglesStoreTheServersFlagsAndRowsOpenTheirScreens() throws Exception {
        // email_notification is set to "0" before the screen opens, so the two toggles start in
        // opposite states and each click can be seen to change only its own flag.
        setPref("email_notification", "0");
        SettingActivity screen = start(SettingActivity.class);
        ToggleButton app = screen.findViewById(R.id.toggle_btn_app_notification);
        ToggleButton mail = screen.findViewById(R.id.toggle_btn_email_notification);
        assertTrue(app.isChecked());
        assertFalse(mail.isChecked());

        click(screen, R.id.toggle_btn_app_notification);
        // The wait is needed because the stored flag changes only once the server has answered;
        // the other flag must keep its value.
        until(() -> "0".equals(pref("app_notification")));
        assertEquals("0", pref("email_notification"));
        click(screen, R.id.toggle_btn_email_notification);
        until(() -> "1".equals(pref("email_notification")));
        assertEquals("0", pref("app_notification"));

        click(screen, R.id.setting_activity_rl_profile);
        assertEquals(".activity.EditProfileActivity", nextStarted(screen));
        click(screen, R.id.setting_activity_rl_changePassword);
        assertEquals(".activity.ChangePasswordActivity", nextStarted(screen));
        click(screen, R.id.setting_activity_rl_legal);
        // The legal row opens the web page screen with the privacy policy link and title as
        // extras.
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        assertEquals(".activity.TermsOfServiceActivity", privacy.getComponent().getShortClassName());
        assertEquals("http://jobportal.example/privacy-policy", privacy.getStringExtra("Link"));
        assertEquals("Privacy policy", privacy.getStringExtra("Title"));
    }

    @Test
    public void logoutClearsPrefAndOpensSignIn() throws Exception {
        SettingActivity screen = start(SettingActivity.class);
        click(screen, R.id.setting_activity_rl_logout);
        // Both keys read back as null, the default pref asks for, once logout has run.
        assertNull(pref("userid"));
        assertNull(pref("auth_token"));
        assertEquals(".activity.SignInActivity", nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    private void setPref(String key, String value) {
        com.peltalor.utils.Pref.setValue(context(), key, value);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void edit(EditProfileActivity screen) throws Exception {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.edit_action, 0);
        // The edit action turns on the fields and shows the save button; settle lets those changes
        // land before the test clicks.
        settle();
    }

    @Test
    public void profileLoadsEditsPicksAStateAndSaves() throws Exception {
        EditProfileActivity screen = start(EditProfileActivity.class);
        // The profile arrives asynchronously, so the test waits for the email field to fill.
        until(() -> text(screen, R.id.editprofile_input_email).length() > 0);
        assertEquals("Ravi Kumar", text(screen, R.id.editprofile_input_first_name));
        assertEquals(email, text(screen, R.id.editprofile_input_email));
        assertEquals("+919812345678", text(screen, R.id.editprofile_input_mobile_no));
        // The state shown is the state_name registerUser stored last, not the one store wrote
        // before it.
        assertEquals("Karnataka", text(screen, R.id.tv_state));
        assertTrue(((ImageView) screen.findViewById(R.id.edit_profile_iv_profile_icon)).getDrawable() instanceof TextDrawable);
        // Until edit mode the name field is disabled and the save button hidden.
        assertFalse(screen.findViewById(R.id.editprofile_input_first_name).isEnabled());
        assertFalse(screen.findViewById(R.id.activity_edit_save_button).isShown());

        edit(screen);
        assertTrue(screen.findViewById(R.id.editprofile_input_first_name).isEnabled());
        assertEquals("Edit profile", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        click(screen, R.id.tv_state);
        RecyclerView states = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // rows measures and lays out the dialog's list so its view holders exist; without it
        // findViewHolderForAdapterPosition(3) would return null.
        rows(states, R.id.textView);
        // Position 3 is expected to be Gujarat, which is saved below as state_id "4".
        states.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        assertEquals("Gujarat", text(screen, R.id.tv_state));
        type(screen, R.id.editprofile_input_first_name, "Ravi K. Sharma");
        // Categories are typed as comma-separated names with a trailing separator; saving is
        // expected to store their ids joined as "1,4" and an empty qualification_id, since none
        // were typed.
        type(screen, R.id.MultiAutoCompleteTextView1, "Banking, Teaching, ");
        click(screen, R.id.activity_edit_save_button);
        // The screen finishes only after the save is answered, so Pref already holds the new
        // values when the assertions run.
        until(screen::isFinishing);

        assertEquals("Ravi K. Sharma", pref("full_name"));
        assertEquals("4", pref("state_id"));
        assertEquals("Gujarat", pref("state_name"));
        assertEquals("1,4", pref("category_id"));
        assertEquals("", pref("qualification_id"));
    }

    @Test
    public void aProfileSavedWithoutANameOpensAgainAndKeepsItsCategories() throws Exception {
        EditProfileActivity screen = start(EditProfileActivity.class);
        until(() -> text(screen, R.id.editprofile_input_email).length() > 0);
        edit(screen);
        // A blank name is accepted: the profile saves, and the untouched categories field stores
        // an empty category_id.
        type(screen, R.id.editprofile_input_first_name, "");
        click(screen, R.id.activity_edit_save_button);
        until(screen::isFinishing);
        assertEquals("", pref("full_name"));
        assertEquals("", pref("category_id"));

        EditProfileActivity again = start(EditProfileActivity.class);
        until(() -> text(again, R.id.editprofile_input_email).length() > 0);
        // With an empty name the icon is still a TextDrawable, and TabActivity's drawer header
        // shows the empty name.
        assertTrue(((ImageView) again.findViewById(R.id.edit_profile_iv_profile_icon)).getDrawable() instanceof TextDrawable);
        NavigationView drawer = start(TabActivity.class).findViewById(R.id.navigation_view);
        assertEquals("", ((TextView) drawer.getHeaderView(0).findViewById(R.id.drawer_header_user_name)).getText().toString());
    }

    @Test
    public void editableProfilePictureAsksForTheCameraThenOffersTakeAndChoose() throws Exception {
        EditProfileActivity screen = start(EditProfileActivity.class);
        ImageView picture = screen.findViewById(R.id.edit_profile_iv_profile_icon);
        edit(screen);
        // Without the camera permission the first click only requests it, so no chooser appears.
        click(screen, R.id.edit_profile_iv_profile_icon);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertNull(alert());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen, R.id.edit_profile_iv_profile_icon);
        AlertDialog chooser = alert();
        // The chooser has three rows; row 0 takes a photo and row 1 picks from the gallery.
        assertEquals(3, chooser.getListView().getAdapter().getCount());
        shadowOf(chooser.getListView()).performItemClick(0);
        settle();
        // Capture uses request code 100 and an EXTRA_OUTPUT URI; a real image is written to that
        // path before RESULT_OK is delivered, because the screen reads the file the camera would
        // have written.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(100, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(output.getPath()));
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);

        // Clearing the drawable makes the next BitmapDrawable check prove the gallery result set
        // it anew.
        picture.setImageDrawable(null);
        click(screen, R.id.edit_profile_iv_profile_icon);
        shadowOf(alert().getListView()).performItemClick(1);
        settle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Pick uses request code 101; the result's content URI is resolved through the provider
        // registered under the "media" authority, which Gallery answers with path.
        assertEquals(101, pick.requestCode);
        File picked = new File(screen.getFilesDir(), "picked.png");
        photo(picked);
        Gallery.path = picked.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        // The screen is expected to query only the DATA column, which Gallery records in
        // projection.
        assertArrayEquals(new String[]{MediaStore.Images.Media.DATA}, Gallery.projection);
    }

    /**
     * Writes an 8 by 8 PNG, creating missing parent folders first, so the screen has a decodable
     * image at the given path.
     */
    private static void photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The gallery's media provider: it answers the picked image's file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance; the test sets path before the
         * query and reads projection after it.
         */
        static String path;
        static String[] projection;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            projection = columns;
            // The cursor has the requested columns and one row holding path; with only DATA
            // requested, that row is the file path.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

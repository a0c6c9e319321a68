/*
 * Robolectric tests that drive the API class against the test backend from TestApplication and
 * check what reaches its callbacks, its update listeners, the saved JSON files and the
 * preferences. Each request gets a Result, which records the first outcome, and call or await then
 * pump the main looper until it is done. Device identity comes from ANDROID_ID through useDevice,
 * so one test can install several devices and then act as a device that was never installed.
 */
package com.dratanor.temanhaji.network;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.TestApplication;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.appbase.tools.LocalFile;
import com.dratanor.temanhaji.network.datamodel.FriendListModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class APITest {
    /**
     * One hour in milliseconds, which is 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000;

    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final API api = API.Loader.getApi();
    private final SharedPreferences prefs = app.getPreferences();
    private final String lastPref = app.getString(R.string.last_install_update_pref);
    private final LocalFile localFile = new LocalFile(app);

    @SuppressWarnings("rawtypes")
    private static class Result implements API.Callback {
        Object model;
        Object tag;
        VolleyError error;
        String message;
        boolean done;
        boolean failed;

        @Override
        public void onSuccess(Object model, Object tag) {
            this.model = model;
            this.tag = tag;
            done = true;
        }

        @Override
        public void onFailed(VolleyError error, String message, Object tag) {
            this.error = error;
            this.message = message;
            // A failure also sets done, so await stops waiting on either outcome.
            failed = done = true;
        }
    }

    @Test
    public void loadInstallDownloadsSavesAndNotifies() {
        boolean[] updated = {false};
        // The update listener must fire when a download replaces the whole data model.
        api.registerUpdateListener(() -> updated[0] = true);

        Result result = call(r -> api.loadInstall(r, "tag"));
        WholeDataModel model = (WholeDataModel) result.model;
        assertFalse(result.failed);
        assertEquals("tag", result.tag);
        assertFalse(TextUtils.isEmpty(model.getUniqid()));
        assertSame(model, api.getWholeDataModel());
        assertTrue(updated[0]);
        assertEquals(model.getUniqid(), WholeDataModel.fromJsonFile(localFile.getJsonInstallFile()).getUniqid());
        // The last-install timestamp must have been written during the past hour.
        assertTrue(prefs.getLong(lastPref, 0) > System.currentTimeMillis() - HOUR);

        // The timestamp is cleared so the three-hour rule does not hold back the offline request.
        // The finally block brings the backend back online even if an assertion fails.
        prefs.edit().remove(lastPref).apply();
        TestApplication.backend().setOnline(false);
        try {
            Result failed = call(r -> api.loadInstall(r, null));
            assertTrue(failed.failed);
            assertNotNull(failed.error);
        } finally {
            TestApplication.backend().setOnline(true);
        }
    }

    @Test
    public void loadFriendListReachesListenerAndFile() {
        String a = install();
        String b = install();
        assertFalse(call(r -> api.inviteFriend(a, b, r, null)).failed);
        FriendListModel[] got = listenForFriendList();

        api.loadFriendList();
        // loadFriendList takes no callback, so the test polls the listener for up to 200 rounds of
        // idle.
        for (int i = 0; i < 200 && got[0] == null; i++) {
            idle();
        }

        // After the invite, the friend list shows the other installed device as jamaah and the
        // first device as the invitation sender. The same sender is saved to the friends file.
        assertEquals(b, got[0].getDataFriendship().getJamaah().getUniqid());
        assertEquals(a, got[0].getDataInvitation().get(0).getInvitationSender());
        FriendListModel saved = FriendListModel.fromJsonFile(localFile.getJsonFriendsFile());
        assertEquals(a, saved.getDataInvitation().get(0).getInvitationSender());
    }

    @Test
    public void friendCallsReachCallbacksAndServerErrorsReachOnFailed() {
        String a = install();
        String b = install();

        assertOk(call(r -> api.inviteFriend(a, b, r, null)));
        // Server-side errors come through onFailed with a null VolleyError. The message carries
        // the JSON status, here "003" for an unknown or already handled pair.
        assertStatus("003", call(r -> api.inviteFriend(a, "NOBODY", r, null)));

        Result nick = new Result();
        // nick is a second callback for the nickname step. It is awaited on its own after the main
        // callback finishes.
        assertOk(call(r -> api.confirmFriend(a, b, "Ani", true, r, nick, null, null)));
        assertOk(await(nick));
        assertStatus("003", call(r -> api.confirmFriend(a, b, "Ani", true, r, null, null, null)));

        assertOk(call(r -> api.setNickName(a, b, "Budi", r, null)));
        assertStatus("003", call(r -> api.setNickName(a, "NOBODY", "Budi", r, null)));

        assertOk(call(r -> api.updatePosition(21.42, 39.82, r, null)));
        assertOk(call(r -> api.getMsisdn(r, null)));
        // A device id with spaces, a plus sign and an ampersand still gets an ok reply from
        // getMsisdn.
        install("phone +62&1");
        assertOk(call(r -> api.getMsisdn(r, null)));
        assertOk(call(r -> api.updatePushToken("token-b", r, null)));
        // The backend keeps the push token under the id DeviceInfo reports.
        assertEquals("token-b", TestApplication.backend().pushToken(DeviceInfo.getDeviceId()));

        assertOk(call(r -> api.deleteFriend(b, a, r, null)));
        // Deleting the same friendship twice gives "003" the second time.
        assertStatus("003", call(r -> api.deleteFriend(b, a, r, null)));

        // A fresh device that never installed gets status "005" on the device calls.
        useDevice(UUID.randomUUID().toString());
        assertStatus("005", call(r -> api.updatePosition(21.42, 39.82, r, null)));
        assertStatus("005", call(r -> api.getMsisdn(r, null)));
        assertStatus("005", call(r -> api.updatePushToken("token-c", r, null)));
    }

    @Test
    public void branchRules() {
        // three hours since the last success, or no download at all
        Result early = new Result();
        // Two hours after the last success, loadInstall calls back neither method. At three hours
        // it downloads again.
        prefs.edit().putLong(lastPref, System.currentTimeMillis() - 2 * HOUR).apply();
        api.loadInstall(early, null);
        settle();
        assertFalse(early.done);
        prefs.edit().putLong(lastPref, System.currentTimeMillis() - 3 * HOUR).apply();
        String uniqid = ((WholeDataModel) call(r -> api.loadInstall(r, null)).model).getUniqid();

        // the same install version reads the saved download, another reloads the raw data
        String versionPref = app.getString(R.string.install_version);
        api.loadInstallFromFile();
        assertEquals(uniqid, api.getWholeDataModel().getUniqid());
        // Setting the install version to 2 makes loadInstallFromFile reload the raw data, which
        // has an empty uniqid. The version then reads 3.
        prefs.edit().putLong(versionPref, 2L).apply();
        api.loadInstallFromFile();
        assertEquals("", api.getWholeDataModel().getUniqid());
        assertEquals(3L, prefs.getLong(versionPref, 0));

        // a non-"000" status (device not installed) reaches no listener and no file
        useDevice(UUID.randomUUID().toString());
        FriendListModel[] got = listenForFriendList();
        api.loadFriendList();
        settle();
        assertNull(got[0]);
        assertFalse(localFile.getJsonFriendsFile().exists());
    }

    private String install() {
        return install(UUID.randomUUID().toString());
    }

    /**
     * The timestamp is cleared after switching device so the install request is sent straight
     * away. The new device's uniqid is returned.
     */
    private String install(String androidId) {
        useDevice(androidId);
        prefs.edit().remove(lastPref).apply();
        return ((WholeDataModel) call(r -> api.loadInstall(r, null)).model).getUniqid();
    }

    private void useDevice(String androidId) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // DeviceInfo is initialised again after the write so later requests act as the new device.
        // The "005" checks rely on this.
        DeviceInfo.init(app);
    }

    /**
     * Builds a Result, passes it to the request, and blocks until it is done or fails the test.
     */
    private static Result call(Consumer<Result> request) {
        Result result = new Result();
        request.accept(result);
        return await(result);
    }

    private static Result await(Result result) {
        // Up to 200 rounds of about 50 ms each gives the request roughly 10 s.
        for (int i = 0; i < 200 && !result.done; i++) {
            idle();
        }
        assertTrue(result.done);
        return result;
    }

    private static void assertOk(Result result) {
        assertFalse(result.message, result.failed);
    }

    private static void assertStatus(String status, Result result) {
        assertTrue(result.failed);
        assertNull(result.error);
        assertTrue(result.message, result.message.contains("\"status\":\"" + status + "\""));
    }

    /**
     * Twenty rounds, about 1 s, are used where a test checks that nothing arrives.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private static void idle() {
        try {
            // The sleep gives background network work time to finish, and idling the main looper
            // then runs the callbacks it posted.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    private FriendListModel[] listenForFriendList() {
        // A one-element array lets the anonymous listener store the model where the test can read
        // it.
        FriendListModel[] got = {null};
        api.registerUpdateListener(new API.OnDataUpdateListener<FriendListModel>() {
            @Override
            protected void onUpdate(FriendListModel model) {
                got[0] = model;
            }
        });
        return got;
    }
}

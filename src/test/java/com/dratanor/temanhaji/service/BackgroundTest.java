/*
 * Robolectric tests of the app's background work: the update service, push message handling, push
 * token registration, and the popups these open. Each test drives the app through Firebase
 * messaging and instance-id services built by Robolectric. It then checks the services and
 * activities the application shadow records, the files LocalFile resolves, and the state on the
 * test backend, reached over HTTP. Time moves only through ShadowLooper and AppRunner, so
 * schedules such as the three-minute first location post are checked by idling the main looper in
 * measured steps. Static popup flags are reset after every test.
 */
package com.dratanor.temanhaji.service;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.dratanor.temanhaji.AppRunner;
import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.HomeActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.TestApplication;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.appbase.tools.IOTools;
import com.dratanor.temanhaji.appbase.tools.LocalFile;
import com.dratanor.temanhaji.backend.BackendServer;
import com.dratanor.temanhaji.feature.map.MapData;
import com.dratanor.temanhaji.feature.map.MapFragment;
import com.dratanor.temanhaji.feature.popup.FreeCallPopupFragment;
import com.dratanor.temanhaji.feature.popup.FriendConfirmData;
import com.dratanor.temanhaji.feature.popup.FriendConfirmPopupFragment;
import com.dratanor.temanhaji.feature.popup.MessagePopupFragment;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.FriendListModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Cast to the app's own Application type so tests can reach its preferences and GPS tracker,
     * the same instance the code under test uses.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    /**
     * Resolves the same files the app reads and writes, such as the friends JSON and the pending
     * confirmation and nickname files, so tests can read and seed them.
     */
    private final LocalFile localFile = new LocalFile(app);

    /**
     * The isShowing flags are static, so without this reset a popup left open by one test would
     * carry into the next.
     */
    @After
    public void closePopups() {
        FreeCallPopupFragment.isShowing = false;
        FriendConfirmPopupFragment.isShowing = false;
    }

    // ---- jobs ----

    @Test
    public void updateServiceStartsAtAppStartOnBootAndOnFriendEventsWhenNotRunning() {
        // The start queued at application launch is consumed first, so the boot broadcast's own
        // start is the next one recorded.
        assertStarted(UpdateService.class, shadowOf(app).getNextStartedService());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppRunner.run(Duration.ZERO);
        assertStarted(UpdateService.class, shadowOf(app).getNextStartedService());

        // Event 6 with a uniqid is a friend event, so it starts the service because nothing yet
        // reports it as running.
        push("eventid", "6", "uniqid", "ABC123");
        assertStarted(UpdateService.class, shadowOf(app).getNextStartedService());
        // Event 1 only carries a message, so no service start is queued.
        push("eventid", "1", "message", "x");
        assertNull(shadowOf(app).getNextStartedService());
        // Once ActivityManager lists the service as running, even friend event 5 must queue no
        // second start.
        markRunning();
        push("eventid", "5", "uniqid", "ABC123");
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void updateServiceLoadsFriendsAndPostsFixesAfterThreeMinutesThenEveryFive() {
        // Location updates need this permission, and the later posts depend on them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        refreshToken("token-1");
        UpdateService service = startUpdateService();
        until(() -> friends() != null);
        // The friend list the service loads must carry this install's own uniqid as its jamaah.
        assertEquals(API.Loader.getApi().getWholeDataModel().getUniqid(), friends().getDataFriendship().getJamaah().getUniqid());

        simulateFix(21.4225, 39.8262);
        // First post is due three minutes in: after 179 s of idling the backend still has no
        // latitude, and the next second brings it.
        ShadowLooper.idleMainLooper(179, TimeUnit.SECONDS);
        AppRunner.run(Duration.ZERO);
        assertNull(myLat());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        until(() -> "21.4225".equals(myLat()));

        simulateFix(21.3891, 39.8579);
        // Later posts come every five minutes: 4 minutes after the first post the backend still
        // holds the old latitude, and the fifth minute sends the new one.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        AppRunner.run(Duration.ZERO);
        assertEquals("21.4225", myLat());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        until(() -> "21.3891".equals(myLat()));

        // once destroyed, it restarts no location updates and answers no friend list
        service.onDestroy();
        // A new invitation now would normally open a confirm popup after the reload, so none may
        // start.
        otherInvites(API.Loader.getApi().getWholeDataModel().getUniqid(), "phone-late");
        API.Loader.getApi().loadFriendList();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        AppRunner.run(Duration.ZERO);
        assertFalse(app.getGpsTracker().isLocationUpdating());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void invitationOpensConfirmPopupAndAnswersGoToBackend() {
        refreshToken("token-2");
        String me = API.Loader.getApi().getWholeDataModel().getUniqid();
        // Both phones invite before the service starts, so the first friend load already carries
        // both invitations.
        String ali = otherInvites(me, "phone-ali");
        String budi = otherInvites(me, "phone-budi");
        startUpdateService();
        markRunning();

        // Peeks rather than takes, so the intent stays queued for buildActivity below.
        Intent intent = await(() -> shadowOf(app).peekNextStartedActivity());
        assertStarted(FragmentPopUpActivity.class, intent);
        // Invitor uniqids travel in the popup's bundle, in the order the invitations were made.
        assertEquals(Arrays.asList(ali, budi), intent.getBundleExtra("bundle").getStringArrayList(FriendConfirmPopupFragment.EXTRA_DATA));
        ActivityController<FragmentPopUpActivity> popup = Robolectric.buildActivity(FragmentPopUpActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        FragmentPopUpActivity activity = popup.get();
        AppRunner.run(Duration.ZERO);
        // The popup window is sized to the fragment's laid-out height, so the two must match and
        // be non-zero.
        int height = activity.getCurrentFragment().getView().getHeight();
        assertTrue(height > 0);
        assertEquals(height, activity.getWindow().getAttributes().height);
        // OK with an empty name answers nothing and shows a toast, built on the application
        // context rather than the activity.
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("Masukkan nama terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertSame(app, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext"));
        ((EditText) activity.findViewById(R.id.edit_name)).setText("Pak Ali");
        // OK answers Ali under the typed nickname, then No answers Budi; after the last invitation
        // the activity finishes.
        activity.findViewById(R.id.btn_ok).performClick();
        activity.findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
        popup.pause().stop().destroy();

        // Answers reach the backend asynchronously; the reloaded list must hold no invitation and
        // Ali alone as friend, named as typed.
        until(() -> {
            FriendListModel list = friends();
            return list != null && list.getDataInvitation().isEmpty() && list.getDataFriendship().getJamaahFriend().size() == 1
                    && "Pak Ali".equals(list.getDataFriendship().getJamaahFriend().get(0).getNickname());
        });
        assertEquals(ali, friends().getDataFriendship().getJamaahFriend().get(0).getUniqid());
    }

    @Test
    public void pushTokenRefreshRegistersAndMessagesReloadFriendsOrNotify() throws Exception {
        refreshToken("token-3");
        // The refreshed token is kept in preferences under the push token key.
        assertEquals("token-3", app.getPreferences().getString(app.getString(R.string.push_notif_token_pref), null));
        // After 5 s the msisdn JSON file is written, and its msisdn value must begin with 62856.
        AppRunner.run(Duration.ofSeconds(5));
        until(() -> localFile.getJsonMsisdnFile().exists());
        assertTrue(((String) IOTools.readObject(localFile.getJsonMsisdnFile())).contains("\"msisdn\":\"62856"));

        // Event 5 is rebroadcast inside the app's own package with its uniqid, and it also leads
        // to a friend list load.
        push("eventid", "5", "uniqid", "ABC123");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent event = sent.get(sent.size() - 1);
        assertEquals("ABC123", event.getStringExtra("uniqid"));
        assertEquals(app.getPackageName(), event.getPackage());
        until(() -> friends() != null);

        // With the only process reported as cached, the app counts as in the background, so pushes
        // with a title and message are posted as notifications.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        push("eventid", "2", "title", "Teman Haji", "message", "Jadwal wukuf besok");
        // Without this millisecond the two notifications would share an id and the second would
        // replace the first.
        AppRunner.run(Duration.ofMillis(1)); // a notification's id is the clock's millisecond
        push("eventid", "6", "uniqid", "ABC123", "title", "Teman Haji", "message", "Ali menerima undangan");
        // A plain notification opens HomeActivity with no fragment, while a friend event's opens
        // the map fragment.
        assertNull(tapNotification("Jadwal wukuf besok").getStringExtra("fragment_name"));
        assertEquals(MapFragment.TAG, tapNotification("Ali menerima undangan").getStringExtra("fragment_name"));
    }

    /** Taps the posted notification with that text; returns the activity intent it starts. */
    private Intent tapNotification(String text) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the content intent of each notification whose text matches; the next started
        // activity must then be HomeActivity.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (text.equals(shadowOf(notification).getContentText())) {
                notification.contentIntent.send();
            }
        }
        Intent home = shadowOf(app).getNextStartedActivity();
        assertStarted(HomeActivity.class, home);
        return home;
    }

    @Test
    public void freeCallEventOpensFreeCallPopupWithItsMessage() {
        push("eventid", "1", "message", "Gratis telepon 10 menit");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertStarted(FragmentPopUpActivity.class, intent);
        FragmentPopUpActivity activity = Robolectric.buildActivity(FragmentPopUpActivity.class, intent).setup().get();
        assertEquals("Gratis telepon 10 menit", ((TextView) activity.findViewById(R.id.txt_message)).getText().toString());
        // Set while the free call popup shows; closePopups clears it after the test.
        assertTrue(FreeCallPopupFragment.isShowing);
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagePopupShowsMessageAndOkCloses() {
        FragmentPopUpActivity activity = messagePopup("Selamat datang di Mekkah");
        assertEquals("Selamat datang di Mekkah", ((TextView) activity.findViewById(R.id.txt_message)).getText().toString());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());

        // An empty message gives the popup nothing to show, so it finishes at once.
        assertTrue(messagePopup("").isFinishing());
    }

    // ---- rules ----

    @Test
    public void confirmationsAndNicknamesWaitAfterFailuresAndAreDroppedOnCodes003To005() {
        refreshToken("token-5");
        String ali = otherInvites(API.Loader.getApi().getWholeDataModel().getUniqid(), "phone-ali2");
        // answers saved before the service (re)starts fail while the server is down and go again
        // only after 10 s; no invitation from NOBODY: 003
        IOTools.writeObject(localFile.getFriendConfirmFile("NOBODY"), new FriendConfirmData.ConfirmModel("NOBODY", "X", true));
        // Ali's saved answer targets a real invitation, unlike NOBODY's, so it can succeed once
        // the server is back.
        IOTools.writeObject(localFile.getFriendConfirmFile(ali), new FriendConfirmData.ConfirmModel(ali, "Ali", false));
        TestApplication.backend().setOnline(false);
        startUpdateService();
        AppRunner.run(Duration.ZERO);
        TestApplication.backend().setOnline(true);
        AppRunner.run(Duration.ZERO);
        // The retry waits 10 s, so both files must still exist right after the backend returns.
        assertTrue(localFile.getFriendConfirmFile("NOBODY").exists() && localFile.getFriendConfirmFile(ali).exists());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // After the retry NOBODY's file is dropped on the error code and Ali's once its answer is
        // accepted, leaving no invitation.
        until(() -> !localFile.getFriendConfirmFile("NOBODY").exists() && !localFile.getFriendConfirmFile(ali).exists()
                && friends() != null && friends().getDataInvitation().isEmpty());

        // a nickname waiting for someone who is no friend, also resent after 10 s: 003
        IOTools.writeObject(localFile.getFriendPendingFile("STRANGER"), new MapData.FriendPendingModel("STRANGER", "Orang"));
        TestApplication.backend().setOnline(false);
        // Event 7 for STRANGER triggers sending its pending nickname, which fails while the
        // backend is offline.
        push("eventid", "7", "uniqid", "STRANGER");
        TestApplication.backend().setOnline(true);
        AppRunner.run(Duration.ZERO);
        assertTrue(localFile.getFriendPendingFile("STRANGER").exists());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        until(() -> !localFile.getFriendPendingFile("STRANGER").exists());
    }

    @Test
    public void popupsWaitForEachOther() {
        push("eventid", "1", "message", "Gratis telepon");
        // The free call popup is opened and left showing, so the confirm popup must wait behind
        // it.
        ActivityController<FragmentPopUpActivity> freeCall = Robolectric.buildActivity(FragmentPopUpActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        refreshToken("token-6");
        otherInvites(API.Loader.getApi().getWholeDataModel().getUniqid(), "phone-ali3");
        UpdateService service = startUpdateService();
        until(() -> friends() != null && !friends().getDataInvitation().isEmpty());
        AppRunner.run(Duration.ofSeconds(2));
        // The invitation is loaded, but with the free call popup up no confirm popup starts within
        // 2 s.
        assertNull(shadowOf(app).getNextStartedActivity());
        // With popups disabled on the service, closing the free call popup still starts nothing.
        service.setPopupEnabled(false);
        freeCall.get().findViewById(R.id.btn_ok).performClick();
        freeCall.pause().stop().destroy();
        AppRunner.run(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        service.setPopupEnabled(true);
        // Re-enabling releases the held confirm popup within 500 ms.
        AppRunner.run(Duration.ofMillis(500));
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals(FriendConfirmPopupFragment.TAG, confirm.getStringExtra("fragment_name"));
        ActivityController<FragmentPopUpActivity> confirmPopup = Robolectric.buildActivity(FragmentPopUpActivity.class, confirm).setup();

        String pref = app.getString(R.string.popup_free_call_pref);
        push("eventid", "1", "message", "Telepon lagi");
        // A free call arriving while the confirm popup shows is not opened; its message is saved
        // in preferences instead.
        AppRunner.run(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Telepon lagi", app.getPreferences().getString(pref, null));
        markRunning();
        confirmPopup.get().findViewById(R.id.btn_no).performClick();
        confirmPopup.pause().stop().destroy();
        AppRunner.run(Duration.ofMillis(500));
        // Closing the confirm popup opens the saved free call popup, and the saved message is
        // removed.
        assertEquals(FreeCallPopupFragment.TAG, shadowOf(app).getNextStartedActivity().getStringExtra("fragment_name"));
        assertFalse(app.getPreferences().contains(pref));
    }

    // ---- helpers ----

    private UpdateService startUpdateService() {
        // Takes the next recorded service start, which must be UpdateService's, and runs onCreate
        // and onStartCommand with start id 1.
        Intent intent = shadowOf(app).getNextStartedService();
        assertStarted(UpdateService.class, intent);
        return Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
    }

    private void markRunning() {
        // Fakes ActivityManager's running-service list to hold only UpdateService, which the app
        // checks before starting it again.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, UpdateService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    private void refreshToken(final String token) {
        // Sets the token Firebase will hand out, runs the instance-id service's refresh, then
        // waits up to 5 s until the backend holds that token for this device.
        FirebaseInstanceId.setToken(token);
        Robolectric.buildService(InstanceIdService.class).create().get().onTokenRefresh();
        until(() -> token.equals(TestApplication.backend().pushToken(DeviceInfo.getDeviceId())));
    }

    private void push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException on the
        // missing value.
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        // Each push goes to a newly created MessagingService, then AppRunner runs the work it
        // queued.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        AppRunner.run(Duration.ZERO);
    }

    private void simulateFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamped with the current elapsed realtime; the LocationManager shadow then hands the fix
        // to the app's registered listeners.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppRunner.run(Duration.ZERO);
    }

    private FragmentPopUpActivity messagePopup(String message) {
        // Opens the message popup directly with its own intent, without any push.
        Bundle bundle = new Bundle();
        bundle.putString(MessagePopupFragment.EXTRA_DATA, message);
        Intent intent = new Intent(app, FragmentPopUpActivity.class)
                .putExtra("fragment_name", MessagePopupFragment.TAG).putExtra("bundle", bundle);
        return Robolectric.buildActivity(FragmentPopUpActivity.class, intent).setup().get();
    }

    private FriendListModel friends() {
        // Null while no friends file has been saved, which tests poll on.
        return FriendListModel.fromJsonFile(localFile.getJsonFriendsFile());
    }

    private String myLat() {
        // Reads this device's own latitude from the backend's friend list, null until a location
        // has been posted.
        String list = post("friend/list_friend", "device_id=" + DeviceInfo.getDeviceId());
        JsonObject jamaah = new Gson().fromJson(list, JsonObject.class).getAsJsonObject("dataFriendship").getAsJsonObject("jamaah");
        return jamaah.has("lat") ? jamaah.get("lat").getAsString() : null;
    }

    /** Another phone installs and invites this device; returns its uniqid. */
    private static String otherInvites(String me, String deviceId) {
        // Installing another device id yields its uniqid, which then invites this device.
        String other = new Gson().fromJson(post("install", "device_id=" + deviceId), JsonObject.class).get("uniqid").getAsString();
        post("friend/invite", "invitor_uniqid=" + other + "&invitee_uniqid=" + me);
        return other;
    }

    private static String post(String path, String form) {
        try {
            // Form-encoded POST to the backend with the app key appended to every request.
            HttpURLConnection connection = (HttpURLConnection) new URL(TestApplication.backend().baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write((form + "&app_key=" + BackendServer.APP_KEY).getBytes("UTF-8"));
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes the scanner return the whole response body; an empty body
                // throws NoSuchElementException.
                return scanner.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // Rethrown unchecked, so callers, lambdas included, need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    private static void assertStarted(Class<?> component, Intent intent) {
        // A null intent or component throws NullPointerException instead of failing the assertion.
        assertEquals(component.getName(), intent.getComponent().getClassName());
    }

    private static <T> T await(java.util.function.Supplier<T> value) {
        // Polls up to 100 times, running the app 50 ms each time, about 5 s in all; fails if the
        // value is still null.
        for (int i = 0; i < 100 && value.get() == null; i++) {
            AppRunner.run(Duration.ofMillis(50));
        }
        T result = value.get();
        assertTrue(result != null);
        return result;
    }

    private static void until(BooleanSupplier condition) {
        // Waits at most 5000 ms for the condition, letting AppRunner run the app meanwhile.
        AppRunner.until(Duration.ofMillis(5000), condition);
    }
}

/*
 * Tests the map screen and its friend features against the local backend server TestApplication
 * starts, which post calls with form requests carrying the app key. Helpers make devices there,
 * turn them into friends and read back invitations and nicknames, while the app under test uses
 * the device id from DeviceInfo. Tests that need periodic refresh create UpdateService and rely on
 * @After to destroy it; mapController is kept so a test can pause the map activity. Marker state
 * is checked both on Marker objects and by drawing the MapView and reading the text it drew. Two
 * tests call MapData's list-merging methods directly on JSON built by list.
 */
package com.dratanor.temanhaji.feature.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dratanor.temanhaji.AppRunner;
import com.dratanor.temanhaji.FragmentWithoutToolbarActivity;
import com.dratanor.temanhaji.HomeActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.TestApplication;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.backend.BackendServer;
import com.dratanor.temanhaji.network.datamodel.FriendListModel;
import com.dratanor.temanhaji.service.UpdateService;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MapFragmentTest {

    /**
     * Set by openMap; a test pauses it to check updates stop while the map is hidden.
     */
    private ActivityController<FragmentWithoutToolbarActivity> mapController;
    private ServiceController<UpdateService> service;

    /**
     * Destroys the service only when the test created one; tests without it leave the field null.
     */
    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void toggleButtonsShowAndHideTheirPlaces() {
        MapFragment map = openMap();
        // Category 1 is the one the wudhu button toggles; its first place starts hidden, so no
        // title is drawn.
        MapData.MarkerCatModel[] cats = map.mapDataModel.markerCatModels;
        MapData.MarkerModel place = cats[1].markerModels.get(0);
        assertEquals(place.mapTitle, place.marker.getTitle());
        assertEquals(place.position, place.marker.getPosition());
        Button wudhu = map.getView().findViewById(R.id.btn_wudhu);
        assertEquals("Tempat Wudhu", wudhu.getText().toString());
        assertFalse(drawn(map).contains(place.mapTitle));

        wudhu.performClick();
        // An active toggle sets its button's parent to full opacity, and only category 1 markers
        // become visible.
        assertEquals(1f, ((View) wudhu.getParent()).getAlpha(), 0);
        for (MapData.MarkerCatModel cat : cats) {
            for (MapData.MarkerModel model : cat.markerModels) {
                assertEquals(cat == cats[1], model.marker.isVisible());
            }
        }
        assertTrue(drawn(map).contains(place.mapTitle));
        wudhu.performClick();
        assertFalse(place.marker.isVisible());
    }

    @Test
    public void friendListFromServerGivesRowsAndMarkersReloadedWhileMapShows() {
        // Registers this device, makes Budi a confirmed friend and sends Citra an invitation that
        // is never confirmed, so Citra's row shows its uniqid with the pending label.
        String me = install(DeviceInfo.getDeviceId());
        String[] budi = friend(me, "Budi");
        String[] citra = device();
        post("friend/invite", "invitor_uniqid", me, "invitee_uniqid", citra[1]);
        service = Robolectric.buildService(UpdateService.class).create();
        MapFragment map = openFriends();

        until(() -> texts(map).contains("Budi") && texts(map).contains(citra[1]));
        assertTrue(texts(map).contains("menunggu konfirmasi"));
        Marker marker = map.friendModels.get(0).marker;
        assertEquals("Budi", marker.getTitle());
        assertEquals(new LatLng(21.42, 39.82), marker.getPosition());

        // Four minutes of looper time lets the service refresh, so the marker follows Budi's new
        // position.
        post("friend/update_position", "device_id", budi[0], "lat", "21.43", "lng", "39.83");
        AppRunner.run(Duration.ofMinutes(4));
        until(() -> new LatLng(21.43, 39.83).equals(marker.getPosition()));

        // With the map paused, a further move over five minutes leaves the marker where it was:
        // positions refresh only while the map shows.
        mapController.pause();
        post("friend/update_position", "device_id", budi[0], "lat", "21.44", "lng", "39.84");
        AppRunner.run(Duration.ofMinutes(5));
        assertEquals(new LatLng(21.43, 39.83), marker.getPosition());
    }

    @Test
    public void myIdOpensWithQrCodeAndCopies() {
        String me = install(DeviceInfo.getDeviceId());
        MapFragment map = openFriends();
        // Waits until the screen has loaded this device's own uniqid from the backend before
        // opening the ID screen.
        until(() -> me.equals(map.myModel.id));

        withText(map.getView(), "ID Saya").performClick();
        Intent intent = shadowOf(map.getActivity()).getNextStartedActivity();
        assertEquals(MyIdFragment.TAG, intent.getStringExtra("fragment_name"));
        Activity myId = Robolectric.buildActivity(FragmentWithoutToolbarActivity.class, intent).setup().get();
        assertEquals(me, ((TextView) myId.findViewById(R.id.txt_id)).getText().toString());
        assertTrue(((ImageView) myId.findViewById(R.id.img_qr)).getDrawable() != null);

        // Copy puts the uniqid on the clipboard as the first item of the primary clip.
        myId.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) myId.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void addedFriendIsPendingUntilConfirmedOrRemoved() {
        String me = install(DeviceInfo.getDeviceId());
        String[] citra = device();
        String[] dewi = device();
        service = Robolectric.buildService(UpdateService.class).create();
        MapFragment map = openFriends();
        until(() -> me.equals(map.myModel.id));

        // The first request uses the button labelled "Tambahkan Teman", the second "Tambah Teman".
        ShadowActivity.IntentForResult request = requestAddFriend(map, "Tambahkan Teman");
        Activity add = Robolectric.buildActivity(FragmentWithoutToolbarActivity.class, request.intent).setup().get();
        // Denying the camera permission shows an alert dialog while the add screen stays open for
        // typing an ID.
        ShadowActivity.PermissionsRequest camera = shadowOf(add).getLastRequestedPermission();
        add.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        add.findViewById(R.id.btn_ok).performClick();
        // Confirming with an empty ID only shows a toast and keeps the screen open; with Citra's
        // uniqid it finishes.
        assertEquals("Masukkan ID teman Anda terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.txt_id)).setText(citra[1]);
        add.findViewById(R.id.btn_ok).performClick();
        assertTrue(add.isFinishing());
        // Delivers the add screen's result code and intent to the map activity as the answer to
        // its request, which leads to the nickname dialog.
        shadowOf(map.getActivity()).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        nameFriend("Citra");
        // Waits for both the pending row and the backend invitation from this device to Citra.
        until(() -> texts(map).contains("Citra") && invitationSenders(citra[0]).contains(me));

        request = requestAddFriend(map, "Tambah Teman");
        // Builds the result a barcode scan returns, a QR code holding Dewi's uniqid, and delivers
        // it as RESULT_OK.
        Intent scanned = CaptureManager.resultIntent(new BarcodeResult(new Result(dewi[1], null, null, BarcodeFormat.QR_CODE), null), null);
        shadowOf(map.getActivity()).receiveResult(request.intent, Activity.RESULT_OK, scanned);
        nameFriend("Dewi");
        until(() -> texts(map).contains("Dewi") && invitationSenders(dewi[0]).contains(me));
        ((View) withText(map.getView(), "Dewi").getParent().getParent()).findViewById(R.id.btn_remove).performClick();
        until(() -> !texts(map).contains("Dewi") && invitationSenders(dewi[0]).size() == 0);

        // Citra accepts through the backend; after the service's next refresh the pending label is
        // gone, Citra is the only friend, and the nickname given earlier is stored for this
        // device.
        post("friend/confirm", "invitor_uniqid", me, "invitee_uniqid", citra[1], "response", "1");
        AppRunner.run(Duration.ofMinutes(4));
        until(() -> !texts(map).contains("menunggu konfirmasi") && map.friendModels.size() == 1
                && "Citra".equals(nicknames(DeviceInfo.getDeviceId()).get(0)));
        assertEquals("Citra", map.friendModels.get(0).marker.getTitle());
    }

    @Test
    public void friendRowRenamesAndDeletes() {
        String me = install(DeviceInfo.getDeviceId());
        friend(me, "Budi");
        MapFragment map = openFriends();
        until(() -> texts(map).contains("Budi"));
        Marker marker = map.friendModels.get(0).marker;

        ((View) withText(map.getView(), "Budi").getParent()).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_rename).performClick();
        // The nickname dialog opens with the current name, which nameFriend returns before typing
        // the new one.
        assertEquals("Budi", nameFriend("Bambang"));
        // The rename reaches the backend, the row, the marker title and the drawn map.
        until(() -> texts(map).contains("Bambang") && "Bambang".equals(nicknames(DeviceInfo.getDeviceId()).get(0)));
        assertEquals("Bambang", marker.getTitle());
        assertTrue(drawn(map).contains("Bambang"));

        ((View) withText(map.getView(), "Bambang").getParent()).performClick();
        // Delete empties the row, the backend friend list, friendModels and the drawn map.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_delete).performClick();
        until(() -> !texts(map).contains("Bambang") && nicknames(DeviceInfo.getDeviceId()).isEmpty());
        assertTrue(map.friendModels.isEmpty());
        assertFalse(drawn(map).contains("Bambang"));
    }

    @Test
    public void addPendingRefusesFriendsAndPendingIds() {
        Context context = RuntimeEnvironment.getApplication();
        // A1 is already a friend, so adding it as pending is refused; C1 is accepted once and a
        // second add, even under another name, is refused.
        List<MapData.FriendModel> friends = MapData.getFriendModel(list("[{'uniqid':'A1','nickname':'Ani'}]", "[]"), null);
        List<MapData.FriendPendingModel> pending = new ArrayList<>();

        assertFalse(MapData.addPending(context, pending, friends, "A1", "Ani"));
        assertTrue(MapData.addPending(context, pending, friends, "C1", "Cici"));
        assertFalse(MapData.addPending(context, pending, friends, "C1", "Cece"));
        assertEquals(1, pending.size());

        FriendListModel invited = list("[]", "[{'invitationTarget':'C1'},{'invitationTarget':'D1'}]");
        // C1 gets the name addPending was given through the context; D1, never named, shows its
        // id.
        List<MapData.FriendPendingModel> loaded = MapData.getPendingModel(context, invited);
        assertEquals("Cici", loaded.get(0).name);
        assertEquals("D1", loaded.get(1).name);
        // removePending returns the removed entry, empties the pending list and drops C1 from the
        // invite list; a second call finds nothing and returns null.
        assertEquals("C1", MapData.removePending(context, pending, invited, "C1").id);
        assertTrue(pending.isEmpty());
        assertEquals(1, invited.getDataInvite().size());
        assertNull(MapData.removePending(context, pending, invited, "C1"));
    }

    @Test
    public void getFriendModelAddsUpdatesAndDeletesWithEmptyCoordinates() {
        List<MapData.FriendModel> friends = MapData.getFriendModel(
                list("[{'uniqid':'A1','nickname':'Ani','lat':'1','lng':'2'},{'uniqid':'B1','lat':'','lng':''}]", "[]"), null);
        assertEquals("Ani", friends.get(0).name);
        assertEquals("B1", friends.get(1).name);
        assertEquals(new LatLng(Double.MIN_VALUE, Double.MIN_VALUE), friends.get(1).position);
        assertEquals(new LatLng(0, 39.8), new MapData.MarkerModel("1", "Toilet", "", "39.8").position);

        List<Marker> onMap = new ArrayList<>();
        for (MapData.FriendModel friend : friends) {
            // Each marker gets onMap as its collection, so removing a marker shows up as onMap
            // shrinking.
            friend.marker = new Marker(new MarkerOptions().position(friend.position), onMap, new View(RuntimeEnvironment.getApplication()));
            onMap.add(friend.marker);
        }
        Marker deleted = friends.get(1).marker;
        // Merging into the old list keeps A1's object and updates its marker title and position,
        // adds C1 and drops B1 with its marker.
        List<MapData.FriendModel> updated = MapData.getFriendModel(
                list("[{'uniqid':'A1','nickname':'Ana','lat':'3','lng':'4'},{'uniqid':'C1','nickname':'Cici'}]", "[]"), friends);

        assertSame(friends.get(0), updated.get(0));
        assertEquals("Ana", updated.get(0).marker.getTitle());
        assertEquals(new LatLng(3, 4), updated.get(0).marker.getPosition());
        assertEquals("Cici", updated.get(1).name);
        assertEquals(2, updated.size());
        assertFalse(onMap.contains(deleted));
        // A null list gives an empty result and leaves A1's marker on the map.
        assertTrue(MapData.getFriendModel(null, updated).isEmpty());
        assertEquals(1, onMap.size());
    }

    private MapFragment openMap() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.grid_menu).findViewWithTag(MapFragment.TAG).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FragmentWithoutToolbarActivity.class.getName(), intent.getComponent().getClassName());
        // Keeps the controller so a test can pause the map activity later.
        mapController = Robolectric.buildActivity(FragmentWithoutToolbarActivity.class, intent).setup();
        AppRunner.run(Duration.ofMillis(100));
        return (MapFragment) mapController.get().getCurrentFragment();
    }

    private MapFragment openFriends() {
        MapFragment map = openMap();
        ((Spinner) map.getView().findViewById(R.id.spinner_menu)).setSelection(1);
        AppRunner.run(Duration.ofMillis(100));
        return map;
    }

    /**
     * Returns the captured request so a test can feed a result back with receiveResult for the
     * same intent.
     */
    private static ShadowActivity.IntentForResult requestAddFriend(MapFragment map, String button) {
        withText(map.getView(), button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(map.getActivity()).getNextStartedActivityForResult();
        assertEquals(AddFriendFragment.TAG, request.intent.getStringExtra("fragment_name"));
        return request;
    }

    /** Types the name into the nickname dialog and confirms; returns the name it showed first. */
    private static String nameFriend(String name) {
        // Runs pending main-thread work first so the dialog posted after the result is showing
        // before it is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = dialog.findViewById(R.id.edit_name);
        String shown = edit.getText().toString();
        edit.setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return shown;
    }

    private static List<String> texts(MapFragment map) {
        return AppRunner.texts(map.getView());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null if none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the map view draws: the titles of its visible markers. */
    private static String drawn(MapFragment map) {
        MapView mapView = (MapView) ((android.view.ViewGroup) map.getView().findViewById(R.id.layout_map)).getChildAt(0);
        // The canvas size does not matter; only the canvas's record of drawn text is read, one
        // title per line.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        mapView.draw(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
        }
        return texts.toString();
    }

    /**
     * Waits at most 3 seconds of 50 ms steps, then fails if the condition still does not hold.
     */
    private static void until(BooleanSupplier condition) {
        AppRunner.until(Duration.ofMillis(3000), condition);
    }

    /**
     * Writes JSON with single quotes for readability and turns them into double quotes; the own
     * entry's uniqid is "ME".
     */
    private static FriendListModel list(String friends, String invites) {
        return FriendListModel.fromJson(("{'status':'000','dataFriendship':{'jamaah':{'uniqid':'ME'},'jamaahFriend':"
                + friends + "},'dataInvite':" + invites + "}").replace('\'', '"'));
    }

    /**
     * Params alternate name and value; only values are URL-encoded, so post("install",
     * "device_id", "x") sends app_key, then &device_id=x. An odd count of params throws an index
     * error, and an IOException becomes IllegalStateException.
     */
    private static JsonObject post(String path, String... params) {
        try {
            StringBuilder body = new StringBuilder("app_key=" + BackendServer.APP_KEY);
            for (int i = 0; i < params.length; i += 2) {
                body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(TestApplication.backend().baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String install(String deviceId) {
        // Registers the device and returns the uniqid the backend assigned to it.
        return post("install", "device_id", deviceId).get("uniqid").getAsString();
    }

    /** A second device on the backend: its device id and uniqid. */
    private static String[] device() {
        // nanoTime makes each device id unique within the run, so every call adds a new backend
        // device.
        String deviceId = "device-" + System.nanoTime();
        return new String[]{deviceId, install(deviceId)};
    }

    /** A device that became my friend, stands at 21.42/39.82 and has my nickname. */
    private static String[] friend(String me, String nickname) {
        // The other device invites this one and the invitation is confirmed, so they are friends
        // before its position and my nickname for it are set.
        String[] other = device();
        post("friend/invite", "invitor_uniqid", other[1], "invitee_uniqid", me);
        post("friend/confirm", "invitor_uniqid", other[1], "invitee_uniqid", me, "response", "1");
        post("friend/update_position", "device_id", other[0], "lat", "21.42", "lng", "39.82");
        post("friend/set_friend_nickname", "my_uniqid", me, "friend_uniqid", other[1], "nickname", nickname);
        return other;
    }

    private static List<String> invitationSenders(String deviceId) {
        List<String> senders = new ArrayList<>();
        // Lists the uniqids that have sent invitations to the device, from its dataInvitation
        // array.
        for (com.google.gson.JsonElement invitation : post("friend/list_friend", "device_id", deviceId).getAsJsonArray("dataInvitation")) {
            senders.add(invitation.getAsJsonObject().get("invitationSender").getAsString());
        }
        return senders;
    }

    private static List<String> nicknames(String deviceId) {
        List<String> names = new ArrayList<>();
        JsonArray friends = post("friend/list_friend", "device_id", deviceId).getAsJsonObject("dataFriendship").getAsJsonArray("jamaahFriend");
        for (com.google.gson.JsonElement friend : friends) {
            com.google.gson.JsonElement name = friend.getAsJsonObject().get("nickname");
            // A missing or JSON-null nickname gives a null entry, keeping one entry per friend in
            // backend order.
            names.add(name == null || name.isJsonNull() ? null : name.getAsString());
        }
        return names;
    }
}

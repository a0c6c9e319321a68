/*
 * Shows a Google map with place markers grouped into categories and markers for friends. Below the
 * map is a list whose rows follow the spinner: either the category toggle buttons, or the user-id
 * buttons, friends, pending invitations and an add-friend row. Friend data first comes from a
 * saved JSON file and later from the API listener, which is registered only while the fragment is
 * resumed. Each arrival goes through update(), which rebuilds the model lists, adds any missing
 * markers and calls refresh() to rebuild the rows. Adding, renaming and deleting friends first
 * change the local lists and then call the API, and a failure shows an alert.
 */
package com.dratanor.temanhaji.feature.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.dratanor.temanhaji.FragmentWithoutToolbarActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewAdapter;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewHolder;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewLifeCycle;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.data.IntData;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.data.StringData;
import com.dratanor.temanhaji.appbase.tools.Alert;
import com.dratanor.temanhaji.appbase.tools.LocalFile;
import com.dratanor.temanhaji.databinding.FriendActionDialogBinding;
import com.dratanor.temanhaji.databinding.MapFragmentBinding;
import com.dratanor.temanhaji.databinding.MapListTemanBinding;
import com.dratanor.temanhaji.databinding.MapPendingTemanBinding;
import com.dratanor.temanhaji.databinding.MapTambahkanTemanBinding;
import com.dratanor.temanhaji.databinding.MapToggleButonsBinding;
import com.dratanor.temanhaji.databinding.MapUseridButtonBinding;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.DeleteFriendModel;
import com.dratanor.temanhaji.network.datamodel.FriendListModel;
import com.dratanor.temanhaji.network.datamodel.InviteFriendModel;
import com.dratanor.temanhaji.network.datamodel.SetNickNameModel;
import com.dratanor.temanhaji.service.UpdateService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.zxing.client.android.Intents;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The map screen: places by category and friends. The map sits on top; the spinner switches the
 * list below between the place toggles ("Lokasi") and the friends ("Teman").
 */
public class MapFragment extends BaseFragmentBinding<MapFragmentBinding> implements OnMapReadyCallback {

    public static final String TAG = MapFragment.class.getSimpleName();

    /**
     * Links the add-friend screen started by addFriend() to its result in onActivityResult.
     */
    private static final int REQUEST_ADD_FRIEND = 1;
    /**
     * Spinner entries: position 0 shows the place toggles and 1 shows friends; refresh tests
     * position <= 0, so no selection (-1) also shows the toggles.
     */
    private static final String[] MENU = {"Lokasi", "Teman"};

    /** Rows without data of their own: the toggle buttons, the ID buttons, the add button shown without friends. */
    private final IntData toggleRow = new IntData(0);
    private final StringData userIdRow = new StringData("userid");
    private final AddFriendRow addFriendRow = new AddFriendRow();

    private API api;
    private MapView mapView;
    private GoogleMap map;
    private RecyclerViewAdapter adapter;
    /**
     * The last friend list from the server or the saved file; null if neither has given one yet.
     * It is passed to the MapData edit helpers.
     */
    private FriendListModel friendListModel;
    /**
     * Derived in update(); its id is the first argument of every friend API call made here.
     */
    MapData.MyModel myModel;
    MapData.MapDataModel mapDataModel;
    /**
     * Handed back to MapData.getFriendModel on each update. Any friend object whose marker is
     * already set gets no second marker in addFriendMarkers.
     */
    List<MapData.FriendModel> friendModels = new ArrayList<>();
    List<MapData.FriendPendingModel> pendingModels = new ArrayList<>();

    @Override
    protected Setup onSetup() {
        return new Setup(TAG, R.layout.map_fragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        api = API.Loader.getApi();
        // Loaded before the map is requested, because onMapReady reads its categories.
        mapDataModel = MapData.getMapDataModel(getContext());

        // The MapView is created in code and placed in layoutMap, so this fragment forwards the
        // lifecycle calls to it in onResume, onPause, onDestroy and onLowMemory.
        mapView = new MapView(getContext());
        binding.layoutMap.addView(mapView);
        mapView.onCreate(savedInstanceState);
        // Returns at once; onMapReady is called later, when the map is ready.
        mapView.getMapAsync(this);

        ArrayAdapter<String> menuAdapter = new ArrayAdapter<>(getContext(), R.layout.kumpulan_doa_spinner_item, MENU);
        menuAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerMenu.setAdapter(menuAdapter);
        // Every selection rebuilds the rows from lists already held; nothing is loaded.
        binding.spinnerMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerViewAdapter(new ArrayList<RecyclerViewData>());
        // Row layouts are registered before the adapter is attached to the RecyclerView.
        registerRows();
        adapter.apply(binding.recyclerView);

        // The list saved by the last load shows until the server answers.
        File friendsFile = new LocalFile(getContext()).getJsonFriendsFile();
        update(friendsFile.exists() ? FriendListModel.fromJsonFile(friendsFile) : null);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        LatLng first = null;
        // Each place keeps its Marker so toggle() can show or hide it later. A marker starts
        // visible or hidden to match its category's current flag.
        for (MapData.MarkerCatModel cat : mapDataModel.markerCatModels) {
            for (MapData.MarkerModel model : cat.markerModels) {
                model.marker = map.addMarker(new MarkerOptions().position(model.position).title(model.mapTitle)
                        .icon(BitmapDescriptorFactory.fromResource(cat.icon)).visible(cat.visible));
                if (first == null) {
                    first = model.position;
                }
            }
        }
        // The camera goes to the first place of the first non-empty category at zoom 16; with no
        // places at all it stays at the map's default.
        if (first != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 16));
        }
        // Friends that arrived before the map was ready get their markers now.
        addFriendMarkers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The same listener field is later passed to unregister, so the pair matches. Updates that
        // arrive while the fragment is paused are not received.
        api.registerUpdateListener(friendsUpdateListener);
        UpdateService service = UpdateService.getService();
        if (service != null) {
            // Loads now and every few minutes while the map shows.
            service.setLoadFriendPeriodicEnabled(true);
        } else {
            // Without the service, each resume triggers exactly one load.
            api.loadFriendList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        api.unregisterUpdateListener(friendsUpdateListener);
        // Periodic loading runs only while this screen is resumed.
        if (UpdateService.getService() != null) {
            UpdateService.getService().setLoadFriendPeriodicEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the fragment is destroyed before onViewCreated created the MapView.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add-friend result that carries data goes on.
        if (requestCode == REQUEST_ADD_FRIEND && resultCode == Activity.RESULT_OK && data != null) {
            // The add-friend screen returns a typed id under EXTRA_ID.
            String id = data.getStringExtra(AddFriendFragment.EXTRA_ID);
            if (id == null) {
                // A scanned QR code comes back from CaptureManager under the scanner's own key.
                id = data.getStringExtra(Intents.Scan.RESULT);
            }
            // The dialog asks for a nickname; confirming hands the id and name to
            // addFriendListener, and cancelling does nothing.
            ChangeNickNameDialog.show(getContext(), id, null, true, addFriendListener, cancelListener);
        }
    }

    /**
     * Kept in a field so the same instance is registered in onResume and unregistered in onPause.
     */
    private final API.OnDataUpdateListener<FriendListModel> friendsUpdateListener = new API.OnDataUpdateListener<FriendListModel>() {
        @Override
        protected void onUpdate(FriendListModel friendListModel) {
            update(friendListModel);
        }
    };

    private void update(@Nullable FriendListModel model) {
        // Order matters: the list is stored first, then my model, friends and pending invites are
        // derived, and only then are markers and rows rebuilt from them.
        friendListModel = model;
        myModel = MapData.getMyModel(model);
        friendModels = MapData.getFriendModel(model, friendModels);
        // Pending invites are rebuilt from scratch each time; unlike friends, the old list is not
        // passed in.
        pendingModels = MapData.getPendingModel(activity, model);
        addFriendMarkers();
        refresh();
    }

    private void addFriendMarkers() {
        // Before onMapReady there is no map to draw on; onMapReady calls this again.
        if (map == null) {
            return;
        }
        for (MapData.FriendModel friend : friendModels) {
            // A friend object gets a marker only once, so repeated updates do not stack markers.
            if (friend.marker == null) {
                friend.marker = map.addMarker(new MarkerOptions().position(friend.position).title(friend.name));
            }
        }
    }

    private void refresh() {
        List<RecyclerViewData> rows = new ArrayList<>();
        // Covers position 0 and the -1 that means nothing is selected.
        if (binding.spinnerMenu.getSelectedItemPosition() <= 0) {
            rows.add(toggleRow);
        } else {
            rows.add(userIdRow);
            rows.addAll(friendModels);
            rows.addAll(pendingModels);
            // The add-friend row appears only when there are no friends and no pending invites;
            // otherwise the user-id row's button serves the same purpose.
            if (friendModels.isEmpty() && pendingModels.isEmpty()) {
                rows.add(addFriendRow);
            }
        }
        adapter.setData(rows);
        // Rows keep their identity when a name changes, so every row is bound again.
        adapter.notifyItemRangeChanged(0, rows.size());
    }

    /**
     * Connects one category to its button: it sets the title, uses opacity to show the state, and
     * on each click flips the flag and shows or hides every marker in the category.
     */
    private void toggle(final MapData.MarkerCatModel cat, Button button, final LinearLayout layout) {
        button.setText(cat.catTitle);
        // Full opacity means visible and 0.5 means hidden; for example, a hidden category is drawn
        // at 0.5.
        layout.setAlpha(cat.visible ? 1f : 0.5f);
        button.setOnClickListener(v -> {
            cat.visible = !cat.visible;
            for (MapData.MarkerModel model : cat.markerModels) {
                // Null before onMapReady; the flag still flips, and onMapReady reads it when it
                // creates the markers.
                if (model.marker != null) {
                    model.marker.setVisible(cat.visible);
                }
            }
            layout.setAlpha(cat.visible ? 1f : 0.5f);
        });
    }

    private void registerRows() {
        // Five row kinds are registered, one per layout, each typed by the data it shows.
        adapter.register(R.layout.map_toggle_butons, new RecyclerViewAdapter.RegisterCallback<IntData, MapToggleButonsBinding>() {
            @Override
            public void onSuccess(RecyclerViewLifeCycle<IntData, MapToggleButonsBinding> lifeCycle) {
                lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<IntData, MapToggleButonsBinding>() {
                    @Override
                    public void onBind(RecyclerViewHolder<MapToggleButonsBinding> holder, IntData data) {
                        // Needs at least three categories; indexes 0, 1 and 2 are fixed to the
                        // enter/exit, wudhu and toilet buttons.
                        MapData.MarkerCatModel[] cats = mapDataModel.markerCatModels;
                        toggle(cats[0], holder.binding.btnEnterExit, holder.binding.layoutEnterExit);
                        toggle(cats[1], holder.binding.btnWudhu, holder.binding.layoutWudhu);
                        toggle(cats[2], holder.binding.btnToilet, holder.binding.layoutToilet);
                    }
                });
            }
        });
        adapter.register(R.layout.map_userid_button, new RecyclerViewAdapter.RegisterCallback<StringData, MapUseridButtonBinding>() {
            @Override
            public void onSuccess(RecyclerViewLifeCycle<StringData, MapUseridButtonBinding> lifeCycle) {
                // These click handlers depend on no row data, so they are set once when the holder
                // is created. Friend and pending rows set theirs in onBind, because their handlers
                // capture the row's model.
                lifeCycle.create(new RecyclerViewLifeCycle.onCreateListener<MapUseridButtonBinding>() {
                    @Override
                    public void onCreate(RecyclerViewHolder<MapUseridButtonBinding> holder) {
                        holder.binding.btnMyId.setOnClickListener(v -> showMyId());
                        holder.binding.btnAddFriend.setOnClickListener(v -> addFriend());
                    }
                });
            }
        });
        adapter.register(R.layout.map_tambahkan_teman, new RecyclerViewAdapter.RegisterCallback<AddFriendRow, MapTambahkanTemanBinding>() {
            @Override
            public void onSuccess(RecyclerViewLifeCycle<AddFriendRow, MapTambahkanTemanBinding> lifeCycle) {
                lifeCycle.create(new RecyclerViewLifeCycle.onCreateListener<MapTambahkanTemanBinding>() {
                    @Override
                    public void onCreate(RecyclerViewHolder<MapTambahkanTemanBinding> holder) {
                        holder.binding.btnFriend.setOnClickListener(v -> addFriend());
                    }
                });
            }
        });
        adapter.register(R.layout.map_list_teman, new RecyclerViewAdapter.RegisterCallback<MapData.FriendModel, MapListTemanBinding>() {
            @Override
            public void onSuccess(RecyclerViewLifeCycle<MapData.FriendModel, MapListTemanBinding> lifeCycle) {
                lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<MapData.FriendModel, MapListTemanBinding>() {
                    @Override
                    public void onBind(RecyclerViewHolder<MapListTemanBinding> holder, final MapData.FriendModel friend) {
                        holder.binding.txtName.setText(friend.name);
                        holder.binding.txtId.setText(friend.id);
                        // The handler is reset on every bind so it captures the friend now shown
                        // in this reused row.
                        holder.binding.getRoot().setOnClickListener(v -> showFriendAction(friend));
                    }
                });
            }
        });
        adapter.register(R.layout.map_pending_teman, new RecyclerViewAdapter.RegisterCallback<MapData.FriendPendingModel, MapPendingTemanBinding>() {
            @Override
            public void onSuccess(RecyclerViewLifeCycle<MapData.FriendPendingModel, MapPendingTemanBinding> lifeCycle) {
                lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<MapData.FriendPendingModel, MapPendingTemanBinding>() {
                    @Override
                    public void onBind(RecyclerViewHolder<MapPendingTemanBinding> holder, final MapData.FriendPendingModel pending) {
                        holder.binding.txtName.setText(pending.name);
                        // The server withdraws the invitation, then it leaves the list.
                        holder.binding.btnRemove.setOnClickListener(v -> api.deleteFriend(myModel.id, pending.id, removePendingCallback, pending));
                    }
                });
            }
        });
    }

    private void showMyId() {
        Bundle bundle = new Bundle();
        // Passes the user's own id to MyIdFragment, which FragmentWithoutToolbarActivity picks out
        // by its tag.
        bundle.putString(MyIdFragment.EXTRA_ID, myModel.id);
        Intent intent = new Intent(getContext(), FragmentWithoutToolbarActivity.class);
        intent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, MyIdFragment.TAG);
        intent.putExtra(BaseActivity.EXTRA_BUNDLE, bundle);
        startActivity(intent);
    }

    private void addFriend() {
        Intent intent = new Intent(getContext(), FragmentWithoutToolbarActivity.class);
        intent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, AddFriendFragment.TAG);
        // The id comes back through onActivityResult under REQUEST_ADD_FRIEND.
        startActivityForResult(intent, REQUEST_ADD_FRIEND);
    }

    private void showFriendAction(final MapData.FriendModel friend) {
        FriendActionDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.friend_action_dialog, null, false);
        dialogBinding.txtTitle.setText(friend.name);
        // Each button dismisses this dialog before it acts.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogBinding.getRoot()).create();
        dialogBinding.btnRename.setOnClickListener(v -> {
            dialog.dismiss();
            ChangeNickNameDialog.show(getContext(), friend.id, friend.name, false, renameListener, cancelListener);
        });
        dialogBinding.btnDelete.setOnClickListener(v -> {
            dialog.dismiss();
            // The friend is sent as the tag so deleteFriendCallback knows which friend and marker
            // to remove.
            api.deleteFriend(myModel.id, friend.id, deleteFriendCallback, friend);
        });
        dialog.show();
    }

    /**
     * Cancelling a nickname dialog only closes it.
     */
    private final DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
    };

    private final ChangeNickNameDialog.OnConfirmListener addFriendListener = new ChangeNickNameDialog.OnConfirmListener() {
        @Override
        public void onConfirm(String id, String name) {
            // A false result shows the duplicate alert and sends nothing. A true result means the
            // pending row was added locally and shows at once, and the invite goes out with the id
            // as its tag so a failure can remove that row again.
            if (MapData.addPending(activity, pendingModels, friendModels, id, name)) {
                api.inviteFriend(myModel.id, id, inviteCallback, id);
                refresh();
            } else {
                Alert.show(activity, "ID ini sudah ada di daftar teman Anda");
            }
        }
    };

    private final ChangeNickNameDialog.OnConfirmListener renameListener = new ChangeNickNameDialog.OnConfirmListener() {
        @Override
        public void onConfirm(String id, String name) {
            // Only the first friend with a matching id is renamed; an unknown id does nothing.
            for (MapData.FriendModel friend : friendModels) {
                if (friend.id.equals(id)) {
                    friend.setName(name);
                    // The new name is shown and saved locally before the server call, and a server
                    // failure only shows an alert.
                    MapData.changeName(activity, friendListModel, friend);
                    api.setNickName(myModel.id, id, name, nickNameCallback, null);
                    refresh();
                    break;
                }
            }
        }
    };

    private final API.Callback<InviteFriendModel> inviteCallback = new API.Callback<InviteFriendModel>() {
        @Override
        public void onSuccess(InviteFriendModel result, @Nullable Object tag) {
        }

        @Override
        public void onFailed(VolleyError error, String message, @Nullable Object tag) {
            // The tag is the invited id, so the optimistic pending row is removed again.
            MapData.removePending(activity, pendingModels, friendListModel, (String) tag);
            refresh();
            Alert.show(activity, "Undangan gagal dikirim");
        }
    };

    private final API.Callback<SetNickNameModel> nickNameCallback = new API.Callback<SetNickNameModel>() {
        @Override
        public void onSuccess(SetNickNameModel result, @Nullable Object tag) {
        }

        @Override
        public void onFailed(VolleyError error, String message, @Nullable Object tag) {
            Alert.show(activity, "Nama gagal disimpan");
        }
    };

    private final API.Callback<DeleteFriendModel> deleteFriendCallback = new API.Callback<DeleteFriendModel>() {
        @Override
        public void onSuccess(DeleteFriendModel result, @Nullable Object tag) {
            // The friend is removed only after the server confirms; on failure it stays listed
            // with its marker.
            MapData.FriendModel friend = (MapData.FriendModel) tag;
            if (friend.marker != null) {
                friend.marker.remove();
            }
            MapData.removeFriend(activity, friendListModel, friendModels, friend);
            refresh();
        }

        @Override
        public void onFailed(VolleyError error, String message, @Nullable Object tag) {
            Alert.show(activity, "Teman gagal dihapus");
        }
    };

    private final API.Callback<DeleteFriendModel> removePendingCallback = new API.Callback<DeleteFriendModel>() {
        @Override
        public void onSuccess(DeleteFriendModel result, @Nullable Object tag) {
            // The tag is the pending model whose remove button was pressed.
            MapData.removePending(activity, pendingModels, friendListModel, ((MapData.FriendPendingModel) tag).id);
            refresh();
        }

        @Override
        public void onFailed(VolleyError error, String message, @Nullable Object tag) {
            Alert.show(activity, "Undangan gagal dibatalkan");
        }
    };

    /**
     * The add-friend row carries no data, so any two instances count as the same row with the same
     * content.
     */
    static class AddFriendRow implements RecyclerViewData {
        @Override
        public boolean isSameData(RecyclerViewData otherData) {
            return isSameId(otherData);
        }

        @Override
        public boolean isSameId(RecyclerViewData otherData) {
            return otherData instanceof AddFriendRow;
        }
    }
}

/*
 * Connects each screen to three shared sources: a connectivity broadcast turned into at most one
 * NetworkChangedEvent per change across all screens, the ViewModel's loading and error LiveData,
 * and VpnManager's state listeners. A connection starts in buildVpnFile, goes through the system
 * VPN consent dialog when needed, then reaches startEngine. startEngine builds a VpnConfig from
 * VpnManager's model and registers the timeout listener, so this screen can stop a connect that
 * times out. Subclasses must extend BaseActivity directly with concrete type arguments, since
 * onCreate reads them by reflection.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elneren.quickvpn.databinding.LayoutNetworkTipBinding;
import com.elneren.quickvpn.model.VpnModel;
import com.elneren.quickvpn.ui.PermissionCancelActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.util.HashSet;

import app.countryflag.DeviceInfo;
import app.countryflag.Logger;
import app.countryflag.NetworkInfoHelper;
import app.countryflag.ServerCache;
import app.countryflag.ToastHelper;
import app.network.ErrorInfo;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnConfig;
import events.NetworkChangedEvent;
import ma.VpnManager;
import view.LoadingDialog;

/**
 * Base of every screen: inflates the view binding {@code v} and creates the ViewModel {@code vm}
 * from the type arguments, runs initData, initView, initEvent, initObserve and start in that
 * order, and owns the calls into the VPN engine.
 */
public abstract class BaseActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Lets onActivityResult tell the VPN consent result apart from other results.
     */
    private static final int REQUEST_VPN_PERMISSION = 70;
    /** Last connectivity seen by any screen, so that a change is posted once. */
    private static Boolean networkAvailable;

    /**
     * Obtained through ViewModelProvider(this), so fragments that ask requireActivity() for the
     * same class get this instance. startVpnConnection also adds it as a VPN state listener.
     */
    protected VM vm;
    protected VB v;
    /**
     * Created lazily by showLoading and dropped on dismiss, so each show after a dismiss builds a
     * new dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Inflated on the first network event the screen handles, laid over the content view, and
     * reused after that.
     */
    private LayoutNetworkTipBinding networkTip;
    /**
     * Guards startVpnConnection so vm is added to VpnManager at most once until stopVpnConnection
     * clears it.
     */
    private boolean listening;
    /**
     * Set once this screen has started the engine; from then on timeoutListener stays registered
     * until onDestroy.
     */
    private boolean ownsConnection;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean available = NetworkInfoHelper.INSTANCE.isNetworkConnected(context);
            // networkAvailable starts as null, so the first broadcast after process start always
            // posts. After that, only a real change posts, even though every open screen has its
            // own receiver firing.
            if (networkAvailable == null || networkAvailable != available) {
                networkAvailable = available;
                EventBus.getDefault().post(new NetworkChangedEvent(available));
            }
        }
    };

    /** The screen that started the engine stops it when the connect times out. */
    private final VpnManager.StateListener timeoutListener = state -> {
        // Any other state is ignored. stopVpn is sent to the UI thread whatever thread VpnManager
        // reports from.
        if (state == VpnManager.State.TIMEOUT) {
            runOnUiThread(() -> stopVpn("connection_failed", "timeout", null));
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a ParameterizedType only when the subclass names BaseActivity with type
        // arguments directly; otherwise the cast throws.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            // Index 1 is VB; its static inflate(LayoutInflater) builds the binding without a
            // parent.
            v = (VB) ((Class<?>) type.getActualTypeArguments()[1])
                    .getMethod("inflate", android.view.LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // A binding class without that method makes the screen fail at creation rather than
            // later.
            throw new IllegalStateException(e);
        }
        setContentView(v.getRoot());
        // Index 0 is VM; ViewModelProvider keeps the same instance across configuration changes of
        // this activity.
        vm = new ViewModelProvider(this).get((Class<VM>) type.getActualTypeArguments()[0]);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The order matters to subclasses: initData runs before the views are set up, and start
        // runs last, after the observers are attached, so LiveData values set in start reach them.
        initColor();
        initData();
        initView();
        initEvent();
        initObserve();
        start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The timeout listener is removed only when this screen added it. vm stays registered
        // unless stopVpnConnection was called.
        if (ownsConnection) {
            VpnManager.INSTANCE.removeStateListener(timeoutListener);
        }
    }

    public abstract void start();

    public abstract void initView();

    public void initData() {
    }

    public void initEvent() {
    }

    public void initColor() {
    }

    public void initObserve() {
        vm.isShowLoading().observe(this, show -> {
            if (show) showLoading();
            else dismissLoading();
        });
        vm.getErrorData().observe(this, error -> {
            // The toast is shown before errorResult, so subclasses only handle what follows it.
            if (error.isToast()) ToastHelper.Companion.showShortToast(error.getMessage());
            errorResult(error);
        });
    }

    public void errorResult(ErrorInfo error) {
    }

    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Returning false also skips the unregister in onDestroy, and onNetworkTipEvent is then never
     * called.
     */
    public boolean useEventBus() {
        return true;
    }

    /**
     * A screen can return false to keep the tip hidden; events still arrive but are ignored.
     */
    public boolean enableNetworkTip() {
        return true;
    }

    /** Shows the network tip over the screen while offline, where the screen enables it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkTipEvent(NetworkChangedEvent event) {
        if (!enableNetworkTip()) return;
        if (networkTip == null) {
            networkTip = LayoutNetworkTipBinding.inflate(getLayoutInflater());
            addContentView(networkTip.getRoot(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // When online the tip is set to GONE but stays inflated for the next drop.
        networkTip.getRoot().setVisibility(event.isAvailable() ? View.GONE : View.VISIBLE);
    }

    public Context getMContext() {
        return this;
    }

    /** A fresh bundle of the common analytics parameters on every call. */
    public Bundle getFirebaseParam() {
        return DeviceInfo.INSTANCE.buildBundle(this);
    }

    public void showLog(String msg) {
        Logger.INSTANCE.logError(msg);
    }

    public void showVpnLog(String msg) {
        Logger.INSTANCE.logVpnState(msg);
    }

    /** Registers this screen's ViewModel for VPN states; calling it again changes nothing. */
    public void startVpnConnection() {
        if (!listening) {
            listening = true;
            VpnManager.INSTANCE.addStateListener(vm);
        }
    }

    public void stopVpnConnection() {
        // Removes vm even if startVpnConnection never added it, and clears the flag so a later
        // start adds it again.
        listening = false;
        VpnManager.INSTANCE.removeStateListener(vm);
    }

    public void stopVpn(String disConnectType) {
        stopVpn(disConnectType, "", null);
    }

    public void stopVpn(String disConnectType, String error, String protocol) {
        // The stop reason is set before the engine is told to stop.
        VpnManager.INSTANCE.setStopInfo(disConnectType, error, protocol);
        OpenVPNService.stopVpn();
    }

    /** Asks for the VPN permission, then starts the engine with the chosen server. */
    public void buildVpnFile(String type) {
        // Stored first, so the type is already in VpnManager on either path to startEngine, direct
        // or after consent.
        VpnManager.INSTANCE.setConnectionType(type);
        // prepare returns null when consent is already granted; otherwise its intent opens the
        // system dialog.
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            startActivityForResult(prepare, REQUEST_VPN_PERMISSION);
        } else {
            startEngine();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VPN_PERMISSION) return;
        if (resultCode == RESULT_OK) {
            startEngine();
        } else {
            // Any result other than OK, including the user backing out, opens
            // PermissionCancelActivity instead of connecting.
            startActivity(new Intent(this, PermissionCancelActivity.class));
        }
    }

    private void startEngine() {
        VpnModel model = VpnManager.INSTANCE.getModel();
        VpnConfig config = new VpnConfig();
        config.name = model.getServerName();
        config.serverIp = model.getServerIp();
        // The model keeps the port as a string; a non-numeric or null value throws
        // NumberFormatException here.
        config.port = Integer.parseInt(model.getPort());
        config.protocol = VpnManager.INSTANCE.getConnectionProtocol();
        config.username = model.getUsername();
        config.password = model.getPassword();
        config.cert = model.getCert();
        // Apps from both proxy lists are merged into one set, so an app on both lists appears
        // once.
        HashSet<String> excluded = new HashSet<>(ServerCache.INSTANCE.getProxyAppList());
        excluded.addAll(ServerCache.INSTANCE.getConfigProxyAppList());
        config.excludedApps = excluded;
        // Registered once per screen, however many times that screen connects.
        if (!ownsConnection) {
            ownsConnection = true;
            VpnManager.INSTANCE.addStateListener(timeoutListener);
        }
        OpenVPNService.startVpn(this, config);
    }
}

package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;

import app.countryflag.Logger;
import app.countryflag.NetworkInfoHelper;
import app.countryflag.ToastHelper;
import app.network.ErrorInfo;
import events.NetworkChangedEvent;

/**
 * Base of the pages: inflates {@code v} in onCreateView, takes {@code vm} from the activity (so
 * MainFragment shares MainActivity's MainViewModel: its VPN states and "change server"), runs
 * initView and initObserve once the view exists and lazyLoad on the first resume.
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {
    protected VM vm;
    protected VB v;
    private boolean hasNetwork = true;
    private boolean loaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNetwork = NetworkInfoHelper.INSTANCE.isNetworkConnected(requireContext());
        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            v = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return v.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        vm = new ViewModelProvider(requireActivity()).get(vmClass);
        initView(view);
        initObserve();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public abstract void initView(View view);

    public abstract void lazyLoad();

    public void initObserve() {
        vm.isShowLoading().observe(getViewLifecycleOwner(), show -> {
            if (show) showLoading();
            else dismissLoading();
        });
        vm.getErrorData().observe(getViewLifecycleOwner(), error -> {
            if (error.isToast()) showToast(error.getMessage());
            errorResult(error);
        });
    }

    public void errorResult(ErrorInfo error) {
    }

    public void showLoading() {
    }

    public void dismissLoading() {
    }

    /** Keeps {@link #getHasNetwork()} in step with the connectivity the screens post. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkChangedEvent event) {
        hasNetwork = event.isAvailable();
    }

    public boolean getHasNetwork() {
        return hasNetwork;
    }

    public Context getMContext() {
        return requireContext();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String msg) {
        ToastHelper.Companion.showShortToast(msg);
    }

    public void showLog(String msg) {
        Logger.INSTANCE.logError(msg);
    }

    public void showVpnLog(String msg) {
        Logger.INSTANCE.logVpnState(msg);
    }
}

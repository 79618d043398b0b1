/*
 * Runs network calls in viewModelScope and publishes their outcome through LiveData. Each launch
 * helper can raise the loading flag, runs the given suspend block, and then writes a success value
 * to the caller's LiveData or turns a failure into an ErrorInfo on errorData. It lowers the flag
 * in finally. The ping helper measures servers in parallel and publishes them sorted by delay. As
 * a VPN state listener, the class mirrors each state into vpnState.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elneren.quickvpn.model.IpInfo
import com.elneren.quickvpn.model.VpnModel
import app.countryflag.ServerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ma.VpnManager
import n1.StateEvent
import net.BaseResult
import app.network.ApiClient
import org.greenrobot.eventbus.EventBus
import app.network.ErrorFactory
import app.network.ErrorInfo

open class BaseViewModel : ViewModel(), VpnManager.StateListener {
    /**
     * Each API handle is fetched from ApiClient only on its first access.
     */
    val httpUtil by lazy { ApiClient.getInstance().getApi() }
    val httpUtilNew by lazy { ApiClient.getInstance().getNewApi() }
    val httpUtilNewNormal by lazy { ApiClient.getInstance().getNewNormalApi() }
    val httpUtilIp by lazy { ApiClient.getInstance().getIpApi() }
    val httpUtilIpInfo by lazy { ApiClient.getInstance().getIpInfoApi() }


    /**
     * All helpers share this flag, so one call finishing posts false even while another is still
     * running.
     */
    var isShowLoading = MutableLiveData<Boolean>();
    var errorData = MutableLiveData<ErrorInfo>();
    val vpnState = MutableLiveData<VpnManager.State>()

    /**
     * postValue lets these helpers be called from any thread, because the update reaches observers
     * on the main thread.
     */
    private fun dismissLoading() {
        isShowLoading.postValue(false)
    }

    private fun setError(error: ErrorInfo) {
        errorData.postValue(error)
    }


    private fun showLoading() {
        isShowLoading.postValue(true)
    }



    /**
     * Success means code is exactly 0, and then result.result, possibly null, goes to resultData.
     * Otherwise code and msg become an ErrorInfo that carries the toast flag and apiIndex, so an
     * observer can tell which request failed.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> BaseResult<T?>,
        resultData: MutableLiveData<T>,
        isShowLoading: Boolean = true,
        isToastErrorMsg: Boolean = true,
        apiIndex: Int = 0
    ) {
        if (isShowLoading) showLoading()
        viewModelScope.launch {
            try {
                val result = block()
                if (result.code==0){
                    resultData.value = result.result
                }else{
                    setError(
                        ErrorInfo(result.code, result.msg,
                            isToastErrorMsg, apiIndex)
                    )
                }
            } catch (e: Throwable) {
                // Anything thrown by the block is mapped by ErrorFactory and tagged like a server
                // error.
                ErrorFactory.create(e).apply {
                    this.isToast = isToastErrorMsg
                    this.apiIndex = apiIndex
                }.run {
                    setError(this)
                }
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * The block returns the IpInfo itself, so there is no code to check and any returned value is
     * published.
     */
    fun launchIpInfo(
        block: suspend CoroutineScope.() -> IpInfo,
        resultData: MutableLiveData<IpInfo>,
        isShowLoading: Boolean = true,
        isToastErrorMsg: Boolean = true,
        apiIndex: Int = 0
    ) {
        if (isShowLoading) showLoading()
        viewModelScope.launch {
            try {
                val result = block()
                resultData.value = result
            } catch (e: Throwable) {
                ErrorFactory.create(e).apply {
                    this.isToast = isToastErrorMsg
                    this.apiIndex = apiIndex
                    // The prefix lets an errorData observer tell this failure apart from the other
                    // helpers' failures.
                    message = "IpInfo request: $message"
                }.run {
                    setError(this)
                    setError(this)
                }
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * One response fills two LiveData: the result, and the ipinfo JSON string parsed into IpInfo.
     * If parsing throws, the catch below reports the error after resultData has already been set.
     */
    fun <T> launchList(
        block: suspend CoroutineScope.() -> BaseResult<T?>,
        resultData: MutableLiveData<T>,
        ipInfo: MutableLiveData<IpInfo>,
        isShowLoading: Boolean = true,
        isToastErrorMsg: Boolean = true,
        apiIndex: Int = 0
    ) {
        if (isShowLoading) showLoading()
        viewModelScope.launch {
            try {
                val result = block()
                if (result.code==0) {
                    resultData.value = result.result
                    ipInfo.value = Gson().fromJson(result.ipinfo, IpInfo::class.java)
                }else {
                    setError(
                        ErrorInfo(result.code, result.msg,
                            isToastErrorMsg, apiIndex)
                    )
                }
            } catch (e: Throwable) {
                ErrorFactory.create(e).apply {
                    this.isToast = isToastErrorMsg
                    this.apiIndex = apiIndex
                }.run {
                    setError(this)
                }
            } finally {
                dismissLoading()
            }
        }
    }


    /**
     * Only servers with a non-empty serverIp are pinged and included in the published list.
     */
    fun launchPing(list: ArrayList<VpnModel>, pingList: MutableLiveData<List<VpnModel>>) {

        // Runs in the view model's scope, so the calling (main) thread is not blocked while the
        // pings run; the list is published when every ping has finished.
        viewModelScope.launch {
            // The pings run in parallel on IO threads and ArrayList is not thread-safe, so this
            // mutex guards result.
            val lock = Mutex()
            val jobs = ArrayList<Job>()
            val result = ArrayList<VpnModel>()
            for (model in list) {
                if (model.serverIp.isNotEmpty()) {
                    // These are children of the outer coroutine, so clearing the view model
                    // cancels them. Each one writes its delay into the shared VpnModel.
                    jobs.add(launch(Dispatchers.IO) {
                        model.delay = ServerManager.pingDelay(model)
                        lock.withLock {
                            result.add(model)
                        }
                    })
                }
            }
            // Sorting waits until every ping has finished, so the list is complete.
            jobs.joinAll()
            // For example, delays 120, 35 and 80 end up ordered 35, 80, 120.
            if (result.size > 1) {
                result.sortWith(DelayComparator())
            }

            // Direct value assignment requires the main thread; viewModelScope resumes here on it.
            pingList.value = result;
        }

    }


    fun launchString(
        block: suspend CoroutineScope.() -> String,
        resultData: MutableLiveData<String>,
        isShowLoading: Boolean = true,
        isToastErrorMsg: Boolean = true,
        apiIndex: Int = 0
    ) {
        if (isShowLoading) showLoading()
        viewModelScope.launch {
            try {
                val result = block()
                resultData.value = result
            } catch (e: Throwable) {
                ErrorFactory.create(e).apply {
                    this.isToast = isToastErrorMsg
                    this.apiIndex = apiIndex
                    message = "ip request: $message"
                }.run {
                    setError(this)
                }
            } finally {
                dismissLoading()
            }
        }
    }


    override fun stateChanged(state: VpnManager.State) {
        viewModelScope.launch {
            vpnState.postValue(state)
        }
        // Only the total time-out is also sent on the EventBus, which reaches subscribers outside
        // this view model.
        if (state == VpnManager.State.TOTAL_TIME_OUT) {
            EventBus.getDefault().post(StateEvent(state))
        }
    }

}

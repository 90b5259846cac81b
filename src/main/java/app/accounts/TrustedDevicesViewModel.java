/*
 * View model for the trusted-devices list and its delete action. getTrustedDevices asks the
 * account repository for the devices of the current userId. deleteTrustedDevice wraps one device
 * id in a delete request and posts it to deleteRequest. switchMap passes that request to a
 * MultiCallback built around this view model and exposes the resulting LiveData as
 * trustedDevicesResult.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.TrustedDevicesDeleteReq;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

import java.util.ArrayList;

import javax.inject.Inject;
import androidx.core.view.inputmethod.MultiCallback;

public class TrustedDevicesViewModel extends ViewModel {

    @Inject
    public AccountRepository accountRepository;
    /**
     * getTrustedDevices reads this and passes it as is to the repository; it stays null until a
     * caller sets it.
     */
    public String userId;
    public MutableLiveData<TrustedDevicesDeleteReq> deleteRequest = new MutableLiveData<>();


    /**
     * Observers see results only for the latest delete request, because each new request replaces
     * the source that switchMap follows.
     */
    public LiveData<Resource<StatusResponse>> trustedDevicesResult;

    @Inject
    public TrustedDevicesViewModel(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
        MultiCallback deleteCallback = new MultiCallback(this);
        this.trustedDevicesResult = Transformations.switchMap(deleteRequest, input -> (LiveData) deleteCallback.apply(input));
    }


    /**
     * Each call sends a request whose id list has exactly one element. It uses setValue, so like
     * any LiveData setValue it must run on the main thread.
     */
    public void deleteTrustedDevice(TrustedDevicesInfo trustedDevicesInfo) {
        TrustedDevicesDeleteReq trustedDevicesDeleteReq = new TrustedDevicesDeleteReq();
        ArrayList<String> items= new ArrayList<>();
        items.add(trustedDevicesInfo.getTrustedDeviceId());
        trustedDevicesDeleteReq.setTrustedDeviceIds(items);
        deleteRequest.setValue(trustedDevicesDeleteReq);

    }


    public LiveData<Resource<TrustedDevicesInfo[]>> getTrustedDevices(boolean isRefreshTriggered) {
       // Hands isRefreshTriggered through unchanged, together with the current userId.
       return  accountRepository.getAllTrustedDevices(userId, isRefreshTriggered);
    }



}

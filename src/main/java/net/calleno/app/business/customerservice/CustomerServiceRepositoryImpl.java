/*
 * Fetches the customer-service contact info through CustomerServiceServices on the io scheduler
 * and exposes it as a LiveData of Resource.
 */
package net.calleno.app.business.customerservice;

import androidx.lifecycle.LiveData;

import net.calleno.app.business.model.ContactInfo;
import net.calleno.app.business.repository.Resource;
import net.calleno.app.business.repository.RxLiveData;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.network.service.CustomerServiceServices;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 客户服务数据仓库实现类
 */
public final class CustomerServiceRepositoryImpl extends SimpleRepository implements CustomerServiceRepository {

    /**
     * 获取联系人信息
     */
    @Override
    public LiveData<Resource<ContactInfo>> getContactInfo() {
        CustomerServiceServices services = getService(CustomerServiceServices.class);
        // onErrorReturnItem replaces any failure of the request with a fixed fallback ContactInfo,
        // so observers receive that default instead of an error.
        Single<ContactInfo> data = services.getContactInfo()
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem (new ContactInfo("support@mail.example", "123456789", "head_main"));

        return RxLiveData.of(data);
    }
}

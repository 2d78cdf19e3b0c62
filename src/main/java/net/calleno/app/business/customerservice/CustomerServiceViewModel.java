/*
 * Holds the contact-info LiveData for the customer-service screen and reloads it on demand.
 * postContactInfoEvent fires an event, and the event-driven LiveData answers it by asking the
 * repository for contact info.
 */
package net.calleno.app.business.customerservice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import net.calleno.app.activity.base.EventLiveData;
import net.calleno.app.business.model.ContactInfo;
import net.calleno.app.business.repository.Resource;

/**
 * 客户服务视图模型类
 * 负责管理与客户服务相关的业务逻辑和数据
 */
public final class CustomerServiceViewModel extends AndroidViewModel {

    private final EventLiveData<Object, Resource<ContactInfo>> contactInfo;
    private final CustomerServiceRepositoryImpl repository = new CustomerServiceRepositoryImpl();

    /**
     * 获取联系信息的LiveData对象
     * @return LiveData<Resource<ContactInfo>> 联系信息的资源包装对象
     */
    public LiveData<Resource<ContactInfo>> getContactInfo() {
        return contactInfo;
    }

    /**
     * 构造函数
     * @param application Application对象
     */
    public CustomerServiceViewModel(Application application) {
        super(application);
        // repository is already set at this point because field initializers run right after
        // super(application). The lambda ignores its event argument, which is why posting a null
        // event is enough.
        this.contactInfo = EventLiveData.of(e -> repository.getContactInfo());
    }

    /**
     * 发布获取联系信息的事件
     */
    public void postContactInfoEvent() {
        contactInfo.postEvent(null);
    }
}

/*
 * Collects feedback form state (content, optional contact and image paths) and submits it. post
 * validates with checkArgs, then posts a Feedback event, and the event-driven LiveData turns that
 * event into a repository upload whose Resource the screen observes through getFeedback.
 */
package net.calleno.app.business.feedback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.calleno.app.activity.base.EventLiveData;
import net.calleno.app.business.model.feedback.Feedback;
import net.calleno.app.business.repository.Resource;

/**
 * 反馈视图模型类
 * 负责管理反馈相关的业务逻辑和数据操作
 */
public final class FeedbackViewModel extends AndroidViewModel {
    private final EventLiveData<Feedback, Resource<Object>> feedback;
    private final FeedbackRepositoryImpl repository = new FeedbackRepositoryImpl();

    /** 反馈的图片列表 */
    private List<String> imageList = new ArrayList<>();

    /**
     * 添加图片到反馈中
     * @param img 图片路径
     */
    public void addImage(String img) {
        // Appends to whatever list is current, including one set through setImageList.
        imageList.add(img);
    }

    /** 联系方式 */
    private String contact;

    /** 反馈内容 */
    private String content;

    /**
     * 验证反馈内容是否有效
     * @return 错误信息，null表示验证通过
     */
    public String checkArgs() {
        // isEmpty treats both null and zero length as missing, so a string of spaces still passes.
        if (StringUtils.isEmpty(content)) {
            return "请输入反馈内容";
        }
        return null;
    }

    /**
     * 获取联系方式
     * @return 联系方式字符串
     */
    public String getContact() {
        return contact;
    }

    /**
     * 获取反馈内容
     * @return 反馈内容字符串
     */
    public String getContent() {
        return content;
    }

    public EventLiveData<Feedback, Resource<Object>> getFeedback() {
        return feedback;
    }

    public List<String> getImageList() {
        return imageList;
    }

    /** 提交反馈 */
    public void post() {
        // Invalid input is dropped silently, so the screen must call checkArgs itself to show the
        // message.
        if (checkArgs() != null) {
            return;
        }
        // A null contact is allowed here because the repository skips that form part.
        feedback.postEvent(new Feedback(content, contact, imageList));
    }

    public void setContact(String str) {
        contact = str;
    }

    public void setContent(String str) {
        content = str;
    }

    public void setImageList(List<String> list) {
        imageList = list;
    }

    /**
     * 反馈视图模型构造函数
     * @param application Application对象
     */
    public FeedbackViewModel(Application application) {
        super(application);
        feedback = EventLiveData.of(it -> {
            return repository.post(it);
        });
    }
}

/*
 * Sends a feedback entry as a multipart form holding the text content, an optional contact, and
 * one file part per image path. It then posts the built body through FeedbackServices on the io
 * scheduler and wraps the reply as a LiveData of Resource.
 */
package net.calleno.app.business.feedback;

import androidx.lifecycle.LiveData;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

import net.calleno.app.business.model.feedback.Feedback;
import net.calleno.app.business.repository.Resource;
import net.calleno.app.business.repository.RxLiveData;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.network.service.FeedbackServices;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 反馈数据仓库实现类
 * 负责处理反馈相关的数据操作和网络请求
 */
public final class FeedbackRepositoryImpl extends SimpleRepository implements FeedbackRepository {

    /**
     * 提交反馈信息
     * @param feedback 反馈信息对象
     * @return LiveData<Resource<Object>> 包含提交结果的LiveData对象
     */
    @Override
    public LiveData<Resource<Object>> post(Feedback feedback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        String content = feedback.getContent();
        builder.addFormDataPart("content", content);

        // Contact is optional: a null contact adds no part, while an empty string is still sent.
        if (feedback.getContact() != null) {
            String contact = feedback.getContact();
            builder.addFormDataPart("contact", contact);
        }

        List<String> imageList = feedback.getImageList();
        if (imageList != null) {
            for (String path : imageList) {
                // Each path is read as a local file when the body is written. Every image uses the
                // same part name "files", so they go out as repeated fields in list order.
                File imageFile = new File(path);
                RequestBody body = RequestBody.create(MediaType.Companion.parse("multipart/form-data"), imageFile);
                builder.addFormDataPart("files", imageFile.getName(), body);
            }
        }

        // Without setType, the builder would use its default multipart/mixed type.
        builder.setType(MediaType.Companion.get("multipart/form-data"));

        Single<Object> data = getService(FeedbackServices.class)
                .post(builder.build())
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(data);
    }
}

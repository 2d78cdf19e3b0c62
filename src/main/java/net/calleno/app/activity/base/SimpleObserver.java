/*
 * Dispatches a Resource to one of four hooks by its status code; the hooks are empty, so
 * subclasses override only the cases they handle.
 */
package net.calleno.app.activity.base;

import androidx.lifecycle.Observer;

import net.calleno.app.business.repository.Resource;

public class SimpleObserver<T> implements Observer<Resource<T>> {

    @Override
    public void onChanged(Resource<T> response) {
        // A null response, or a status outside 0 to 3, calls no hook at all.
        Integer status = response == null ? null : response.status;
        // 状态码：3 取消，2 错误，0 加载中，1 成功
        if (status != null && status == 3) {
            onCancel(response);
        } else if (status != null && status == 2) {
            onError(response);
        } else if (status != null && status == 0) {
            onLoading(response);
        } else if (status != null && status == 1) {
            onSuccess(response);
        }
    }

    public void onCancel(Resource<T> response) {

    }

    public void onLoading(Resource<T> response) {

    }

    public void onSuccess(Resource<T> response) {

    }

    public void onError(Resource<T> response) {
    }
}

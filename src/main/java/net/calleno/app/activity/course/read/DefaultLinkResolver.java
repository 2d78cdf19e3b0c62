package net.calleno.app.activity.course.read;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import io.noties.markwon.LinkResolver;

import net.calleno.app.activity.course.WebActivity;
import net.calleno.app.business.model.WebViewParams;

public final class DefaultLinkResolver implements LinkResolver {
    // 定义一个名为 DefaultLinkResolver 的类，实现了 LinkResolver 接口
    private static final String DEFAULT_SCHEME = "https";
    // 定义一个名为 DEFAULT_SCHEME 的静态常量，类型为字符串，值为 "https"
    public static final Companion Companion = new Companion();
    // Companion 单例对象，提供 parseLink 方法

    @Override
    public void resolve(View view, String link) {
        // 重写了 resolve 方法，接收一个视图和一个链接作为参数
        Uri uri = DefaultLinkResolver.Companion.parseLink(link);
        // 解析链接并返回一个 Uri 对象
        WebActivity.Companion.start(view.getContext(), new WebViewParams(
                null, uri.toString()
        ));
        // 启动一个 WebActivity，传递了视图的上下文和一个 WebViewParams 对象
    }

    public static final class Companion {
        // 定义一个静态内部类 Companion
        private Companion() {
        }

        /**
         * Links without a scheme, such as a bare host or path, get https. TextUtils.isEmpty covers
         * both a null and an empty scheme. Links that already carry a scheme, including http, are
         * left unchanged.
         */
        private Uri parseLink(String link) {
            // 定义一个名为 parseLink 的私有方法，接收一个链接作为参数
            Uri uri = Uri.parse(link);
            // 解析链接并返回一个 Uri 对象
            if (TextUtils.isEmpty(uri.getScheme())) {
                // 如果 Uri 中的 scheme 为空
                uri = uri.buildUpon().scheme(DEFAULT_SCHEME).build();
                // 构建一个新的 Uri 对象，并将 scheme 设置为默认值
            }
            return uri;
            // 返回 Uri 对象
        }
    }
}

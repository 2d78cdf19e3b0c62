/*
 * Shows PermissionDialog in a bare AppCompatActivity and checks, for each type number, the
 * explanation rows it lists, the permissions it requests on next, what it reports to its callback,
 * and its agreement links. The callback appends to answers, so a test reads the whole sequence of
 * booleans reported across every dialog it shows. next() plays the system's part: it takes the
 * request the activity recorded, answers every permission with the same result and passes that
 * back through onRequestPermissionsResult.
 */
package net.calleno.app.widget.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.personal.setting.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class PermissionDialogTest extends AppTestBase {
    AppCompatActivity host;
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test and
     * collects answers from all the dialogs that test shows.
     */
    final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    View show(int type) {
        PermissionDialog dialog = new PermissionDialog(answers::add, type);
        // onShow is given a transaction from the host's fragment manager; the view exists only
        // once the fragment has been added, hence the wait.
        dialog.onShow(host.getSupportFragmentManager().beginTransaction());
        TestSupport.waitUntil(() -> dialog.getView() != null);
        return dialog.getView();
    }

    static List<String> rows(View dialog) {
        // Joins each attached row's title and details with a colon, the form the expected strings
        // use.
        RecyclerView list = dialog.findViewById(R.id.typeList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.title)).getText() + ":" + ((TextView) row.findViewById(R.id.details)).getText());
        }
        return rows;
    }

    /** Taps next and answers the permission request it makes; returns the permissions asked for. */
    String[] next(View dialog, int grant) {
        dialog.findViewById(R.id.nextBtn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // Every permission gets the same answer, so one grant value decides the whole request; the
        // request code is passed back so the result reaches the caller that made the request.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The condition is already true; the call is made only so that pending work runs and the
        // answer reaches the callback before the test checks it.
        TestSupport.waitUntil(() -> true);
        return request.requestedPermissions;
    }

    @Test
    public void albumAndCameraAreExplainedRequestedAndAgreed() {
        // Type 3 lists two rows and asks for camera and storage in one request; granting both
        // reports a single true.
        View dialog = show(3);
        assertEquals(List.of("相册:便于进行上传/下载图片", "相机:应用于照片拍摄，设置头像发布动态"), rows(dialog));
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                next(dialog, PackageManager.PERMISSION_GRANTED));
        assertEquals(List.of(true), answers);
    }

    @Test
    public void locationAndPhoneRowsRefusalsCancelAndAgreementLinks() {
        View location = show(1);
        assertEquals(List.of("地址位置:应用于附近交友、个人位置信息等功能"), rows(location));
        // location reports only a grant; a refusal stays silent
        assertArrayEquals(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, next(location, PackageManager.PERMISSION_DENIED));
        assertEquals(List.of(), answers);

        View phone = show(2);
        assertEquals(List.of("设备信息:用于登录识别参数，应用于一键登录功能"), rows(phone));
        // phone state reports agreement whatever the answer
        assertArrayEquals(new String[]{"android.permission.READ_PHONE_STATE"}, next(phone, PackageManager.PERMISSION_DENIED));
        assertEquals(List.of(true), answers);

        // The link text of the type 3 dialog holds two clickable spans: the user agreement first,
        // then the privacy agreement.
        View dialog = show(3);
        TextView link = dialog.findViewById(R.id.link_text);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(link);
            int url = i == 0 ? R.string.user_agreement_url : R.string.privacy_agreement_url;
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(ProtocolActivity.class.getName(), opened.getComponent().getClassName());
            // Each link opens ProtocolActivity with the agreement's URL string passed as the
            // BUSINESS_TYPE extra.
            assertEquals(host.getString(url), opened.getStringExtra("BUSINESS_TYPE"));
        }

        dialog.findViewById(R.id.cancelBtn).performClick();
        // Cancel reports false; the true before it comes from the phone dialog earlier in this
        // test, since answers covers the whole test.
        assertEquals(List.of(true, false), answers);
    }
}

package com.melnotro.shop.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melnotro.shop.R;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.activity.user.SettingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The account screens' way in (the settings), their toasts and dialogs, and a picked picture. */
abstract class AccountTestBase extends ShopTestBase {

    /**
     * Logs in, then opens the settings as the mine tab does (its intent carries no extra unless the
     * user centre names a sales contact).
     */
    static SettingActivity settings(String phone) {
        login(phone);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Lets the app's double-tap guard (AllUtils.isFastClick) pass the next tap. */
    static void guarded() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the latest toast: ToastUtils shows it in a view of its own. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the gallery that the activity opened last with a new picture file. */
    static void pickPicture(Activity activity) throws IOException {
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}

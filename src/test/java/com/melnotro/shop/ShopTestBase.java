/*
 * Base of the app's Robolectric tests, run on a paused main looper: replies from ShopServer are
 * handled only when a helper idles the looper, which is why nearly every helper idles or waits.
 * Before each test it clears the app's static and stored state, and after each test it waits until
 * the three API services have nothing in flight. The finders walk shown views depth first, and the
 * list helpers lay lists out so their rows exist. The last helpers call the API services directly,
 * setting up server-side data for the logged-in user.
 */
package com.melnotro.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnotro.shop.activity.login.LoginAllActivity;
import com.melnotro.shop.activity.login.LoginCodeActivity;
import com.melnotro.shop.fragment.BuyOftenFragment;
import com.melnotro.shop.fragment.CartFragment;
import com.melnotro.shop.fragment.HomeFragment;
import com.melnotro.shop.fragment.MineFragment;
import com.melnotro.shop.fragment.ShopFragment;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.standin.ShopServer;
import com.melnotro.shop.testhost.ShopTestRunner;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop server's stand-in once per test JVM and points the app at it through the
 * "shop.server" setting; helpers to start screens, wait for the server's replies, find and tap what
 * a screen shows, and give input through the app's own API services. On a phone's screen
 * (1080 x 1920 pixels).
 */
@RunWith(ShopTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = DeviceInstrumentation.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTestBase {
    /**
     * The one server the runner starts for the JVM. Every test shares it, and the tests here each
     * use their own phone numbers.
     */
    protected static ShopServer server() {
        return ShopTestRunner.server();
    }

    {
        // Setting the SHOP_LOG environment variable sends Robolectric's log output to standard
        // out.
        if (System.getenv("SHOP_LOG") != null) ShadowLog.stream = System.out;
    }

    /**
     * Each test starts the app afresh: the app keeps its tabs and the buy-often page as static
     * singletons, the double-tap guard its last tap and SPUtils its stored values, all of which
     * would otherwise outlive the test that set them in one test JVM. External storage is mounted,
     * as on a phone.
     */
    @Before
    public void freshStart() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SPUtils.getInstance().clear();
        reset(AllUtils.class, "lastClickTime", 0L);
        for (Class<?> single : new Class<?>[]{HomeFragment.class, ShopFragment.class, CartFragment.class,
                MineFragment.class, BuyOftenFragment.class}) {
            reset(single, "mFragment", null);
        }
    }

    /**
     * Each test ends with no request of the app in flight: every call of the app's API services
     * answered and its reply handled (which may send further calls), so that no reply reaches the
     * next test. Calls still running after 15 seconds are cancelled.
     */
    @After
    public void endWithNoRequestInFlight() throws Exception {
        awaitRequests();
    }

    /** Waits until every call of the app's API services is answered and its reply handled. */
    protected static void awaitRequests() throws Exception {
        // Collects the OkHttp dispatcher behind each API service that exists. A field that is
        // still null means that service was never built, so it has no calls to wait for.
        List<Dispatcher> dispatchers = new ArrayList<>();
        for (String name : new String[]{"gitHubAPI", "gitUserAPI", "gitCartApi"}) {
            Field field = ApiFactory.class.getDeclaredField(name);
            field.setAccessible(true);
            Object api = field.get(null);
            if (api == null) continue;
            // Each service is a Retrofit proxy. Its Retrofit is found by type among the fields of
            // the proxy's handler, and its call factory is taken to be an OkHttpClient; otherwise
            // the cast throws.
            InvocationHandler handler = Proxy.getInvocationHandler(api);
            for (Field f : handler.getClass().getDeclaredFields()) {
                if (f.getType() != Retrofit.class) continue;
                f.setAccessible(true);
                dispatchers.add(((OkHttpClient) ((Retrofit) f.get(handler)).callFactory()).dispatcher());
            }
        }
        // The 15-second limit is wall-clock time, since the calls run on OkHttp's own threads and
        // not on the looper.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // With nothing running, idling handles the replies already posted. A handler may start
            // new calls, so the count is checked again before returning. For example, a reply
            // whose handler starts a reload leaves one running call, and the loop goes on.
            if (dispatchers.stream().allMatch(d -> d.runningCallsCount() == 0)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatchers.stream().allMatch(d -> d.runningCallsCount() == 0)) return;
            } else if (System.currentTimeMillis() > end) {
                // Once past the limit, running calls are cancelled on every pass until none
                // remain, after which the check above returns.
                dispatchers.forEach(Dispatcher::cancelAll);
            }
            // Sleeps briefly so the calls' threads can progress between checks.
            Thread.sleep(10);
        }
    }

    /**
     * Sets a static field, private or not. An unknown name throws NoSuchFieldException, which
     * fails the test's setup.
     */
    private static void reset(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, while the server's replies arrive. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        // Each pass idles first and tests second, so the condition sees every reply posted during
        // the previous sleep. The deadline is wall-clock time; idle() alone does not move the
        // looper's clock.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it; the loop still runs until
                // the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One last check after the deadline, so a condition met at the very end still passes;
        // otherwise the test fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets pending replies arrive and be handled. */
    protected static void settle() {
        // Has no condition, so it always takes the full 1.5 seconds. It then idles once more for
        // anything posted during the last sleep.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity as the manifest names it, started as the home screen would. */
    protected static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives the manifest's launcher activity. With none, it returns
        // null and the next line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts, resumes and makes the screen visible, as a launch from the home
        // screen would.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The screen that the given activity started last, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the recorded queue, so a second call sees
        // the screen started after it, or null.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", started != null);
        assertTrue("started " + started.getComponent(), expected.getName().equals(started.getComponent().getClassName()));
        // Built from the started intent itself, so its extras reach the new screen as the starter
        // set them.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Logs in through the app's own login screens: the number, the SMS code, the login. */
    protected static void login(String phone) {
        // The login screens are built directly, with no screen that asked for the login behind
        // them.
        LoginAllActivity loginAll = Robolectric.buildActivity(LoginAllActivity.class).setup().get();
        ((EditText) loginAll.findViewById(R.id.edit_mobile)).setText(phone);
        // Ticks the agreement first; unticked, the login button offers the agreements in a dialog
        // instead of sending the code.
        click(loginAll.findViewById(R.id.icon_xieyi));
        click(loginAll.findViewById(R.id.tv_login));
        // Uses peek rather than get, so that next() below can still take the started intent.
        waitUntil(() -> shadowOf(loginAll).peekNextStartedActivity() != null);
        LoginCodeActivity code = next(loginAll, LoginCodeActivity.class);
        ((EditText) code.findViewById(R.id.edit_mobile)).setText(server().lastCode(phone));
        click(code.findViewById(R.id.tv_login));
        // The login counts as done once the app has stored login_status as true, that is, once the
        // login reply has been handled.
        waitUntil(() -> SPUtils.getInstance().getBoolean("login_status"));
    }

    protected static void click(View view) {
        // performClick returns true only when a click listener ran, so clicking a view without one
        // fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view a second after the last tap, as the app's double-tap guard (AllUtils.isClickAllowed) wants. */
    protected static void tap(View view) {
        // Moves the main looper's clock one second on, running whatever falls due. The tap then
        // comes a second after the previous one by the app's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /** As waitUntil, while the clock runs on too: delayed posts, animations, and the frames that lay lists out. */
    protected static void runUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each check moves the looper's clock 100 ms, so a 300 ms animation has run out after
            // three checks. The overall limit stays 15 seconds of wall-clock time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        if (toast == null) return null;
        // A plain text toast has no custom view, so its text comes from the shadow.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView message = toast.getView().findViewById(android.R.id.message);
        // A custom view without the standard message id gives null.
        return message == null ? null : message.getText().toString();
    }

    protected static void waitForToast(String text) {
        // Compares against the latest toast, so an earlier toast with the same text already
        // matches. To tell repeats apart, wait for the toast count first.
        waitUntil(() -> text.equals(toast()));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View view) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first shown view under root (depth first) whose text is the given text, or null. */
    protected static View withText(View root, String text) {
        // An exact match: "¥25.00" does not match a view whose text merely contains it.
        return find(root, text::equals);
    }

    protected static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The first shown view under root (depth first) whose text contains part, or null. */
    protected static View containing(View root, String part) {
        // The first match in depth-first order wins, so a part shared by several views returns the
        // one earliest in the tree.
        return find(root, t -> t.contains(part));
    }

    protected static View containing(Activity activity, String part) {
        return containing(activity.getWindow().getDecorView(), part);
    }

    /** Looks in a pager's current page only: the pages that it keeps beside it are not on the screen. */
    private static View find(View root, Predicate<String> matches) {
        // An invisible or gone view hides its whole subtree, so nothing under it is found.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matches TextViews and their subclasses, such as buttons and edit fields.
        if (root instanceof TextView && matches.test(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                // Inside a pager, children that are neither decor nor the current page are
                // skipped.
                if (root instanceof ViewPager && !shownPage((ViewPager) root, child)) continue;
                View found = find(child, matches);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the pager's child is its current page or a decor view such as a tab strip. */
    private static boolean shownPage(ViewPager pager, View child) {
        // Decor children are always searched. The cast assumes the child's layout params are a
        // ViewPager's.
        if (((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) return true;
        try {
            // infoForChild, ViewPager's private lookup of a child's page record, is reached
            // through reflection.
            Method infoForChild = ViewPager.class.getDeclaredMethod("infoForChild", View.class);
            infoForChild.setAccessible(true);
            Object item = infoForChild.invoke(pager, child);
            // No record means the child is not one of the pager's pages, so it counts as not
            // shown.
            if (item == null) return false;
            Field position = item.getClass().getDeclaredField("position");
            position.setAccessible(true);
            // For example, a pager holding pages 0, 1 and 2 with current item 1 searches just the
            // child whose record says 1.
            return position.getInt(item) == pager.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            // A missing method or field fails the helper outright, rather than silently searching
            // every page.
            throw new IllegalStateException(e);
        }
    }

    /** Lays the screen out at the display's size, so that lists make the rows shown. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // With the configured qualifiers this is exactly 1080 by 1920 pixels: 360 dp and 640 dp at
        // the xxhdpi factor of three.
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        // Runs whatever the measure and layout posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list's adapter holds, without header or load-more rows. */
    protected static List<?> rows(RecyclerView list) {
        // A SwipeRecyclerView wraps its adapter, so the inner one is taken. Either way it must be
        // a BaseQuickAdapter, or the cast throws.
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        // getData is the adapter's list of data items, so header and load-more rows are not in it.
        return ((BaseQuickAdapter<?, ?>) adapter).getData();
    }

    /** How many rows a list holds (a quick adapter's without header or load-more rows). */
    protected static int count(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Any other adapter's own item count is used, including whatever extra rows it adds.
        return adapter instanceof BaseQuickAdapter || list instanceof SwipeRecyclerView ? rows(list).size() : adapter.getItemCount();
    }

    /** The row at position of a list, once the list holds it, scrolled to and laid out at the screen's width. */
    protected static View row(RecyclerView list, int position) {
        // Waits for position + 1 rows; for example, position 2 needs three. Rows are counted as
        // count() counts them.
        waitUntil(() -> count(list) > position);
        list.scrollToPosition(position);
        // Measured at the screen's width and at most 4000 pixels tall, then laid out, so the view
        // holder of the scrolled-to row gets created. If that row is not laid out,
        // findViewHolderForAdapterPosition returns null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list under root that shows the text, once the screen has drawn it. */
    protected static View row(View root, String text) {
        // runUntil lets the clock run, so the posted layout passes create the row before it is
        // searched.
        runUntil(() -> containing(root, text) != null);
        // Searches again because the condition's result is not kept.
        return rowOf(containing(root, text));
    }

    protected static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The row of a list that holds the view. */
    protected static View rowOf(View child) {
        View v = child;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Answers the gallery that the activity opened last with a new picture file. */
    protected static void pickPicture(Activity activity) throws IOException {
        // Takes the gallery intent off the started queue. The activity must have just started one,
        // because receiveResult needs it to find the request code.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        // A small 40 by 30 picture in one colour is enough to be a valid image file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file's uri to the activity's onActivityResult under the
        // pick's request code, as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Gives the logged-in user an address in Shenzhen, through the app's own API service. */
    protected static void addAddress(String name) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("consignee", name);
        map.put("mobile", "13500009999");
        map.put("province", "440000");
        map.put("city", "440300");
        map.put("district", "440305");
        map.put("address", "广东省深圳市南山区科技园1号");
        // execute() runs the call on the test thread and waits for the reply, so the address
        // exists before this returns. The reply is not checked.
        ApiFactory.gitUserAPI().addUsersAddress(map).execute();
    }

    /** Places an order of the given SKU, without coupon or red packet; its order number. */
    protected static String place(String sku, int num) throws Exception {
        Map<String, String> map = new HashMap<>();
        // The SKU goes into the key: sku "12" with num 2 gives goods_sku_id[12]=2.
        map.put("goods_sku_id[" + sku + "]", String.valueOf(num));
        map.put("coupon_ids", "");
        map.put("redBag_id", "");
        // Synchronous. A refused order leaves the body or its data null, and this chain then
        // throws instead of returning a number.
        return ApiFactory.getCartApi().createOrder(map).execute().body().getData().getOrderInfo().getMaster_order_sn();
    }

    protected static void claimCoupon(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("coupons_id", id);
        // The reply is not checked, so a refused claim shows up only later in the test.
        ApiFactory.gitHubAPI().sendCoupons(map).execute();
    }

    protected static void payByBalance(String sn) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("master_order_sn", sn);
        map.put("pay_code", "lpPay");
        // Pays the whole order with pay code lpPay; the reply is not checked.
        ApiFactory.getCartApi().payOrderBuy(map).execute();
    }
}

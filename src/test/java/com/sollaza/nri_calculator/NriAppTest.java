/*
 * Robolectric tests that drive the real screens against NriApiServer: splash routing, SMS code
 * login and its error toasts, the year strip and cards, adding and deleting ranges, offline taps,
 * notification taps and the year list call. Answers arrive off the main thread. Checks that wait
 * on the network therefore use await, which sleeps and drains the main looper in turns, while
 * checks of purely local effects just call idle.
 */
package com.sollaza.nri_calculator;

import static android.os.Looper.getMainLooper;
import static com.sollaza.nri_calculator.StartExample.next;
import static com.sollaza.nri_calculator.StartExample.startApp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.*;
import android.widget.*;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.*;
import com.onesignal.*;
import com.sollaza.nri_calculator.Model.ASC_Year;
import com.sollaza.nri_calculator.Rest.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import webservice.NriApiServer;

@RunWith(RobolectricTestRunner.class)
public class NriAppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences login = app.getSharedPreferences("login", Context.MODE_PRIVATE);
    /**
     * Year in which the current April-to-March year began: in February of year Y, three months
     * back is November of Y-1, so fy is Y-1; in May it is Y.
     */
    private final int fy = LocalDate.now().minusMonths(3).getYear();

    @Test
    public void splashLeadsToLoginWithoutUserElseToYearScreen() throws Exception {
        assertTrue(startApp() instanceof LoginActivity);
        assertTrue(loggedIn() instanceof MainActivity);
    }

    @Test
    public void logsInWithTheCodeFromTheSms() throws Exception {
        Activity screen = sendCode("9800000001");
        // Replays the text the server recorded for this number as the SMS Retriever's success
        // broadcast.
        String sms = NriApiServer.outbox.get("9800000001");
        screen.sendBroadcast(sms(CommonStatusCodes.SUCCESS, sms));
        idle();
        // The receiver keeps the first four digits, so this compares against every digit in the
        // SMS and expects the code to be its only digits.
        assertEquals(sms.replaceAll("\\D", ""), text(screen, R.id.etOtp));
        click(screen, R.id.btnVerify);
        // Verifying answers on another thread; wait until an activity start is queued, then next
        // builds it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(next() instanceof MainActivity);
        assertTrue(login.contains("user_id"));
    }

    @Test
    public void loginSaysWhatIsWrong() throws Exception {
        click(startApp(), R.id.btnSendOtp);
        assertEquals("Please enter name and mobile number", toast());
        Activity screen = sendCode("9800000002");
        click(screen, R.id.btnVerify);
        assertEquals("Please enter the code", toast());
        ((TextView) screen.findViewById(R.id.etOtp)).setText("wrong");
        // A code the server refuses comes back without status "1", so ApiCallback shows the
        // server's message.
        click(screen, R.id.btnVerify);
        await(() -> "Wrong code".equals(toast()));
        screen.sendBroadcast(sms(CommonStatusCodes.TIMEOUT, null));
        idle();
        assertEquals("Code not received, please type it", toast());
        assertFalse(login.contains("user_id"));
    }

    @Test
    public void yearScreenColoursEachYearAndShowsTheCurrentOne() throws Exception {
        Activity main = loggedIn();
        // findViewById returns the first view with an id, so these read the first year in the
        // strip and the card now shown.
        assertEquals(String.valueOf(fy), text(main, R.id.tvYear));
        // The first year, with no ranges, must have the colour of a year not yet complete.
        assertEquals(0xFFFFCDD2, colour(main, 0));
        assertEquals(label(fy), text(main, R.id.textViewCard));
        assertEquals("NRI Incomplete", text(main, R.id.tv_NRI_Complate));
    }

    @Test
    public void tappingAYearShowsItsCard() throws Exception {
        Activity main = loggedIn();
        // Position 3 is three years back, so the card reads e.g. "FY 2021-22" when fy is 2024.
        year(main, 3).performClick();
        assertEquals(label(fy - 3), text(main, R.id.textViewCard));
    }

    @Test
    public void addedRangesShowOnTheirCardWithTheNewTotals() throws Exception {
        Activity main = loggedIn();
        year(main, 1).performClick();
        // 1 April to 11 April of the card's year: 10 days.
        pickRange(main, 0, 10);
        awaitTotal(main, 10);
        assertEquals(label(fy - 1), text(main, R.id.textViewCard));
        assertEquals("11/Apr/" + (fy - 1) % 100, text(main, R.id.tvToDate));
        // These values fit a 182-day mark: 182 - 10 = 172 to go, and later 210 - 182 = 28 extra.
        assertEquals("Days To Go : 172", text(main, R.id.tvDayToGo));
        // Adds 200 more days, for a total of 10 + 200 = 210.
        pickRange(main, 30, 200);
        awaitTotal(main, 210);
        assertEquals("NRI Complete", text(main, R.id.tv_NRI_Complate));
        assertEquals("Extra Day : 28", text(main, R.id.tvExtraDay));
        assertEquals(0xFFC8E6C9, colour(main, 1));
    }

    @Test
    public void deleteAsksAndRemovesOnlyOnYes() throws Exception {
        Activity main = loggedIn();
        pickRange(main, 0, 5);
        awaitTotal(main, 5);
        click(main, R.id.ivDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The pause lets any request started by the negative button finish before the total is
        // read, so an unchanged 5 means nothing was deleted.
        Thread.sleep(300);
        idle();
        assertEquals("Total : 5 Days", text(main, R.id.tvTotalDay));
        click(main, R.id.ivDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitTotal(main, 0);
        assertNull(main.findViewById(R.id.ivDelete));
    }

    @Test
    public void yearScreenRefusesAnEmptyRangeAndWorkWithoutNetwork() throws Exception {
        Activity main = loggedIn();
        // Same start and end day gives zero days, which is refused with a toast.
        pickRange(main, 0, 0);
        assertEquals("Please Select Proper Traveling Dates", toast());
        pickRange(main, 0, 3);
        awaitTotal(main, 3);
        // With no active network, tapping add and delete must each only toast: three toasts in all
        // with the earlier refusal, and no new dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Dialog last = ShadowDialog.getLatestDialog();
        click(main, R.id.layout_add);
        click(main, R.id.ivDelete);
        idle();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Internet Connection Not Available", toast());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappedNotificationBringsTheSplashBack() throws Exception {
        Activity splash = Robolectric.buildActivity(SplaceActivity.class).setup().get();
        OSNotificationOpenResult pressed = new OSNotificationOpenResult();
        pressed.notification = new OSNotification();
        pressed.notification.payload = new OSNotificationPayload();
        pressed.action = new OSNotificationAction();
        pressed.action.type = OSNotificationAction.ActionType.ActionTaken;
        OneSignal.handleNotificationOpened(pressed);
        Activity again = next();
        // Each tap starts a new splash while the earlier one keeps running.
        assertTrue(again instanceof SplaceActivity && !splash.isFinishing());
        OneSignal.handleNotificationOpened(new OSNotificationOpenResult());
        assertTrue(next() instanceof SplaceActivity && !again.isFinishing());
        // The last splash then times out into login, since no user id is saved in this test.
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void getAllYearListsTheLastFiveFinancialYears() throws Exception {
        // Only to start the local server; the call below runs synchronously on this thread.
        startApp();
        List<ASC_Year> years = ApiClient.getClient(app).getAllYear().execute().body().getData();
        assertEquals(5, years.size());
        assertEquals(String.valueOf(fy), years.get(0).getYear());
        assertEquals(String.valueOf(fy - 4), years.get(4).getYear());
    }

    private Activity loggedIn() throws Exception {
        // A fresh id each call, so ranges that other tests saved under their ids do not show.
        login.edit().putString("user_id", "u" + System.nanoTime()).commit();
        Activity main = startApp();
        await(() -> year(main, 4) != null);
        return main;
    }

    private Activity sendCode(String mobile) throws Exception {
        Activity screen = startApp();
        ((TextView) screen.findViewById(R.id.etName)).setText("Asha");
        ((TextView) screen.findViewById(R.id.etMobile)).setText(mobile);
        click(screen, R.id.btnSendOtp);
        await(() -> screen.findViewById(R.id.layoutOtp).isShown());
        return screen;
    }

    private static Intent sms(int status, String message) {
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(status))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
    }

    /** Picks on the shown card the given days from 1 April plus startDay. */
    private void pickRange(Activity main, int startDay, int days) {
        click(main, R.id.layout_add);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's own view sits in android.R.id.custom; its first child contains a group
        // whose first two children are the from and to DatePickers.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // The card reads like "FY 2023-24", so characters 3 to 6 are the start year, 2023.
        LocalDate date = LocalDate.of(Integer.parseInt(text(main, R.id.textViewCard).substring(3, 7)), 4, 1);
        // The first pass sets the from picker to 1 April plus startDay, then startDay grows by
        // days for the to picker; (30, 200) gives 1 May and 17 November.
        for (int i = 0; i < 2; i++, startDay += days) {
            LocalDate day = date.plusDays(startDay);
            ((DatePicker) ((ViewGroup) scroll.getChildAt(0)).getChildAt(i))
                    .updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 tries 20 ms apart, about 5 seconds, draining the main looper after each sleep
        // so callbacks posted from network threads run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitTotal(Activity main, int days) throws InterruptedException {
        await(() -> text(main, R.id.tvTotalDay).equals("Total : " + days + " Days"));
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static View year(Activity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.recycler_year)).getChildAt(position);
    }

    private static int colour(Activity main, int position) {
        return ((ColorDrawable) year(main, position).getBackground()).getColor();
    }

    private static String label(int year) {
        return "FY " + year + "-" + String.valueOf(year + 1).substring(2);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

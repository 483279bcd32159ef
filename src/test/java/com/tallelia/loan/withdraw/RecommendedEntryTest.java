package com.tallelia.loan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.AndroidInterface;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.VerifiedAty;
import com.tallelia.loan.activity.api.AdditionalInfoAty;
import com.tallelia.loan.activity.api.ApplicationResult1Aty;
import com.tallelia.loan.activity.api.BankCardInfoAty;
import com.tallelia.loan.activity.api.BasicInfoAty;
import com.tallelia.loan.activity.api.MandatoryReadingAty;
import com.tallelia.loan.activity.withdraw.LeadToFormAty;
import com.tallelia.loan.activity.withdraw.RecommendedApiAty;
import com.tallelia.loan.activity.withdraw.RecommendedOfflineAty;
import com.tallelia.loan.activity.withdraw.RecommendedOnlineAty;
import com.tallelia.loan.activity.withdraw.WithdrawalResultAty;
import com.tallelia.loan.api.ApiChainTest;
import com.tallelia.loan.identity.FaceGuidance;
import com.tallelia.loan.identity.IdCardCamera;
import com.tallelia.loan.loans.OwnLoanTest;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.HomeFragment;

/** J10: the home tab's first navigation entry leads a new user through real-name and the form to the withdrawal template
 * of each product engineMatch picks. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedEntryTest {
    private static final String MOBILE = "13900003001";
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestBackend.clearFileProviderRoots();
        FaceGuidance.grantCameraAndFiles();
    }

    @After
    public void tearDown() throws Exception {
        TestBackend.clearFileProviderRoots();
        System.clearProperty("loan.base.url");
        System.clearProperty("loan.face.result");
    }

    /** J10 for one new user: the home tab's first navigation entry follows the user's progress as the server's match rule
     * tells it. Real-name first (by camera and OCR), then the form guide and its form page, then the withdrawal template
     * of each product engineMatch picks in turn, applied there before the entry is tapped again: offline 101 and 102,
     * pre-screen 103, online 201, and API 301 through its steps to the result. */
    @Test
    @Config(qualifiers = "h2000dp") // every form row on screen
    public void newUserGoesFromTheEntryThroughRealNameAndTheFormToEachMatchedTemplate() throws Exception {
        TestBackend.signIn(MOBILE);
        IdCardCamera.holdCard(MOBILE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = tapFirstEntry();
        assertEquals(VerifiedAty.class.getName(), next.getComponent().getClassName());
        assertEquals("multiNavigation", next.getStringExtra("where"));
        IdCardCamera.verify(Robolectric.buildActivity(VerifiedAty.class, next).setup().get());
        backHome(2);

        // forms not done yet: the form guide with its type-4 texts, whose button opens the form page
        next = tapFirstEntry();
        assertEquals(LeadToFormAty.class.getName(), next.getComponent().getClassName());
        assertEquals("为您匹配最合适的产品", next.getStringExtra("formTop"));
        assertEquals("立即申请", next.getStringExtra("formButton"));
        LeadToFormAty guide = Robolectric.buildActivity(LeadToFormAty.class, next).setup().get();
        TestBackend.waitFor(() -> guide.binding.llLoading.getVisibility() == View.GONE);
        guide.binding.tvGo.performClick();
        FormUrlAty form = Robolectric.buildActivity(FormUrlAty.class, ApiChainTest.next(guide, FormUrlAty.class)).setup().get();
        TestBackend.call("/v2/user/updateUserInfo", OwnLoanTest.answers(0));   // the page's 提交
        ((AndroidInterface) shadowOf(form.agentWeb.getWebCreator().getWebView()).getJavascriptInterface("AndroidApp")).finishFormPage();
        TestBackend.waitFor(form::isFinishing);
        backHome(1);

        assertEquals(WithdrawalResultAty.class.getName(), applyOffline("101", "安心借", 1, 2).getComponent().getClassName());
        assertEquals(ProductsUrlAty.class.getName(), applyOffline("102", "优选贷", 1, 1).getComponent().getClassName());
        // pre-screen product 103 (type 5): the offline template with its agreement and the pre-screen one
        assertEquals(WithdrawalResultAty.class.getName(), applyOffline("103", "预审优享", 2, 2).getComponent().getClassName());
        applyOnline();
        applyApi();
    }

    /** Back on the home tab, which asks the server's match rule again: waits until the entry routes by the given mode
     * (1 the matched template, 2 the form guide, 3 real-name). */
    private void backHome(int mode) throws Exception {
        main.pause().resume();
        Field tabIndex = HomeFragment.class.getDeclaredField("tabIndex");
        tabIndex.setAccessible(true);
        TestBackend.waitFor(() -> {
            try {
                return tabIndex.getInt(main.get().homeFragment) == mode;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Taps the home tab's first navigation entry and returns the screen it opens. MainActivity is left running, as
     * MainActivityTest leaves it: the home tab's replies still on their way must find it attached. */
    private Intent tapFirstEntry() throws Exception {
        MainActivity aty = main.get();
        TestBackend.waitFor(() -> aty.homeFragment != null && aty.homeFragment.getBinding() != null
                && aty.homeFragment.getBinding().entryGrid.getChildCount() > 0);
        GridView grid = aty.homeFragment.getBinding().entryGrid;
        ApiChainTest.nextTap();
        grid.getChildAt(0).findViewById(R.id.container).performClick();
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        return shadowOf(aty).getNextStartedActivity();
    }

    /** The entry opens the offline template of product id (type 1, or 2 for a pre-screen product) with its agreements
     * (the product's, and the pre-screen one for 103) after those the entry passes;
     * applying places the order and returns what it opens (the withdrawal result, or the product's page where it has one). */
    private Intent applyOffline(String id, String name, int type, int agreements) throws Exception {
        Intent next = tapFirstEntry();
        assertEquals(RecommendedOfflineAty.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("productId"));
        assertEquals(type, next.getIntExtra("type", 0));
        assertEquals("智能匹配", next.getStringExtra("title"));
        ActivityController<RecommendedOfflineAty> controller = Robolectric.buildActivity(RecommendedOfflineAty.class, next).setup();
        RecommendedOfflineAty offline = controller.get();
        TestBackend.waitFor(() -> offline.signFlag != null && name.equals(offline.binding.tvName.getText().toString())
                && !offline.idNumber.isEmpty() && offline.protocols.size() >= agreements);   // the entry's own come first
        offline.binding.cbSelected.setChecked(true);
        offline.binding.tvWithdraw.performClick();
        TestBackend.waitFor(() -> shadowOf(offline).peekNextStartedActivity() != null);
        Intent result = shadowOf(offline).getNextStartedActivity();
        controller.destroy();
        assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"" + id + "\"}").contains("\"status\":1"));
        return result;
    }

    /** With the offline products applied for, the match is online product 201; applying places its order and opens its page. */
    private void applyOnline() throws Exception {
        Intent next = tapFirstEntry();
        assertEquals(RecommendedOnlineAty.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("productId"));

        ActivityController<RecommendedOnlineAty> controller = Robolectric.buildActivity(RecommendedOnlineAty.class, next).setup();
        RecommendedOnlineAty online = controller.get();
        TestBackend.waitFor(() -> "闪电花".equals(online.binding.tvName.getText().toString()) && online.binding.tvProtocol.length() > 0);
        online.binding.cbAgreement.setChecked(true);
        online.binding.tvWithdraw.performClick();
        TestBackend.waitFor(() -> shadowOf(online).peekNextStartedActivity() != null);
        Intent page = shadowOf(online).getNextStartedActivity();
        controller.destroy();
        assertEquals(ProductsUrlAty.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/v2/h5/landing.html?p=201"));
        assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"201\"}").contains("\"orderStatus\":2"));
    }

    /** Past the offline and online products, the match is API product 301. Its rows follow the user's steps as the server
     * tells them: after real-name, basic info (married, with the spouse block), contacts and bank card, each opened from the
     * template as the home entry opens it again; then applying, past the must-read agreements and the face step, places
     * the API order and opens its result. */
    private void applyApi() throws Exception {
        Intent next = tapFirstEntry();
        assertEquals(RecommendedApiAty.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("productId"));

        ActivityController<RecommendedApiAty> template = openTemplate(next);
        assertEquals(View.GONE, template.get().binding.llRealName.getVisibility());   // real-name is done
        BasicInfoAty basic = step(template, template.get().binding.llBase, BasicInfoAty.class);
        RecyclerView rows = basic.binding.recyclerView;
        TestBackend.waitFor(() -> rows.getChildCount() == 4);
        View marriage = rows.getChildAt(0);
        assertEquals(View.GONE, marriage.findViewById(R.id.secondary).getVisibility());
        ApiChainTest.pick(marriage, "已婚");
        assertEquals(View.VISIBLE, marriage.findViewById(R.id.secondary).getVisibility());
        ((EditText) marriage.findViewById(R.id.spouseName)).setText("李丽");
        ((EditText) marriage.findViewById(R.id.idNumber)).setText("110101199105051228");
        ((EditText) marriage.findViewById(R.id.phoneNumber)).setText("13900003998");
        ApiChainTest.pick(rows.getChildAt(1), "本科");
        ApiChainTest.type(rows, 2, "8000");
        ApiChainTest.type(rows, 3, "成都市高新区2号");
        ApiChainTest.submit(basic, basic.binding.tvSubmit);
        String saved = TestBackend.post("/v2/platform/selectPlatformUserInfo", "{\"id\":\"301\"}");
        assertTrue(saved, saved.contains("{\"key\":\"linkName\",\"value\":\"李丽\"}")
                && saved.contains("{\"key\":\"linkMobile\",\"value\":\"13900003998\"}"));

        template = again(template);
        assertEquals(View.GONE, template.get().binding.llBase.getVisibility());
        AdditionalInfoAty other = step(template, template.get().binding.llReplenish, AdditionalInfoAty.class);
        RecyclerView contacts = other.findViewById(R.id.rv_replenish);
        TestBackend.waitFor(() -> contacts.getChildCount() == 5);
        ApiChainTest.type(contacts, 0, "成都智选科技有限公司");
        ApiChainTest.type(contacts, 1, "李四");
        ApiChainTest.type(contacts, 2, "13900003999");
        ApiChainTest.type(contacts, 3, "赵六");
        ApiChainTest.type(contacts, 4, "13900003997");
        ApiChainTest.submit(other, other.findViewById(R.id.tv_submit));

        template = again(template);
        BankCardInfoAty bank = step(template, template.get().binding.llBankCard, BankCardInfoAty.class);
        RecyclerView card = bank.findViewById(R.id.rv);
        TestBackend.waitFor(() -> card.getChildCount() == 3);
        ApiChainTest.pick(card.getChildAt(0), "招商银行");
        ApiChainTest.type(card, 1, "6225880000000003");
        ApiChainTest.type(card, 2, MOBILE);
        ApiChainTest.submit(bank, bank.findViewById(R.id.tv_submit));

        template = again(template);
        RecommendedApiAty api = template.get();
        assertEquals(View.GONE, api.binding.llBankCard.getVisibility());
        api.binding.cbAgree.setChecked(true);
        ApiChainTest.nextTap();
        api.binding.tvWithdraw.performClick();
        TestBackend.waitFor(() -> shadowOf(api).peekNextStartedActivity() != null);
        Intent first = shadowOf(api).getNextStartedActivity();
        assertEquals(MandatoryReadingAty.class.getName(), first.getComponent().getClassName());
        shadowOf(api).receiveResult(first, 600, new Intent());
        System.setProperty("loan.face.result", "pass");
        FaceGuidance.passStep(api, "王五");
        TestBackend.waitFor(() -> shadowOf(api).peekNextStartedActivity() != null);
        Intent result = shadowOf(api).getNextStartedActivity();
        template.destroy();
        assertEquals(ApplicationResult1Aty.class.getName(), result.getComponent().getClassName());
        assertEquals("301", result.getStringExtra("productId"));
        assertTrue(result.getStringExtra("orderId").startsWith("O"));
    }

    /** Starts the template the entry opened and waits until it shows the product and its must-read agreements. */
    private static ActivityController<RecommendedApiAty> openTemplate(Intent intent) throws Exception {
        ActivityController<RecommendedApiAty> controller = Robolectric.buildActivity(RecommendedApiAty.class, intent).setup();
        RecommendedApiAty api = controller.get();
        TestBackend.waitFor(() -> "智选钱包".equals(api.binding.tvName.getText().toString()) && !api.mandatoryReadings.isEmpty());
        return controller;
    }

    /** Back on the home tab after a step: closes the template and opens it again from the entry. */
    private ActivityController<RecommendedApiAty> again(ActivityController<RecommendedApiAty> template) throws Exception {
        template.destroy();
        return openTemplate(tapFirstEntry());
    }

    /** Taps a step row on the template and opens the step screen it starts. */
    private static <T extends Activity> T step(ActivityController<RecommendedApiAty> template, View row, Class<T> type)
            throws Exception {
        ApiChainTest.nextTap();
        row.performClick();
        return Robolectric.buildActivity(type, ApiChainTest.next(template.get(), type)).setup().get();
    }
}

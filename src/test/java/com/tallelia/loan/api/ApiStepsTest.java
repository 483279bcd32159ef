/*
 * Opens the API product's step screens directly and checks what the server stores afterwards.
 * savedValue reads product 301's saved key and value list back over HTTP with the stored token, so
 * the assertions look at the server rather than the screen. Form rows are driven through pick and
 * closePicker, and both sleep 850 ms first to get past the screen's tap guard. The third test
 * rewrites the seeded form through TestBackend.withSeed before signing in, so that the form has
 * address and date pickers.
 */
package com.tallelia.loan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.api.AdditionalInfoAty;
import com.tallelia.loan.activity.api.BasicInfoAty;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J11: the API product's step screens, started as ApiDetailsAty starts them, against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // every form row on screen
public class ApiStepsTest {

    /** Basic info: what is picked and typed in the server's form is saved, and the server marks the step done. */
    @Test
    public void basicInfoSavesTheFilledFormAndTheStepIsDone() throws Exception {
        TestBackend.signIn("13800001101");
        BasicInfoAty aty = Robolectric.buildActivity(BasicInfoAty.class, stepIntent()).setup().get();
        RecyclerView rows = aty.binding.recyclerView;
        // The server's basic form gives four rows, and the first two are drop-downs.
        TestBackend.waitFor(() -> rows.getChildCount() == 4);

        pick(rows.getChildAt(0), "未婚");
        pick(rows.getChildAt(1), "本科");
        ((EditText) rows.getChildAt(2).findViewById(R.id.edit)).setText("8000");
        ((EditText) rows.getChildAt(3).findViewById(R.id.edit)).setText("成都市高新区天府大道1号");
        // Waits out the tap guard that started with the last pick.
        Thread.sleep(850);
        aty.binding.tvSubmit.performClick();

        TestBackend.waitFor(() -> "1".equals(savedValue("isBase"))
                && ShadowToast.getLatestToast() != null && "提交成功".equals(lastToast()));   // the reply reaches the app after the server saved
        assertEquals("未婚", savedValue("marriage"));
        assertEquals("本科", savedValue("education"));
        assertEquals("8000", savedValue("monthlyIncome"));
        assertEquals("成都市高新区天府大道1号", savedValue("lifeAddress"));
        assertEquals("提交成功", lastToast());
    }

    /** Additional info: contact 2's phone equal to the borrower's shows the message and nothing is saved. */
    @Test
    public void contactPhoneOfTheBorrowerIsRefusedAndNothingSaved() throws Exception {
        TestBackend.signIn("13800001102");
        AdditionalInfoAty aty = Robolectric.buildActivity(AdditionalInfoAty.class, stepIntent()).setup().get();
        RecyclerView rows = aty.findViewById(R.id.rv_replenish);
        // There are five rows: the company, then two pairs of a contact name and a phone. The
        // second phone equals the signed-in number.
        TestBackend.waitFor(() -> rows.getChildCount() == 5);

        ((EditText) rows.getChildAt(0).findViewById(R.id.edit)).setText("成都智选科技有限公司");
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit)).setText("李四");
        ((EditText) rows.getChildAt(2).findViewById(R.id.edit)).setText("13800001103");
        ((EditText) rows.getChildAt(3).findViewById(R.id.edit)).setText("赵六");
        ((EditText) rows.getChildAt(4).findViewById(R.id.edit)).setText("13800001102");
        // No wait comes before the check below, so the refusal must show during this click.
        aty.findViewById(R.id.tv_submit).performClick();

        assertEquals("手机号不可以和借款人手机号码重复", lastToast());
        // isOther is read as an empty string and contactMobile1 is absent, so the refused submit
        // wrote nothing.
        assertEquals("", savedValue("isOther"));
        assertEquals(null, savedValue("contactMobile1"));
    }

    /** A product whose form asks no contact phones, with two address rows side by side and an entry date: what is picked
     * is saved; opened again, the saved rows keep their values when a picker is closed without confirming. */
    @Test
    public void pickedAddressesAndDateAreSavedAndKeptWhenAPickerIsCancelled() throws Exception {
        // withSeed changes the server's seed before the body runs. Here it keeps entries 0, 1 and
        // 3 of the other form and appends two type 7 rows, whose keys are province, city and
        // district triples, and one type 4 entry-date row.
        TestBackend.withSeed(seed -> {
            JsonArray contacts = seed.getAsJsonObject("dynamicForms").getAsJsonArray("other"), form = new JsonArray();
            form.add(contacts.get(0));
            form.add(contacts.get(1));
            form.add(contacts.get(3));
            // A single row maps to three comma-separated keys, each saved on its own.
            form.add(JsonParser.parseString("{\"id\": \"31\", \"title\": \"单位地址\", \"key\": \"companyProvince,companyCity,companyDistrict\", \"type\": \"7\"}"));
            form.add(JsonParser.parseString("{\"id\": \"32\", \"title\": \"居住地址\", \"key\": \"lifeProvince,lifeCity,lifeDistrict\", \"type\": \"7\"}"));
            form.add(JsonParser.parseString("{\"id\": \"33\", \"title\": \"入职时间\", \"key\": \"entryTime\", \"type\": \"4\"}"));
            seed.getAsJsonObject("dynamicForms").add("other", form);
        }, () -> {
            TestBackend.signIn("13800001104");
            AdditionalInfoAty aty = Robolectric.buildActivity(AdditionalInfoAty.class, stepIntent()).setup().get();
            RecyclerView rows = aty.findViewById(R.id.rv_replenish);
            // There are six rows: the three kept text rows, the two address rows and the date.
            TestBackend.waitFor(() -> rows.getChildCount() == 6);
            ((EditText) rows.getChildAt(0).findViewById(R.id.edit)).setText("成都智选科技有限公司");
            ((EditText) rows.getChildAt(1).findViewById(R.id.edit)).setText("李四");
            ((EditText) rows.getChildAt(2).findViewById(R.id.edit)).setText("赵六");
            // 确定 accepts whatever each picker shows, which fills its row with that value.
            closePicker(rows.getChildAt(3), "确定");
            closePicker(rows.getChildAt(4), "确定");
            closePicker(rows.getChildAt(5), "确定");
            // The text shown becomes the expected value: the first address row and the date row.
            String address = text(rows.getChildAt(3)), date = text(rows.getChildAt(5));
            Thread.sleep(850);
            aty.findViewById(R.id.tv_submit).performClick();
            TestBackend.waitFor(() -> "1".equals(savedValue("isOther")));
            // The saved parts are joined with no separator before being compared with the row's
            // text.
            assertEquals(address, savedValue("lifeProvince") + savedValue("lifeCity") + savedValue("lifeDistrict"));
            assertEquals(date, savedValue("entryTime"));

            // A second screen for the same product loads the saved values into its rows.
            AdditionalInfoAty again = Robolectric.buildActivity(AdditionalInfoAty.class, stepIntent()).setup().get();
            RecyclerView saved = again.findViewById(R.id.rv_replenish);
            // Waiting for the date text ensures the rows show the saved values rather than empty
            // text.
            TestBackend.waitFor(() -> saved.getChildCount() == 6 && date.equals(text(saved.getChildAt(5))));
            // 取消 closes the picker without confirming, and the rows must keep the text they showed
            // before.
            closePicker(saved.getChildAt(5), "取消");
            closePicker(saved.getChildAt(3), "取消");
            assertEquals(date, text(saved.getChildAt(5)));
            assertEquals(address, text(saved.getChildAt(3)));
            Thread.sleep(850);
            // Reset, so the toast checked below can only come from this submit.
            ShadowToast.reset();
            again.findViewById(R.id.tv_submit).performClick();
            TestBackend.waitFor(() -> TestBackend.toastText() != null);
            assertEquals("提交成功", TestBackend.toastText());
            assertEquals(address, savedValue("companyProvince") + savedValue("companyCity") + savedValue("companyDistrict"));
        });
    }

    /** Opens a picker row and closes the picker with its button (确定 or 取消). */
    private static void closePicker(View row, String button) throws Exception {
        // Waits past the tap guard before opening the picker.
        Thread.sleep(850);
        row.findViewById(R.id.edit).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker must be the latest dialog and must be showing.
        assertTrue(picker.isShowing());
        TestBackend.shown(picker.getWindow().getDecorView(), button).performClick();
        ShadowLooper.idleMainLooper();   // the dismiss listener runs from the looper
    }

    private static String text(View row) {
        return ((EditText) row.findViewById(R.id.edit)).getText().toString();
    }

    /**
     * Product 301 is also the product that savedValue reads.
     */
    private static Intent stepIntent() {
        return new Intent().putExtra("productId", "301").putExtra("myFrom", "Api产品详情页");
    }

    /** Opens a drop-down row and taps the option (the screen drops taps closer than 800 ms). */
    private static void pick(View row, String option) throws Exception {
        Thread.sleep(850);
        row.findViewById(R.id.edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Casts the latest dialog to BasicInfoAty's drop-down type and reads its list from the
        // binding, so any other dialog fails the cast.
        RecyclerView options = ((BasicInfoAty.BasicInfoAdapter.DropDownDialog) dialog).getDialogBinding().recyclerView;
        TestBackend.waitFor(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView text = options.getChildAt(i).findViewById(R.id.tv);
            if (option.contentEquals(text.getText())) {
                text.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static String lastToast() {
        ViewGroup box = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }

    /** The value the server holds for key on product 301 (selectPlatformUserInfo), null when absent. */
    private static String savedValue(String key) {
        // Posts {"id":"301"} as the data form field, with the stored token as the bearer.
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + "/v2/platform/selectPlatformUserInfo")
                .addHeader("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("TOKEN", ""))
                .post(new FormBody.Builder().add("data", "{\"id\":\"301\"}").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply's data array holds key and value entries, and the first entry with a
            // matching key is returned.
            for (JsonElement e : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data")) {
                JsonObject entry = e.getAsJsonObject();
                if (key.equals(entry.get("key").getAsString())) {
                    return entry.get("value").getAsString();
                }
            }
            // An absent key gives null, which is distinct from a saved empty string.
            return null;
        } catch (Exception e) {
            // Wrapping errors in AssertionError keeps checked exceptions out of savedValue, so it
            // can be called inside the waitFor lambdas.
            throw new AssertionError(e);
        }
    }
}

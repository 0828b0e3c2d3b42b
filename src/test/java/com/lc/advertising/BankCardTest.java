/*
 * Robolectric tests for the bank-card list (BankCartActivity) and the add/edit card form
 * (AddBankCartActivity), checked against the test server's cards array. List tests toggle delete
 * mode through the title bar's right view, select rows by their radio buttons and delete. Form
 * tests fill the fields, request an SMS code, type the issued code and commit. The server starts
 * with a single card, so counts and indexes are read relative to it.
 */
package com.lc.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.lc.advertising.ui.activity.AddBankCartActivity;
import com.lc.advertising.ui.activity.BankCartActivity;

import org.junit.Test;

public class BankCardTest extends AppTestSupport {

    /**
     * Returns the live array in server state rather than a copy: adding to it seeds cards, and its
     * size reflects deletes and adds.
     */
    private JsonArray cards() {
        return server.state().getAsJsonArray("cards");
    }

    /**
     * Whole-window root for text(View, int), so lookups reach any view in the window.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Fills the card form and asks for a code for 13800000000. */
    private static void fill(AddBankCartActivity activity, String name) {
        type(activity, R.id.et_card_people, name);
        type(activity, R.id.et_card_num, "6217000011112222333");
        type(activity, R.id.et_card_name, "中国建设银行");
        type(activity, R.id.et_card_phone, "13800000000");
        click(activity, R.id.cv_card_countdown);
    }

    @Test
    public void deletesOnlyTheSelectedCards() {
        JsonObject second = cards().get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 2);
        cards().add(second);
        login();
        BankCartActivity activity = launch(BankCartActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Both the seeded card and the copy are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        ((TitleBar) activity.findViewById(R.id.title_top)).getRightView().performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete).getVisibility());
        // Lets the list bind its rows before the view holders are used.
        settle();
        // Selects row 0, which is card 1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.choose_btn).performClick();
        // leaving delete mode and coming back shows the selection still made
        ((TitleBar) activity.findViewById(R.id.title_top)).getRightView().performClick();
        ((TitleBar) activity.findViewById(R.id.title_top)).getRightView().performClick();
        settle();
        // Row 0 stays selected across the mode toggle and row 1 was never selected.
        assertTrue(((RadioButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.choose_btn)).isChecked());
        assertFalse(((RadioButton) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.choose_btn)).isChecked());
        click(activity, R.id.delete);
        assertEquals("删除成功", toast());
        // Only card 1 is removed, so the remaining card is the one with id 2, and the list shrinks
        // to one row.
        assertEquals(1, cards().size());
        assertEquals(2, cards().get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteWithNothingSelectedIsRefused() {
        // before any list has loaded (the list request was refused) as after
        BankCartActivity unloaded = launch(BankCartActivity.class);
        ((TitleBar) unloaded.findViewById(R.id.title_top)).getRightView().performClick();
        // Before login, the first commit is refused with no list loaded.
        click(unloaded, R.id.delete);
        assertEquals("请选择需要删除的银行卡", toast());
        login();
        BankCartActivity activity = launch(BankCartActivity.class);
        ((TitleBar) activity.findViewById(R.id.title_top)).getRightView().performClick();
        // After login the seeded card is listed but none is selected, so the refusal repeats and
        // the count stays at one.
        click(activity, R.id.delete);
        assertEquals("请选择需要删除的银行卡", toast());
        assertEquals(1, cards().size());
    }

    @Test
    public void addsCardWithSmsCode() {
        login();
        // The "type" extra chooses add mode, which the title then reflects.
        AddBankCartActivity activity = launch(AddBankCartActivity.class, new Intent(app, AddBankCartActivity.class).putExtra("type", "添加"));
        assertEquals("添加银行卡", text(root(activity), R.id.tv_title));
        fill(activity, "李四");
        assertEquals("验证码已发送", toast());
        // The countdown starts at 60 seconds and the button stays disabled while it runs.
        assertEquals("60 S", text(root(activity), R.id.cv_card_countdown));
        assertFalse(activity.findViewById(R.id.cv_card_countdown).isEnabled());
        // The code for that number comes from smsCode, so the commit passes the server's check.
        type(activity, R.id.et_card_code, smsCode("13800000000"));
        click(activity, R.id.btn_card_commit);
        assertEquals("添加成功", toast());
        assertTrue(activity.isFinishing());
        // The new card is appended after the seeded one at index 1 and belongs to driver 1.
        JsonObject card = cards().get(1).getAsJsonObject();
        assertEquals("李四", card.get("card_people").getAsString());
        assertEquals("6217000011112222333", card.get("cardnum").getAsString());
        assertEquals(1, card.get("driver_id").getAsInt());
    }

    @Test
    public void editsCardFromTheList() {
        login();
        BankCartActivity list = launch(BankCartActivity.class);
        ((RecyclerView) list.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_edit).performClick();
        // The intent started by the row's edit button is launched, so the form receives that
        // card's data.
        AddBankCartActivity activity = launch(AddBankCartActivity.class, nextStarted());
        assertEquals("修改银行卡", text(root(activity), R.id.tv_title));
        // Fields are prefilled from the seeded card before fill overwrites them.
        assertEquals("张三", text(root(activity), R.id.et_card_people));
        assertEquals("6222020200112233445", text(root(activity), R.id.et_card_num));
        fill(activity, "张三丰");
        type(activity, R.id.et_card_code, smsCode("13800000000"));
        click(activity, R.id.btn_card_commit);
        assertEquals("修改成功", toast());
        // Editing updates the card in place rather than adding one.
        assertEquals(1, cards().size());
        JsonObject card = cards().get(0).getAsJsonObject();
        assertEquals("张三丰", card.get("card_people").getAsString());
        assertEquals("中国建设银行", card.get("cardname").getAsString());
    }

    @Test
    public void cardFormRefusesMissingOrWrongCode() {
        login();
        AddBankCartActivity activity = launch(AddBankCartActivity.class, new Intent(app, AddBankCartActivity.class).putExtra("type", "添加"));
        click(activity, R.id.cv_card_countdown);
        assertEquals("请输入手机号", toast());
        assertTrue(activity.findViewById(R.id.cv_card_countdown).isEnabled());
        fill(activity, "李四");
        click(activity, R.id.btn_card_commit);
        assertEquals("请输入验证码", toast());
        type(activity, R.id.et_card_code, "12");
        click(activity, R.id.btn_card_commit);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(activity.isFinishing());
        assertEquals(1, cards().size());
    }
}

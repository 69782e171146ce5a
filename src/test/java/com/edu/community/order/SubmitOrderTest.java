/*
 * Covers placing an order and paying for it. From the cart, the first row's selection is toggled
 * before ordering, and the submit screen opens on the default address. The test then switches to
 * the second saved address, submits, and sees the payment declined; the ordered goods still leave
 * the cart and the new order 1007 lists as awaiting payment. "Buy now" from a goods page runs
 * under the PaidRxPay shadow. There a payment channel is required, and a successful payment
 * finishes both the pay screen and the goods page while the cart badge stays at 3.
 */
package com.edu.community.order;

import android.widget.TextView;

import com.edu.community.PaidRxPay;
import com.edu.community.R;
import com.edu.community.activity.AddressListActivity;
import com.edu.community.activity.CartActivity;
import com.edu.community.activity.GoodsInfoActivity;
import com.edu.community.activity.OrderListActivity;
import com.edu.community.activity.PayActivity;
import com.edu.community.activity.SubmitOrderActivity;
import com.edu.community.shop.ShopAppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order from the cart or "buy now" with the default or a picked address, then pay. */
public class SubmitOrderTest extends ShopAppTest {

    /**
     * The default address fills in after loading, so the helper waits for it and then returns the
     * same screen so calls can be chained.
     */
    private static SubmitOrderActivity withDefaultAddress(SubmitOrderActivity submit) {
        waitFor("the default address", () -> text(submit, R.id.textViewAddress).equals("北京市市辖区东城区和平里街道阳光花园3栋2单元1102室"));
        assertEquals("张明", text(submit, R.id.textViewName));
        return submit;
    }

    @Test
    public void orderPartOfTheCartToAPickedAddressThenPaymentIsDeclined() {
        loggedIn();
        CartActivity cart = start(CartActivity.class);
        waitFor("the cart", () -> rows(cart, R.id.recyclerViewGoods).size() == 2);
        // Toggling the first row's select icon means only part of the cart goes into the order.
        click(row(cart.findViewById(R.id.recyclerViewGoods), 0).findViewById(R.id.imageViewSelect));
        click(cart, R.id.buttonOrder);
        SubmitOrderActivity submit = withDefaultAddress(follow(cart, SubmitOrderActivity.class));
        // The submit screen shows the total with one decimal, while the pay screen later shows
        // two, 13.00.
        assertEquals("13.0", text(submit, R.id.textViewPrice1));

        click(submit, R.id.layoutSelectAddress);
        AddressListActivity addresses = follow(submit, AddressListActivity.class);
        waitFor("the addresses", () -> rows(addresses, R.id.recyclerViewAddress).size() == 2);
        TextView second = row(addresses.findViewById(R.id.recyclerViewAddress), 1).findViewById(R.id.textViewAddress);
        // The area names of a saved address appear only after they load, so the row is not tapped
        // until its text is complete.
        waitFor("its area names", () -> second.getText().toString().equals("广东省深圳市南山区粤海街道科技园南区8号"));
        click(row(addresses.findViewById(R.id.recyclerViewAddress), 1));
        // Picking a row finishes the address list and hands the chosen address back to the submit
        // screen.
        assertTrue(addresses.isFinishing());
        assertEquals("李芳", text(submit, R.id.textViewName));
        waitFor("the picked address", () -> text(submit, R.id.textViewAddress).equals("广东省深圳市南山区粤海街道科技园南区8号"));

        click(submit, R.id.buttonSubmit);
        PayActivity pay = follow(submit, PayActivity.class);
        assertEquals("13.00", text(pay, R.id.textViewPrice1));
        click(pay, R.id.imageViewWechatSelect);
        click(pay, R.id.buttonAdd);
        waitForToast("支付失败");
        GoodsInfoActivity info = goodsInfo(7);
        // Any goods page can be used to read the cart badge; it drops to 1 even though the payment
        // was declined.
        waitFor("goods 2 ×2 to leave the cart", () -> cartBadge(info) == 1);
        OrderListActivity orders = start(OrderListActivity.class);
        // The new order 1007 lists ahead of 1001, and both are awaiting payment.
        OrderTest.waitForOrders(orders, 1, "1007 待付款", "1001 待付款");
    }

    @Test
    @Config(shadows = PaidRxPay.class)
    public void buyNowLeavesTheCartAloneAndAPaidPaymentClosesTheScreens() {
        loggedIn();
        GoodsInfoActivity info = goodsInfo(4);
        click(info, R.id.buttonBuy);
        SubmitOrderActivity submit = withDefaultAddress(follow(info, SubmitOrderActivity.class));
        click(submit, R.id.buttonSubmit);
        PayActivity pay = follow(submit, PayActivity.class);
        assertEquals("89.00", text(pay, R.id.textViewPrice1));
        click(pay, R.id.buttonAdd);
        // Paying with no channel selected is stopped with a message before any payment starts.
        waitForToast("请选择支付方式");
        click(pay, R.id.imageViewAlipaySelect);
        click(pay, R.id.buttonAdd);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        // A successful payment finishes the goods page that started "buy now", not only the pay
        // screen.
        assertTrue(info.isFinishing());
        GoodsInfoActivity again = goodsInfo(4);
        // Buying now does not touch the cart, so the badge keeps its seed value of 3.
        waitFor("the cart left alone", () -> cartBadge(again) == 3);
    }
}

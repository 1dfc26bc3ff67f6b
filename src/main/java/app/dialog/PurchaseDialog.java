/*
 * Bottom-anchored, full-width dialog for buying one of three priced packages with one of two
 * payment methods. onCreate inflates the layout and styles the window. Then bindViews looks up
 * every view and wires the click handlers, and loadPackages requests the package list and fills
 * the cards when the response arrives. Tapping a card restyles all three cards, copies that card's
 * price into the pay button and sets packageIndex; tapping a payment row sets payType and swaps
 * the check icons. The pay button calls startPay, which hands payType and packageIndex to
 * PayManager and closes the dialog once payment succeeds.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.NumConfigBean;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.AppUtils;
import app.util.PayManager;

import java.util.List;

public class PurchaseDialog extends Dialog {
    /**
     * Host activity: it supplies the screen width, the drawables and the toast context, and is the
     * context for PayManager and the price request.
     */
    private Activity activity;
    /**
     * Three package cards; the selected card gets the bg_ffc292_8 background and the other two get
     * bg_f3f3f3_8.
     */
    private FrameLayout package1Layout;
    private FrameLayout package2Layout;
    private FrameLayout package3Layout;
    private View packageTopBg1;
    private View packageTopBg2;
    private View packageTopBg3;
    /**
     * Corner labels on each card, filled from getCorner_script; the selected card's label uses the
     * icon_package_selected background.
     */
    private TextView packageIcon1;
    private TextView packageIcon2;
    private TextView packageIcon3;
    /**
     * Price text per card; the card click handlers read it back to build the pay button label.
     */
    private TextView packagePrice1;
    private TextView packagePrice2;
    private TextView packagePrice3;
    private TextView packageNum1;
    private TextView packageNum2;
    private TextView packageNum3;
    /**
     * Payment method rows; tapping one sets payType and swaps the two check icons.
     */
    private LinearLayout alipayLayout;
    private LinearLayout wxLayout;
    private ImageView wxCheck;
    private ImageView alipayCheck;
    /**
     * Shows the selected card's price and starts payment when tapped.
     */
    private TextView payButton;
    /**
     * Payment method passed to PayManager.payExpert: the wx row sets 1 and the alipay row sets 2.
     * Defaults to 1.
     */
    private int payType = 1;
    private ImageView exitIcon;

    /**
     * Public, so a caller can supply a PayManager; startPay creates one from activity only while
     * this is still null.
     */
    public PayManager payManager;

    /**
     * Value sent to PayManager.payExpert for the selected card: card 1 sends 2, card 2 sends 3 and card
     * 3 sends 4. Defaults to 2, which matches the first card, whose price loadPackages writes into
     * the pay button.
     */
    public int packageIndex = 2;

    /**
     * Only stores the activity. The views are looked up in onCreate, so every view field stays
     * null until the dialog is first created.
     */
    public PurchaseDialog(Activity activity){
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_zj_num);
        ButterKnife.bind(this);

        //背景透明
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = this.getWindow();
        //设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);

        //设置宽度全屏
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Uses the pixel width of the default display so the dialog spans the screen; the other
        // window attributes keep their values.
        attributes.width = display.getWidth();
        window.setAttributes(attributes);

        // bindViews must run before loadPackages, because the request callback writes into the
        // text views that bindViews assigns.
        bindViews();
        loadPackages();
    }

    /**
     * Reuses one payManager across taps but installs a new listener on every call. On failure it
     * logs and shows a short toast and leaves the dialog open so the user can retry; on success it
     * dismisses the dialog.
     */
    private void startPay(){
        if (payManager == null)
            payManager = new PayManager(activity);

        payManager.setPayListener(new PayManager.PayListener() {
            @Override
            public void onPayFailure() {
                com.blankj.utilcode.util.LogUtils.e("参数onPaySuccess===支付失败");
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPaySuccess() {
                PurchaseDialog.this.dismiss();
            }
        });

        // Sends the selections as they stand at tap time; with no taps this is payType 1 and
        // packageIndex 2, the first card.
        payManager.payExpert(payType,packageIndex);
    }

    /**
     * Fills at most the first three list entries into cards 1 to 3 in order. For example, a list
     * of two fills cards 1 and 2 and leaves card 3 with its layout text, and a null data field
     * changes nothing.
     */
    private void loadPackages(){
        // Passes the app's version name and a fixed code string to the price request.
        ApiRequests.getExpertPriceSetMeal(activity, AppUtils.getVersionName(), "0005", new ResultCallback<BaseBean<List<NumConfigBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<NumConfigBean>> baseResponse) {
                if (baseResponse.getData() != null) {
                    List<NumConfigBean> numPriceList = baseResponse.getData();
                    if (numPriceList.size() > 0) {
                        NumConfigBean configBean = numPriceList.get(0);
                        packageIcon1.setText(configBean.getCorner_script());
                        packagePrice1.setText(configBean.getPrice());
                        packageNum1.setText(configBean.getName());
                        // Only the first entry updates the pay button, matching the default
                        // packageIndex. For example, a first entry priced 9.9 gives the label
                        // 立即支付（￥9.9）.
                        payButton.setText("立即支付（￥" + configBean.getPrice() + "）");
                    }

                    if (numPriceList.size() > 1) {
                        NumConfigBean configBean = numPriceList.get(1);
                        packageIcon2.setText(configBean.getCorner_script());
                        packagePrice2.setText(configBean.getPrice());
                        packageNum2.setText(configBean.getName());
                    }

                    if (numPriceList.size() > 2) {
                        NumConfigBean configBean = numPriceList.get(2);
                        packageIcon3.setText(configBean.getCorner_script());
                        packagePrice3.setText(configBean.getPrice());
                        packageNum3.setText(configBean.getName());
                    }
                }
            }

            // On a failed request the cards and the pay button keep the text from the layout.
            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Assigns every view field from the content view, so it must run after setContentView. It then
     * wires the handlers that read and write payType, packageIndex and the card views.
     */
    private void bindViews(){
        package1Layout = findViewById(R.id.fl_package1);
        package2Layout = findViewById(R.id.fl_package2);
        package3Layout = findViewById(R.id.fl_package3);

        packageTopBg1 = findViewById(R.id.view_package_top_bg1);
        packageTopBg2 = findViewById(R.id.view_package_top_bg2);
        packageTopBg3 = findViewById(R.id.view_package_top_bg3);

        packageIcon1 = findViewById(R.id.tv_package_icon_bg1);
        packageIcon2 = findViewById(R.id.tv_package_icon_bg2);
        packageIcon3 = findViewById(R.id.tv_package_icon_bg3);

        packagePrice1 = findViewById(R.id.tv_package_price1);
        packagePrice2 = findViewById(R.id.tv_package_price2);
        packagePrice3 = findViewById(R.id.tv_package_price3);

        packageNum1 = findViewById(R.id.tv_package_num1);
        packageNum2 = findViewById(R.id.tv_package_num2);
        packageNum3 = findViewById(R.id.tv_package_num3);

        alipayLayout = findViewById(R.id.linear_alipay);
        wxLayout = findViewById(R.id.linear_wx);
        wxCheck = findViewById(R.id.img_wx_check);
        alipayCheck = findViewById(R.id.img_alipay_check);
        payButton = findViewById(R.id.tv_go_pay);

        exitIcon = findViewById(R.id.id_iv_exit);

        // Alipay row: sets payType to 2, checks its own icon and unchecks the wx icon; the wx row
        // below mirrors this with payType 1.
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                alipayCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_vip_pay_check));
                wxCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_vip_pay_uncheck));
            }
        });
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                alipayCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_vip_pay_uncheck));
                wxCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_vip_pay_check));
            }
        });
        // The close icon dismisses the dialog without starting payment.
        exitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseDialog.this.dismiss();
            }
        });
        // Each card handler sets the same groups for all three cards: card background, top strip,
        // corner label background and colour, and count colour. It highlights the tapped card and
        // greys the other two, so the three handlers must be changed together when a style
        // changes.
        package1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package1Layout.setBackgroundResource(R.drawable.bg_ffc292_8);
                package2Layout.setBackgroundResource(R.drawable.bg_f3f3f3_8);
                package3Layout.setBackgroundResource(R.drawable.bg_f3f3f3_8);

                packageTopBg1.setBackgroundResource(R.drawable.bg_fffaf6_8);
                packageTopBg2.setBackgroundResource(R.drawable.bg_ffffff_8);
                packageTopBg3.setBackgroundResource(R.drawable.bg_ffffff_8);

                packageIcon1.setBackgroundResource(R.drawable.icon_package_selected);
                packageIcon2.setBackgroundResource(R.drawable.icon_package_unselected);
                packageIcon3.setBackgroundResource(R.drawable.icon_package_unselected);

                packageIcon1.setTextColor(Color.parseColor("#FFFAF6"));
                packageIcon2.setTextColor(Color.parseColor("#787A7B"));
                packageIcon3.setTextColor(Color.parseColor("#787A7B"));

                packageNum1.setTextColor(Color.parseColor("#903D1C"));
                packageNum2.setTextColor(Color.parseColor("#787A7B"));
                packageNum3.setTextColor(Color.parseColor("#787A7B"));
                // Reads the price back from the card's TextView, so the label shows whatever
                // loadPackages wrote there, or the layout text if the request has not returned
                // yet.
                payButton.setText("立即支付（￥" + packagePrice1.getText() + "）");

                packageIndex = 2;
            }
        });
        package2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package2Layout.setBackgroundResource(R.drawable.bg_ffc292_8);
                package1Layout.setBackgroundResource(R.drawable.bg_f3f3f3_8);
                package3Layout.setBackgroundResource(R.drawable.bg_f3f3f3_8);

                packageTopBg2.setBackgroundResource(R.drawable.bg_fffaf6_8);
                packageTopBg1.setBackgroundResource(R.drawable.bg_ffffff_8);
                packageTopBg3.setBackgroundResource(R.drawable.bg_ffffff_8);

                packageIcon2.setBackgroundResource(R.drawable.icon_package_selected);
                packageIcon1.setBackgroundResource(R.drawable.icon_package_unselected);
                packageIcon3.setBackgroundResource(R.drawable.icon_package_unselected);

                packageIcon2.setTextColor(Color.parseColor("#FFFAF6"));
                packageIcon1.setTextColor(Color.parseColor("#787A7B"));
                packageIcon3.setTextColor(Color.parseColor("#787A7B"));

                packageNum2.setTextColor(Color.parseColor("#903D1C"));
                packageNum1.setTextColor(Color.parseColor("#787A7B"));
                packageNum3.setTextColor(Color.parseColor("#787A7B"));
                payButton.setText("立即支付（￥" + packagePrice2.getText() + "）");

                // Card 2 maps to value 3, one above its position, following the same offset as
                // cards 1 and 3.
                packageIndex = 3;
            }
        });
        package3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package3Layout.setBackgroundResource(R.drawable.bg_ffc292_8);
                package2Layout.setBackgroundResource(R.drawable.bg_f3f3f3_8);
                package1Layout.setBackgroundResource(R.drawable.bg_f3f3f3_8);

                packageTopBg3.setBackgroundResource(R.drawable.bg_fffaf6_8);
                packageTopBg2.setBackgroundResource(R.drawable.bg_ffffff_8);
                packageTopBg1.setBackgroundResource(R.drawable.bg_ffffff_8);

                packageIcon3.setBackgroundResource(R.drawable.icon_package_selected);
                packageIcon2.setBackgroundResource(R.drawable.icon_package_unselected);
                packageIcon1.setBackgroundResource(R.drawable.icon_package_unselected);

                packageIcon3.setTextColor(Color.parseColor("#FFFAF6"));
                packageIcon2.setTextColor(Color.parseColor("#787A7B"));
                packageIcon1.setTextColor(Color.parseColor("#787A7B"));

                packageNum3.setTextColor(Color.parseColor("#903D1C"));
                packageNum2.setTextColor(Color.parseColor("#787A7B"));
                packageNum1.setTextColor(Color.parseColor("#787A7B"));
                payButton.setText("立即支付（￥" + packagePrice3.getText() + "）");

                packageIndex = 4;
            }
        });
        // startPay reads payType and packageIndex only at the moment of the tap.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay();
            }
        });
    }
}

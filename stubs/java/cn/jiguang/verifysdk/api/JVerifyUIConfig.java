// Stand-in for JVerification (cn.jiguang.sdk:jverification), which is not served: the look of the authorization page, kept as set (no page is shown here).
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every option in a read-only map and the custom views in a read-only list; unlike the SDK,
 * which draws the authorization page from them, nothing in this stub reads them back, so no setter
 * changes what the app shows.
 */
public class JVerifyUIConfig {
    /** Every option set on the builder, by the name of its setter without "set". */
    private final Map<String, Object> options;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder builder) {
        options = Collections.unmodifiableMap(new LinkedHashMap<>(builder.options));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    private static final class CustomView {
        final View view;
        final boolean finishFlag;
        final boolean inNavBar;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, boolean inNavBar, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.inNavBar = inNavBar;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final Map<String, Object> options = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder option(String name, Object value) {
            options.put(name, value);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }

        public Builder setAuthBGImgPath(String authBGImgPath) {
            return option("AuthBGImgPath", authBGImgPath);
        }

        public Builder setNavText(String navText) {
            return option("NavText", navText);
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            return option("NavReturnImgPath", navReturnImgPath);
        }

        public Builder setPrivacyNavReturnBtnPath(String privacyNavReturnBtnPath) {
            return option("PrivacyNavReturnBtnPath", privacyNavReturnBtnPath);
        }

        public Builder setLogBtnText(String logBtnText) {
            return option("LogBtnText", logBtnText);
        }

        public Builder setLogBtnImgPath(String logBtnImgPath) {
            return option("LogBtnImgPath", logBtnImgPath);
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            return option("UncheckedImgPath", uncheckedImgPath);
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            return option("CheckedImgPath", checkedImgPath);
        }

        public Builder setLogoImgPath(String logoImgPath) {
            return option("LogoImgPath", logoImgPath);
        }

        public Builder setNavColor(int navColor) {
            return option("NavColor", navColor);
        }

        public Builder setNavTextColor(int navTextColor) {
            return option("NavTextColor", navTextColor);
        }

        public Builder setNavTextSize(int navTextSize) {
            return option("NavTextSize", navTextSize);
        }

        public Builder setLogoWidth(int logoWidth) {
            return option("LogoWidth", logoWidth);
        }

        public Builder setLogoHeight(int logoHeight) {
            return option("LogoHeight", logoHeight);
        }

        public Builder setNumberSize(int numberSize) {
            return option("NumberSize", numberSize);
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            return option("SloganTextSize", sloganTextSize);
        }

        public Builder setNumberColor(int numberColor) {
            return option("NumberColor", numberColor);
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            return option("LogBtnTextColor", logBtnTextColor);
        }

        public Builder setPrivacyTextSize(int privacyTextSize) {
            return option("PrivacyTextSize", privacyTextSize);
        }

        public Builder setPrivacyCheckboxSize(int privacyCheckboxSize) {
            return option("PrivacyCheckboxSize", privacyCheckboxSize);
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            return option("SloganTextColor", sloganTextColor);
        }

        public Builder setNumberFieldOffsetBottomY(int numberFieldOffsetBottomY) {
            return option("NumberFieldOffsetBottomY", numberFieldOffsetBottomY);
        }

        public Builder setSloganBottomOffsetY(int sloganBottomOffsetY) {
            return option("SloganBottomOffsetY", sloganBottomOffsetY);
        }

        public Builder setLogBtnBottomOffsetY(int logBtnBottomOffsetY) {
            return option("LogBtnBottomOffsetY", logBtnBottomOffsetY);
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            return option("LogBtnHeight", logBtnHeight);
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            return option("LogBtnWidth", logBtnWidth);
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            return option("LogBtnTextSize", logBtnTextSize);
        }

        public Builder setPrivacyOffsetX(int privacyOffsetX) {
            return option("PrivacyOffsetX", privacyOffsetX);
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            return option("PrivacyOffsetY", privacyOffsetY);
        }

        public Builder setPrivacyNavColor(int privacyNavColor) {
            return option("PrivacyNavColor", privacyNavColor);
        }

        public Builder setPrivacyNavTitleTextColor(int privacyNavTitleTextColor) {
            return option("PrivacyNavTitleTextColor", privacyNavTitleTextColor);
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            return option("LogoOffsetY", logoOffsetY);
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            return option("NumFieldOffsetY", numFieldOffsetY);
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            return option("SloganOffsetY", sloganOffsetY);
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            return option("LogBtnOffsetY", logBtnOffsetY);
        }

        public Builder setNeedCloseAnim(boolean needCloseAnim) {
            return option("NeedCloseAnim", needCloseAnim);
        }

        public Builder setNeedStartAnim(boolean needStartAnim) {
            return option("NeedStartAnim", needStartAnim);
        }

        public Builder setLogoHidden(boolean logoHidden) {
            return option("LogoHidden", logoHidden);
        }

        public Builder setPrivacyWithBookTitleMark(boolean privacyWithBookTitleMark) {
            return option("PrivacyWithBookTitleMark", privacyWithBookTitleMark);
        }

        public Builder setPrivacyUnderlineText(boolean privacyUnderlineText) {
            return option("PrivacyUnderlineText", privacyUnderlineText);
        }

        public Builder setPrivacyState(boolean privacyState) {
            return option("PrivacyState", privacyState);
        }

        public Builder setNavTransparent(boolean navTransparent) {
            return option("NavTransparent", navTransparent);
        }

        public Builder setStatusBarHidden(boolean statusBarHidden) {
            return option("StatusBarHidden", statusBarHidden);
        }

        public Builder setNavHidden(boolean navHidden) {
            return option("NavHidden", navHidden);
        }

        public Builder setVirtualButtonHidden(boolean virtualButtonHidden) {
            return option("VirtualButtonHidden", virtualButtonHidden);
        }

        public Builder setStatusBarTransparent(boolean statusBarTransparent) {
            return option("StatusBarTransparent", statusBarTransparent);
        }

        public Builder setVirtualButtonTransparent(boolean virtualButtonTransparent) {
            return option("VirtualButtonTransparent", virtualButtonTransparent);
        }

        public Builder setPrivacyVirtualButtonTransparent(boolean privacyVirtualButtonTransparent) {
            return option("PrivacyVirtualButtonTransparent", privacyVirtualButtonTransparent);
        }

        public Builder setStatusBarDarkMode(boolean statusBarDarkMode) {
            return option("StatusBarDarkMode", statusBarDarkMode);
        }

        public Builder setNavBarDarkMode(boolean navBarDarkMode) {
            return option("NavBarDarkMode", navBarDarkMode);
        }

        public Builder setPrivacyCheckboxInCenter(boolean privacyCheckboxInCenter) {
            return option("PrivacyCheckboxInCenter", privacyCheckboxInCenter);
        }

        public Builder setPrivacyCheckboxHidden(boolean privacyCheckboxHidden) {
            return option("PrivacyCheckboxHidden", privacyCheckboxHidden);
        }

        public Builder setPrivacyTextCenterGravity(boolean privacyTextCenterGravity) {
            return option("PrivacyTextCenterGravity", privacyTextCenterGravity);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> privacyBeans) {
            return option("PrivacyNameAndUrlBeanList", new ArrayList<>(privacyBeans));
        }

        public Builder setPrivacyText(String beginText, String endText) {
            return option("PrivacyText", new String[]{beginText, endText});
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return option("AppPrivacyColor", new int[]{baseColor, privacyColor});
        }

        public Builder enablePrivacyCheckDialog(boolean enable) {
            return option("enablePrivacyCheckDialog", enable);
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            option("enableHintToast", enable);
            return option("HintToast", toast);
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, false, callback));
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, false, true, callback));
            return this;
        }
    }
}

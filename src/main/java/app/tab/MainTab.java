/*
 * The enum's declaration order is the order of the bottom tabs, so ordinal() doubles as the tab
 * index. Each constant carries its title and two drawable ids and builds its own page fragment.
 * Moving a constant changes every index after it, including the one the expert-order pages go back
 * to.
 */
package app.tab;

import androidx.fragment.app.Fragment;

import com.alvabex.treasy.fragment.ExpertConsultationFragment;
import com.alvabex.treasy.fragment.HomeFragment;
import com.alvabex.treasy.fragment.HomeFragmentV3;
import com.alvabex.treasy.fragment.MeFragmentV2;
import com.alvabex.treasy.fragment.VideoFragment;
import com.alvabex.treasy.fragment.VolunteerFragment2;
import com.lb.ykzyonline.R;

/**
 * The bottom tabs of MainActivity, in order: home (the gaokao hub), the art-score tab, expert
 * consultation (tab 2, which the expert-order pages return to), art-exam colleges, videos and Me.
 */
public enum MainTab {
    HOME("首页", R.drawable.tab_home_selected, R.drawable.tab_home_unselected),
    VOLUNTEER("志愿", R.drawable.tab_volunteer_selected, R.drawable.tab_volunteer_unselected),
    EXPERT("专家", R.drawable.tab_expert_selected, R.drawable.tab_expert_unselected),
    /**
     * COLLEGES reuses the home icons and VIDEO reuses the volunteer icons, so those pairs of tabs
     * look alike.
     */
    COLLEGES("院校", R.drawable.tab_home_selected, R.drawable.tab_home_unselected),
    VIDEO("视频", R.drawable.tab_volunteer_selected, R.drawable.tab_volunteer_unselected),
    ME("我的", R.drawable.tab_me_selected, R.drawable.tab_me_unselected);

    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    MainTab(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    /**
     * Returns a new fragment on each call, so the caller keeps the instance it adds. Each page is
     * built by its own factory: a constructor, a static create or newInstance, or a Kotlin
     * companion.
     */
    public Fragment createFragment() {
        switch (this) {
            case HOME:
                return new HomeFragment();
            case VOLUNTEER:
                return VolunteerFragment2.create();
            case EXPERT:
                return ExpertConsultationFragment.Companion.newInstance();
            case COLLEGES:
                return HomeFragmentV3.newInstance();
            case VIDEO:
                return new VideoFragment();
            // ME is handled here, and so would be any constant added without its own case, which
            // would then open MeFragmentV2.
            default:
                return MeFragmentV2.newInstance();
        }
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }
}

/*
 * Hosts two student information pages in a ViewPager2: a left fragment and a right fragment that
 * receives the type integer passed in when the screen is opened. startWithType carries the type as
 * the ZJ_TYPE extra, and initParams reads it back with a default of 0. initPresenter relies on
 * that value already being read, since it passes type to the right fragment. The fragment list is
 * built once and served by an anonymous FragmentStateAdapter.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.fragment.StudentInformationLeftFragment;
import com.alvabex.treasy.fragment.StudentInformationRightFragment;

import java.util.ArrayList;
import java.util.List;

public class StudentInformationActivity extends BaseActivity {

    /**
     * Launching through this helper keeps the extra key in step with the one initParams reads.
     */
    public static void startWithType(Context context,int type) {
        Intent intent = new Intent(context, StudentInformationActivity.class);
        intent.putExtra("ZJ_TYPE", type);
        context.startActivity(intent);
    }
    @BindView(R.id.id_vp)
    public ViewPager2 mViewPage;
    public List<Fragment> fragments = new ArrayList<>();
    public int type=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_information;
    }

    @Override
    public void initParams() {
        // A missing extra yields 0, the same as the field's initial value.
        type = getIntent().getIntExtra("ZJ_TYPE",0);
    }

    @Override
    public void initPresenter() {
        fragments.add(StudentInformationLeftFragment.newInstance());
        fragments.add(StudentInformationRightFragment.newInstance(type));
        // createFragment returns the prebuilt instance at position, so position 0 is the left
        // fragment and position 1 the right one, in the order they were added.
        mViewPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
    }

    @Override
    public void initData() {

    }
}

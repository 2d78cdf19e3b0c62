/*
 * Main screen with three tabbed pages held in a non-swipeable pager. initView fills the fragment
 * list and connects it through FragmentAdapter. tabClick moves the pager to the chosen page and
 * restyles the three tab labels. mLastTab remembers the selected tab so a repeat tap does nothing.
 * Other code opens this screen through Companion.start.
 */
package net.calleno.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.calleno.app.activity.base.BaseActivity;
import net.calleno.app.activity.home.HomeFragment;
import net.calleno.app.activity.personal.PersonalFragment;
import net.calleno.app.activity.program.ProgramFragment;
import net.calleno.app.activity.splash.FragmentAdapter;
import net.calleno.app.databinding.ActivityMainBinding;

/**
 * app 首页
 */
public final class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Exposed as a static field so Java callers can write MainActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * List order fixes the page indices: 0 home, 1 program, 2 personal, matching the indices
     * tabClick passes to the pager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private View mLastTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        immersionBar();
        fragments.add(new HomeFragment());
        fragments.add(new ProgramFragment());
        fragments.add(new PersonalFragment());

        FragmentAdapter mFragmentAdapter = new FragmentAdapter(this);
        mFragmentAdapter.setFragmentList(fragments);
        getMBinding().viewPager.setUserInputEnabled(false);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        getMBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getMBinding().viewPager.setAdapter(mFragmentAdapter);
        getMBinding().viewPager.setCurrentItem(0,false);
        // On the first call mLastTab is only pointed at the home tab, without restyling. If it is
        // already set, the saved tab is applied again through tabClick.
        if(mLastTab == null){
            mLastTab = getMBinding().homeTab;
        } else {
            tabClick(mLastTab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate to set the fade animation used when this screen appears.
        overridePendingTransition(R.anim.anim_alpha_show, R.anim.anim_alpha_hide);
        super.onCreate(savedInstanceState);
    }

    /**
     * A tap on the tab that is already selected returns at once. Otherwise all labels are reset,
     * then only the chosen one is highlighted. An unknown view id still updates mLastTab and
     * clears every highlight, but does not change the page.
     */
    public final void tabClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (mLastTab != null && mLastTab.getId() == view.getId()) {
            return;
        }
        mLastTab = view;
        resetMenuState();
        int id = view.getId();
        if (id == R.id.homeTab) {
            getMBinding().viewPager.setCurrentItem(0,false);
            getMBinding().homeTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            getMBinding().homeTv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.ic_nav_tab_home_select), null, null);
        } else if (id == R.id.compileTab) {
            getMBinding().viewPager.setCurrentItem(1,false);
            getMBinding().compileTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            getMBinding().compileTv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.ic_nav_tab_compile_select),null,null);
        } else if (id == R.id.personalTab) {
            getMBinding().viewPager.setCurrentItem(2,false);
            getMBinding().personalTv.setTextColor(ContextCompat.getColor(this, R.color.color_theme_survey));
            getMBinding().personalTv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.ic_nav_tab_personal_select),null,null);
        }
    }

    /**
     * Puts all three labels back to the unselected grey colour and plain icon, so the caller only
     * needs to highlight one tab.
     */
    private void resetMenuState() {
        getMBinding().homeTv.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
        getMBinding().homeTv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.ic_nav_tab_home),null,null);
        getMBinding().compileTv.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
        getMBinding().compileTv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.ic_nav_tab_compile),null,null);
        getMBinding().personalTv.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
        getMBinding().personalTv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.ic_nav_tab_personal),null,null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only lets the outer class create the
         * single instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the activity with a plain explicit Intent and no extra flags. A null context
         * fails the check first.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }
}

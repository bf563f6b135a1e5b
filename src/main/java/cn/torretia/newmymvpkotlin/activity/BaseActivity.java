package cn.torretia.newmymvpkotlin.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base activity that sets getLayoutId() as content, makes the status bar transparent, and then runs
 * initView, initData and initEvent, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the init hooks, which use it as their Context.
        mContext = this;
        setContentView(getLayoutId());
        //沉浸式状态栏，文字颜色由 isBlackStatusBarTextView 决定
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(isBlackStatusBarTextView())
                .init();
        initView();
        initData();
        initEvent();
    }

    /**
     * 状态栏文字是否为黑色,默认黑色
     *
     * @return
     */
    protected boolean isBlackStatusBarTextView() {
        return true;
    }
}

/*
 * Base for fragments that inflate the layout given by getLayoutId. When the view is created, it
 * caches the host activity, registers with EventBus if the subclass asks to, then calls initView,
 * initData and initEvent in that order. Subclasses opt into EventBus by overriding
 * registerEventBus. That registration is undone in onDestroyView, while RxBus is unregistered in
 * onDestroy. Helpers start activities with optional extras, either finishing the host or waiting
 * for a result, and push a bar view below the status bar.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.rxbus.RxBus;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    /**
     * Host activity, assigned only in onViewCreated and null before it; the navigation helpers and
     * setBarPadding build intents and read resources from it, so they depend on it being set.
     */
    protected FragmentActivity mContext;

    protected abstract int getLayoutId();

    protected abstract void initView(View mRootView);

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Registration comes before the init hooks, so a subscribing subclass is already
        // registered when initData starts its work.
        if(registerEventBus()){
            EventBus.getDefault().register(this);
        }
        // Fixed order: initView finds the views that initData and initEvent then use.
        initView(view);
        initData();
        initEvent();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus is unregistered with the view it was registered for in onViewCreated, and only
        // if this fragment was registered, since registration depends on registerEventBus().
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // RxBus is always unregistered.
        RxBus.getDefault().unregister(this);
    }

    /**
     * 是否使用EventBus,默认不使用
     *
     * @return
     */
    protected boolean registerEventBus() {
        // Default is false, so plain subclasses never touch EventBus.
        return false;
    }


    /**
     * 跳转页面
     *
     * @param cls
     */
    protected void readyGo(Class<?> cls) {
        // A null bundle means the intent carries no extras.
        readyGo(cls, null);
    }

    /**
     * 跳转页面
     *
     * @param cls
     * @param bundle
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转页面后会关闭当前页面
     *
     * @param cls
     */
    protected void readyGoThenKill(Class<?> cls) {
        readyGoThenKill(cls, null);
    }

    /**
     * 跳转页面后会关闭当前页面
     *
     * @param cls
     * @param bundle
     */
    protected void readyGoThenKill(Class<?> cls, Bundle bundle) {
        readyGo(cls, bundle);
        // The host activity is finished right after the start request, so the current screen
        // closes under the new one.
        mContext.finish();
    }

    /**
     * 带有返回值的页面跳转
     *
     * @param cls         要跳转的页面
     * @param requestCode 请求码
     */
    protected void readyGoForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        // No extras are attached; requestCode comes back to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带有返回值的页面跳转
     *
     * @param cls         要跳转的页面
     * @param requestCode 请求码
     */
    protected void readyGoForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void setBarPadding(View mBar) {
        // Keeps the left, right and bottom padding and replaces only the top with the status bar
        // height; if that height is not found, the top padding becomes 0.
        mBar.setPadding(mBar.getPaddingLeft(), getStatusBarHeight(mContext), mBar.getPaddingRight(), mBar.getPaddingBottom());
    }


    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when the resource does not exist, which makes this method return 0.
        @SuppressLint("InternalInsetResource") int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

}

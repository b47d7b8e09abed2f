/*
 * Base activity that registers itself with AppManager on create, unregisters on destroy, and runs
 * a fixed setup sequence for subclasses.
 */
package com.torverio.baselibrary.ui.activity

import android.os.Bundle
import com.torverio.baselibrary.common.AppManager
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

abstract class BaseActivity : RxAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //将每个Activity加入栈中
        AppManager.getInstance().addActivity(this)
        // Layout is set before initView so views exist there; initEvent and initData follow in
        // that order.
        setContentView(getContentViewId())
        initView()
        initEvent()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        //移除每个栈中对应的Activity
        AppManager.getInstance().finishActivity(this)
    }

    protected abstract fun getContentViewId() : Int

    open fun initView() {}

    open fun initEvent() {}

    open fun initData() {}
}
